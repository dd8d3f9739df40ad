/*
 * Shows the products of an order as read-only rows in a BaseAdapter list: an image, a name, an
 * item count and a total, with no tap handling. getView recycles rows through a ViewHolder held in
 * the view's tag. notifyDataChanged swaps the backing list and asks the list to redraw.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.OrderProductListBean;

import java.util.List;

public class RefundAdapter extends BaseAdapter {
	private Context mContext;
	private List<OrderProductListBean> productList;

	public RefundAdapter(Context context, List<OrderProductListBean> productList) {
		mContext = context;
		this.productList = productList;
	}

	/**
	 * Replaces the list reference, then notifies observers so getCount and getView read the new
	 * list.
	 */
	public void notifyDataChanged(List<OrderProductListBean> productList) {
		//刷新数据源
		this.productList = productList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		return productList.get(position);
	}


	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not tied to particular products.
		return position;
	}

	@Override
	public View getView(int position, View mView, ViewGroup view) {
	    ViewHolder mViewHolder;
	    // With no recycled view, the row is inflated and its holder built and tagged; otherwise
	    // the holder comes back from the tag.
	    if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_refund_detail, null, false);
            mViewHolder = new ViewHolder(mView);
            mView.setTag(mViewHolder);
		} else {
            mViewHolder = (ViewHolder) mView.getTag();
		}

        OrderProductListBean itemMsg = productList.get(position);
        // Relative image paths are joined to a fixed server prefix.
        mViewHolder.bill_product_icon.setImageURI(Uri.parse("http://www.shop-host.example/dzsw/" + itemMsg.getImgUrl()));
        mViewHolder.product_name.setText(itemMsg.getCommodityName());
        // A commodity number of 2 shows as "共计2件商品".
        mViewHolder.product_total_number.setText("共计" + itemMsg.getCommodityNum() + "件商品");
        mViewHolder.product_total_money.setText("合计：¥" + itemMsg.getSumMoney());
	    return mView;
	}

	// 内部类,相当于viewholder,存放控件
    public static class ViewHolder {
	    public View rootView;
	    public SimpleDraweeView bill_product_icon;
        public TextView product_name;
        public TextView product_total_number;
        public TextView product_total_money;
        public RelativeLayout order_detial_layout;

	    /**
	     * Looks up each child view once, when the row is first inflated.
	     */
	    public ViewHolder(View rootView) {
		    this.rootView = rootView;
		    this.bill_product_icon = (SimpleDraweeView) rootView.findViewById(R.id.bill_product_icon);
		    this.product_name = (TextView) rootView.findViewById(R.id.product_name);
		    this.product_total_number = (TextView) rootView.findViewById(R.id.product_total_number);
		    this .product_total_money = (TextView) rootView.findViewById(R.id.product_total_money);
		    this .order_detial_layout = (RelativeLayout) rootView.findViewById(R.id.order_detial_layout);
	    }
    }
}
