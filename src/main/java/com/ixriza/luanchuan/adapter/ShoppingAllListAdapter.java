/*
 * Binds JingQuJingDianitemBean items to RecyclerView rows that show an icon, name, price, address,
 * level and score. The icon comes from the first entry that ListUtils.getStringToList returns for
 * the bean's image list string, placed after a fixed base URL. Tapping a row's order_detial_layout
 * hands that bean and its position to the OnClickProductDetailCallBack given to the constructor.
 * setDataNotication swaps in a new list and redraws every row.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;
import com.ixriza.luanchuan.callback.OnClickProductDetailCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class ShoppingAllListAdapter  extends RecyclerView.Adapter<ShoppingAllListAdapter.ViewHolder>{
    private List<JingQuJingDianitemBean> mAllBillList;
    private Context mContext;
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack;

    public ShoppingAllListAdapter(Context mContext, List<JingQuJingDianitemBean> mAllBillList,OnClickProductDetailCallBack onClickProductDetailCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.mOnClickProductDetailCallBack = onClickProductDetailCallBack;
    }

    /**
     * Replaces the list reference and asks for a full rebind; there is no diffing, so every
     * visible row is bound again with its current position.
     */
    public void setDataNotication(List<JingQuJingDianitemBean> mAllBillList){
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row's layout params fit the
        // RecyclerView while the RecyclerView itself attaches the view.
        View  itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_allshopping, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the first image is shown, so getStringToList must return at least one entry for
        // every item, or get(0) throws while binding.
        holder.product_icon.setImageURI(Uri.parse("http://www.tourapp.example/dzsw/"+ ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
        holder.product_name.setText(mAllBillList.get(position).getTicketName());
        // The price gets a "¥" prefix, so a sale price of 25 shows as "¥25".
        holder.product_money.setText("¥"+mAllBillList.get(position).getSalePrice());
        holder.product_dizhi.setText(mAllBillList.get(position).getAddress());
        holder.product_pingjia_count.setText(mAllBillList.get(position).getLevel());
        // The distance view is hidden in every row of this list.
        holder.product_distanct.setVisibility(View.GONE);
        // The score gets a "分" suffix, so 4.5 shows as "4.5分".
        holder.product_pingfen.setText(mAllBillList.get(position).getScore()+"分");

        holder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound is used to look up the bean. The
                // callback passed to the constructor must not be null, because it is called here
                // without a check.
                mOnClickProductDetailCallBack.onClick(mAllBillList.get(position),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    /**
     * Finds every child view once per inflated row so onBindViewHolder only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView product_icon;
        TextView product_name;
        TextView product_pingfen;
        TextView product_pingjia_count;
        TextView product_dizhi;
        TextView product_money;
        TextView product_distanct;
        RelativeLayout order_detial_layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            product_icon = (SimpleDraweeView) itemView.findViewById(R.id.product_icon);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_pingfen = (TextView) itemView.findViewById(R.id.product_pingfen);
            product_pingjia_count = (TextView) itemView.findViewById(R.id.product_pingjia_count);
            product_dizhi = (TextView) itemView.findViewById(R.id.product_dizhi);
            product_money = (TextView) itemView.findViewById(R.id.product_money);
            product_distanct = (TextView) itemView.findViewById(R.id.product_distanct);
            order_detial_layout = (RelativeLayout) itemView.findViewById(R.id.order_detial_layout);
        }
    }
}
