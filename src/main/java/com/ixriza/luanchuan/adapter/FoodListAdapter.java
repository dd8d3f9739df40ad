/*
 * Shows food items as RecyclerView rows with image, name, price, score text, rating count and a
 * star bar, and opens CanYinDetailActivity when a row is tapped. Each bind reads the current list
 * by position, and row views are looked up once per holder and reused.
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
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.callback.OnClickProductDetailCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.view.StarBar;

import java.util.List;

public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.ViewHolder> {
    /**
     * Read by index in every bind and in getItemCount, so it must not be null while the adapter is
     * attached.
     */
    private List<FoodDetailBean> mAllBillList;
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack;
    private Context mContext;

    public FoodListAdapter(Context mContext, List<FoodDetailBean> mAllBillList,
                           OnClickProductDetailCallBack mOnClickProductDetailCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.mOnClickProductDetailCallBack = mOnClickProductDetailCallBack;
    }

    /**
     * Swaps in the new list reference as is and calls notifyDataSetChanged, so every visible row
     * is bound again from the new data.
     */
    public void setDataChanged(List<FoodDetailBean> mAllBillList) {
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }

    @Override
    public FoodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_allcanyin, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The image address is a fixed server prefix plus the first entry of the list that
        // ListUtils builds from the item's image field; get(0) needs that list to have at least
        // one entry.
        holder.product_icon.setImageURI(Uri.parse("http://www.travelguide.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
        holder.product_name.setText(mAllBillList.get(position).getSignFoodName());
        holder.product_money.setText("¥" + mAllBillList.get(position).getSignFoodSalePrice());
        // The distance view is hidden for every row because no distance is bound here.
        holder.product_distanct.setVisibility(View.GONE);
        holder.product_pingfen.setText(mAllBillList.get(position).getScore() + "分");
        holder.product_pingjia_count.setText("已有" + mAllBillList.get(position).getCount()
                + "人评价");
        // The star value starts at 0 and stays there if parsing fails. For example, a score of
        // "4.5" gives 4.5f, while an empty or null score throws, is caught, and leaves 0, even
        // though the text view above still shows the raw score.
        float ratingfen = 0;
        try {
            ratingfen = Float.valueOf(mAllBillList.get(position).getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.starBar.setStarMark(ratingfen);
        // The click reads the list again at the position captured during this bind and sends that
        // item's id with the fixed type "canyinmeishi" to the detail screen.
        holder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", mAllBillList.get(position).getId());
                intent.putExtra("mType", "canyinmeishi");
                intent.setClass(mContext, CanYinDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    /**
     * Holds the row's child views so they are found only once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_icon;
        TextView product_name;
        TextView product_pingfen;
        TextView product_pingjia_count;
        TextView product_money;
        TextView product_distanct;
        RelativeLayout order_detial_layout;
        StarBar starBar;

        public ViewHolder(View itemView) {
            super(itemView);
            product_icon = (SimpleDraweeView) itemView.findViewById(R.id.product_icon);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_pingfen = (TextView) itemView.findViewById(R.id.product_pingfen);
            product_pingjia_count = (TextView) itemView.findViewById(R.id.product_pingjia_count);
            product_money = (TextView) itemView.findViewById(R.id.product_money);
            product_distanct = (TextView) itemView.findViewById(R.id.product_distanct);
            order_detial_layout = (RelativeLayout) itemView.findViewById(R.id.order_detial_layout);
            starBar = (StarBar) itemView.findViewById(R.id.starBar);
            // This runs once per holder, so every row that reuses the holder keeps this star bar
            // setting.
            starBar.setIfCouldRemark(false);
        }
    }
}
