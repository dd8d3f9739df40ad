/*
 * Renders the full hotel list from HotelDetailsBean entries as RecyclerView rows showing image,
 * name, price, address, review count and score. Tapping a row opens HotelDetailActivity.
 * setDataChanged swaps the whole list, after which every row is rebound from the new one. Rows
 * keep their view references in a static holder. A fresh click listener is attached on each bind,
 * so it targets the row's current position.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.bean.HotelDetailsBean;
import com.ixriza.luanchuan.callback.OnClickProductDetailCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class HotelAllListAdapter extends RecyclerView.Adapter<HotelAllListAdapter.ViewHolder> {
    private List<HotelDetailsBean> mAllBillList;
    private Context mContext;
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack;

    public HotelAllListAdapter(Context mContext, List<HotelDetailsBean> mAllBillList, OnClickProductDetailCallBack callback) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        mOnClickProductDetailCallBack = callback;
    }

    /**
     * Replaces the list reference rather than merging, then requests a full rebind. From then on
     * getItemCount reads the new list's size.
     */
    public void setDataChanged(List<HotelDetailsBean> mAllBillList) {
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }

    @Override
    public HotelAllListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_allhotel, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.product_icon.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
        holder.product_name.setText(mAllBillList.get(position).getHotelName());
        // The price gets a yuan sign in front. The review count is wrapped as "已有N人评价", and "分"
        // follows the score. For example, a count of 12 and a score of 4.5 show 已有12人评价 and 4.5分.
        holder.product_money.setText("¥" + mAllBillList.get(position).getRoomSalePrice());
        holder.product_dizhi.setText(mAllBillList.get(position).getAddress());
        // Hidden on every bind, so this list never shows a distance.
        holder.product_distanct.setVisibility(View.GONE);
        holder.product_pingjia_count.setText("已有" + mAllBillList.get(position).getCount() + "人评价");
        holder.product_pingfen.setText(mAllBillList.get(position).getScore() + "分");
        holder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the hotel id and the fixed mType value jiudiankezhan. The
                // target class is set afterwards with setClass, which has the same effect as
                // passing it to the constructor.
                Intent intent = new Intent();
                intent.putExtra("id", mAllBillList.get(position).getId());
                intent.putExtra("mType", "jiudiankezhan");
                intent.setClass(mContext, HotelDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_icon;
        TextView product_name, product_money, product_dizhi, product_distanct, product_pingjia_count, product_pingfen;
        RelativeLayout order_detial_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            product_icon = itemView.findViewById(R.id.product_icon);
            product_name = itemView.findViewById(R.id.product_name);
            product_pingfen = itemView.findViewById(R.id.product_pingfen);
            product_pingjia_count = itemView.findViewById(R.id.product_pingjia_count);
            product_dizhi = itemView.findViewById(R.id.product_dizhi);
            product_money = itemView.findViewById(R.id.product_money);
            product_distanct = itemView.findViewById(R.id.product_distanct);
            order_detial_layout = itemView.findViewById(R.id.order_detial_layout);
        }
    }
}
