/*
 * Presents ReservationBean items in a RecyclerView with an image, name, starting price, score and
 * an optional review count, and hands taps to an OnListItemCallBack. Every bind hides the optional
 * views first and shows them again only when the data calls for it, because holders are recycled.
 * seDataChanged swaps the list and refreshes all rows. Clicks pass the bean and its position to
 * the callback, which decides what happens.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ReservationBean;
import com.ixriza.luanchuan.callback.OnListItemCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ViewHolder> {

	private Context mContext;
	private List<ReservationBean> mAllBillList;
	/**
	 * Receives each row tap along with the tapped bean and its position.
	 */
	private OnListItemCallBack mOnClickProductDetailCallBack;

	public ReservationAdapter(Context mContext, List<ReservationBean> mAllBillList,
							  OnListItemCallBack mOnClickProductDetailCallBack) {
		this.mContext = mContext;
		this.mAllBillList = mAllBillList;
		this.mOnClickProductDetailCallBack = mOnClickProductDetailCallBack;
	}

	/**
	 * Replaces the list reference and rebinds every row.
	 */
	public void seDataChanged(List<ReservationBean> mAllBillList) {
		this.mAllBillList = mAllBillList;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_reservation, parent, false);
		ViewHolder viewHolder = new ViewHolder(itemView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		// Only the first entry of the list that ListUtils builds from the image field is shown, so
		// that list must not be empty.
		holder.product_icon.setImageURI(Uri.parse("http://www.shop-host.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
		holder.product_name.setText(mAllBillList.get(position).getName());
		// A sale price of 99 shows as "¥99起".
		holder.product_money.setText("¥" + mAllBillList.get(position).getSalePrice() + "起");
		// The address text is still set, but the view stays hidden.
		holder.product_dizhi.setVisibility(View.GONE);
		holder.product_dizhi.setText(mAllBillList.get(position).getTarget());
		// Optional views are hidden on every bind so a recycled holder never keeps them from an
		// earlier item.
		holder.product_pingjia_count.setVisibility(View.GONE);
		holder.product_distanct.setVisibility(View.GONE);
		holder.product_distanct1.setVisibility(View.GONE);
		holder.product_type.setVisibility(View.GONE);

		String count = mAllBillList.get(position).getCount();
		// The review count is shown only when it is non-empty and is neither "null" nor "0",
		// ignoring case; for example, "12" shows "12人评价过", while "0" keeps it hidden.
		if (!TextUtils.isEmpty(count) && !count.equalsIgnoreCase("null") && !count.equalsIgnoreCase("0")) {
			holder.product_pingjia_count.setVisibility(View.VISIBLE);
			holder.product_pingjia_count.setText(count + "人评价过");
		}
		// A score of 4.5 shows as "4.5分".
		holder.product_pingfen.setText(mAllBillList.get(position).getScore() + "分");
		// Each bind sets a new listener that replaces the old one, so a tap reports the bean and
		// position from the latest bind.
		holder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mOnClickProductDetailCallBack.onClick(mAllBillList.get(position), position);
            }
        });
	}

	@Override
	public int getItemCount() {
		return mAllBillList.size();
	}

	/**
	 * Holds the child views of one reservation row, looked up once when the holder is created.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		SimpleDraweeView product_icon;
		TextView product_name;
		TextView product_pingfen;
		TextView product_pingjia_count;
		TextView product_dizhi;
		TextView product_money;
		TextView product_distanct;
		TextView product_distanct1;
		TextView product_type;
		RelativeLayout order_detial_layout;

		public ViewHolder(View itemView) {
			super(itemView);
			product_icon = (SimpleDraweeView) itemView.findViewById(R.id.product_icon);
			product_name = (TextView) itemView.findViewById(R.id.product_name);
			product_pingfen = (TextView) itemView.findViewById(R.id.product_pingfen);
			product_pingjia_count = (TextView) itemView.findViewById(R.id.product_pingjia_count);
			product_dizhi = (TextView) itemView.findViewById(R.id.product_dizhi);
			product_money = (TextView) itemView.findViewById(R.id.product_money);
			product_distanct = (TextView) itemView.findViewById(R.id.product_distanct);
			product_distanct1 = (TextView) itemView.findViewById(R.id.product_distanct1);
			product_type = (TextView) itemView.findViewById(R.id.product_type);
			order_detial_layout = (RelativeLayout) itemView.findViewById(R.id.order_detial_layout);
		}
	}
}
