/*
 * Binds order product beans into list rows showing an image, a name, an item count and a total,
 * and decides per row what a tap does from the bean's state string. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag and clears all click handling on every call. It then
 * attaches at most one listener: a review button for state "4", or a whole-row tap for states "1"
 * and "2" that opens ToUseActivity. The list given to the constructor is held by reference and
 * read on every call.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.EvaluateActivity;
import com.ixriza.luanchuan.activity.ToUseActivity;
import com.ixriza.luanchuan.bean.OrderProductListBean;
import com.ixriza.luanchuan.utils.Urls;

import java.util.List;

public class OrderInnerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as the same list object the caller passed in; getCount, getItem and getView all index
     * into it, so every position they get must be below its size.
     */
    private List<OrderProductListBean> orderProductListBeen;

    public OrderInnerAdapter(Context context, List<OrderProductListBean> orderProductListBeen) {
        mContext = context;
        this.orderProductListBeen = orderProductListBeen;
    }


    @Override
    public int getCount() {
        return orderProductListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return orderProductListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id follows the slot rather than the product
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View mview, ViewGroup parent) {
        //节省内存
        ViewHolder mViewHolder;
        // A null recycled view means a new row: inflate the layout, look up its children once and
        // store them in a holder set as the tag; otherwise the holder is read back from that tag.
        if (mview == null) {
            //优化Convertview
            mViewHolder = new ViewHolder();
            mview = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_inner, null, false);
            mview.setTag(mViewHolder);
            mViewHolder.order_detial_layout = (RelativeLayout) mview.findViewById(R.id.order_detial_layout);
            mViewHolder.bill_product_icon = (SimpleDraweeView) mview.findViewById(R.id.bill_product_icon);
            mViewHolder.product_name = (TextView) mview.findViewById(R.id.product_name);
            mViewHolder.product_total_number = (TextView) mview.findViewById(R.id.product_total_number);
            mViewHolder.product_total_money = (TextView) mview.findViewById(R.id.product_total_money);
            mViewHolder.commit_state = (TextView) mview.findViewById(R.id.commit_state);
        } else {
            mViewHolder = (ViewHolder) mview.getTag();
        }
        // The image URI is a fixed server prefix joined with the bean's relative image path.
        mViewHolder.bill_product_icon.setImageURI(Uri.parse("http://www.shop-host.example/dzsw/" + orderProductListBeen.get(position).getImgUrl()));
        mViewHolder.product_name.setText(orderProductListBeen.get(position).getCommodityName());
        // A commodity number of 3 gives "共计3件商品"; the total line works the same way with the sum
        // after "合计：¥".
        mViewHolder.product_total_number.setText("共计" + orderProductListBeen.get(position).getCommodityNum() + "件商品");
        mViewHolder.product_total_money.setText("合计：¥" + orderProductListBeen.get(position).getSumMoney());
        // Hidden first so a recycled row never keeps a label from an earlier state; only "11" and
        // "4" show it, with different text. The state must not be null, because equals is called
        // on it.
        mViewHolder.commit_state.setVisibility(View.GONE);
        String state = orderProductListBeen.get(position).getState();
        if (state.equals("11")) {
            mViewHolder.commit_state.setVisibility(View.VISIBLE);
            mViewHolder.commit_state.setText("已评价");
        } else if (state.equals("4")) {
            mViewHolder.commit_state.setVisibility(View.VISIBLE);
            mViewHolder.commit_state.setText("去评价");
        }
        // Listeners are attached only for states "4", "1" and "2". Any listener already set on a
        // reused view is cleared first.
        mViewHolder.commit_state.setOnClickListener(null);
        // Passing null to setOnClickListener still marks the view clickable, so clickable is reset
        // afterwards to stop a recycled row from taking taps.
        mViewHolder.commit_state.setClickable(false);
        mViewHolder.order_detial_layout.setOnClickListener(null);
        mViewHolder.order_detial_layout.setClickable(false);
        // State "4" turns the label into a button that opens EvaluateActivity with the whole bean
        // under the "itemMsg" extra; state "11" shows its label but has no listener.
        if (state.equals("4")) {
            mViewHolder.commit_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("itemMsg", orderProductListBeen.get(position));
                    intent.setClass(mContext, EvaluateActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (state.equals("1")) {
            // For state "1", an order whose type id equals COMPANY_TYPES[3], ignoring case, is
            // returned with no row listener; binding and clearing are already done, so this early
            // return leaves the row untappable.
            if (orderProductListBeen.get(position).getOderTypeID().equalsIgnoreCase(Urls.COMPANY_TYPES[3]))
                return mview;
            Log.e("ttt", "waituse OrderInnerAdapter state:" + orderProductListBeen.get(position).getState() + "****");
            // Tapping the whole row opens ToUseActivity with the bean under the "itemUse" extra;
            // state "2" uses the same key and target.
            mViewHolder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("itemUse", orderProductListBeen.get(position));
                    intent.setClass(mContext, ToUseActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (state.equals("2")) {
            // Same early exit as for state "1", but it checks COMPANY_TYPES[2].
            if (orderProductListBeen.get(position).getOderTypeID().equalsIgnoreCase(Urls.COMPANY_TYPES[2]))
                return mview;
            mViewHolder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("itemUse", orderProductListBeen.get(position));
                    intent.setClass(mContext, ToUseActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        return mview;
    }

    /**
     * Caches one inflated row's child views; it is built only when a row is first inflated.
     */
    static class ViewHolder {
        SimpleDraweeView bill_product_icon;
        TextView product_name;
        TextView product_total_number;
        TextView product_total_money;
        TextView commit_state;
        RelativeLayout order_detial_layout;
    }
}
