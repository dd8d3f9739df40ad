/*
 * Renders ShopCartListBean.ProductListBean cart rows, each showing an image, a name, price times
 * count, and a line total, plus check-in and leave dates when the trade equals the third entry of
 * Urls.COMPANY_TYPES. The delete text and the checkbox do not change data themselves. Each
 * forwards parentPos and the row position to an InnerActionDo set through setInnerActionDo. The
 * caller must update the beans and refresh the list for any change to appear.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;

import java.util.List;

public class ShopCartInnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopCartListBean.ProductListBean> mAllBillList;
    /**
     * A raw-typed alias of mAllBillList, read by getCount and getItem.
     */
    private List list;
    /**
     * A caller-set value that is passed unchanged as the first argument of both callbacks. It is
     * read when a tap happens, not when the row is bound.
     */
    private int parentPos = 0;

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public ShopCartInnerAdapter(Context context, List<ShopCartListBean.ProductListBean> allBillList) {
        mContext = context;
        list = allBillList;
        mAllBillList = allBillList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated only when none is recycled, and the holder's constructor does all the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_shopping_cart_inner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A row with a null trade makes equalsIgnoreCase throw. The visibility is reset in both
        // branches so a recycled row drops the date block of the previous item.
        if (mAllBillList.get(position).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[2])) {//如果是酒店，则显示判断入住和离店日期
            holder.ll_hotel_date_info.setVisibility(View.VISIBLE);
            holder.tv_inDate.setText("入住：" + TimeUtil.getDateOnly(mAllBillList.get(position).getBeginTime()));
            holder.tv_leaveDate.setText("离店：" + TimeUtil.getDateOnly(mAllBillList.get(position).getEndTime()));
        } else {
            holder.ll_hotel_date_info.setVisibility(View.GONE);
        }
        holder.bill_product_icon.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + mAllBillList.get(position).getProductImg()));
        holder.product_name.setText(mAllBillList.get(position).getProductName());
        // Either branch of this repeated trade check writes the same two texts. For example, a
        // price of 12.5 and a count of 2 give "¥12.5x2" and "¥25.0".
        if (mAllBillList.get(position).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[2])) {
            holder.product_total_number.setText("\u00a5" + mAllBillList.get(position).getProductPrice() + "x" + mAllBillList.get(position).getProductNum());
            holder.product_total_money.setText("\u00a5" + (mAllBillList.get(position).getProductPrice() * mAllBillList.get(position).getProductNum()));
        } else {
            holder.product_total_number.setText("\u00a5" + mAllBillList.get(position).getProductPrice() + "x" + mAllBillList.get(position).getProductNum());
            holder.product_total_money.setText("\u00a5" + (mAllBillList.get(position).getProductPrice() * mAllBillList.get(position).getProductNum()));
        }
        // The delete listener is rebuilt on each bind. It captures this row's position, and it
        // reads parentPos from the field when the tap happens.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//删除单个购物车商品
                if (innerActionDo != null) {
                    innerActionDo.delDo(parentPos, position);
                }
            }
        });

        // The box is set from the bean before the listener below is attached. Since only a click
        // listener is used, this programmatic setChecked never triggers the callback.
        holder.is_check.setChecked(mAllBillList.get(position).isChecked());
        // A tap toggles the CheckBox visually, but the bean's isChecked changes only if the
        // callback updates it. The next bind then sets the box from the bean again.
        holder.is_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (innerActionDo != null) {
                    innerActionDo.onCheckChangeListener(parentPos, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView bill_product_icon;
        TextView product_name, tv_del, product_total_number, product_total_money;
        CheckBox is_check;
        LinearLayout ll_hotel_date_info;
        TextView tv_inDate;
        TextView tv_leaveDate;

        public ViewHolder(View convertView) {
            bill_product_icon = (SimpleDraweeView) convertView.findViewById(R.id.bill_product_icon);
            product_name = (TextView) convertView.findViewById(R.id.product_name);
            tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            product_total_number = (TextView) convertView.findViewById(R.id.product_total_number);
            product_total_money = (TextView) convertView.findViewById(R.id.product_total_money);
            is_check = (CheckBox) convertView.findViewById(R.id.is_check);
            ll_hotel_date_info = (LinearLayout) convertView.findViewById(R.id.ll_hotel_date_info);
            tv_inDate = (TextView) convertView.findViewById(R.id.tv_inDate);
            tv_leaveDate = (TextView) convertView.findViewById(R.id.tv_leaveDate);
        }


    }
    /**
     * Null until setInnerActionDo is called. Both handlers skip the call while it is null.
     */
    private InnerActionDo innerActionDo;

    public void setInnerActionDo(InnerActionDo actionDo) {
        this.innerActionDo = actionDo;
    }

    /**
     * The callback contract: delDo runs for a tap on the delete text, onCheckChangeListener for a
     * tap on the checkbox. Both receive parentPos and the row index.
     */
    public interface InnerActionDo {
        void delDo(int parentPos, int pos);
        void onCheckChangeListener(int parentPos, int pos);
    }
}
