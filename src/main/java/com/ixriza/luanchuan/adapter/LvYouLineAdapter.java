/*
 * Shows a list of XianLuItemBean records in a RecyclerView, one adapter_item_xianlu row per
 * record, with the first image, name, score and sale price. The adapter keeps a reference to the
 * caller's list, and setDataChanged can swap it for another. getItemCount and onBindViewHolder
 * both read whichever list is current. A tap on a row's order_detial_layout goes to the optional
 * OnListItemCallBack with the record and its index. With the two-argument constructor no callback
 * is set, so taps do nothing.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.XianLuItemBean;
import com.ixriza.luanchuan.callback.OnListItemCallBack;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class LvYouLineAdapter extends RecyclerView.Adapter<LvYouLineAdapter.ViewHolder> {

    /**
     * Stored by reference. Changes the caller makes to the same list reach the screen only after a
     * notify call such as setDataChanged. It must not be null, because getItemCount calls size()
     * on it.
     */
    private List<XianLuItemBean> mAllBillList;
    private Context mContext;
    /**
     * Stays null when the two-argument constructor is used; the row click handler checks for this
     * before calling it.
     */
    private OnListItemCallBack onListItemCallBack;

    public LvYouLineAdapter(Context mContext, List<XianLuItemBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    public LvYouLineAdapter(Context mContext, List<XianLuItemBean> mAllBillList
            , OnListItemCallBack onListItemCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.onListItemCallBack = onListItemCallBack;
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void setDataChanged(List<XianLuItemBean> data) {
        // Swapping the reference and then calling notifyDataSetChanged makes RecyclerView re-query
        // the count and rebind every visible row against the new list.
        mAllBillList = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored and each new holder gets a freshly
        // inflated row.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_xianlu,null,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marks this holder as not recyclable, so RecyclerView does not reuse this row view for
        // another position.
        holder.setIsRecyclable(false);
        // The rating block is hidden on every bind; the score appears through product_distanct
        // instead.
        holder.product_pingfen_layout.setVisibility(View.GONE);

        // ListUtils.getStringToList turns getImgUrlListToPhone into a list. Only element 0 is
        // appended to the fixed base address to form the image URI.
        holder.product_icon.setImageURI(Uri.parse("http://www.tourism-portal.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
        AdapterUtils.setString(holder.product_name,mAllBillList.get(position).getName());
        // The score is shown with a suffix character appended, so a score of 4.5 shows as "4.5分".
        AdapterUtils.setString(holder.product_distanct,mAllBillList.get(position).getScore()+"分");
        AdapterUtils.setMString(holder.product_money,mAllBillList.get(position).getSalePrice());
        Log.e("ttt","adapter name:"+mAllBillList.get(position).getName()+",meney:"+mAllBillList.get(position).getSalePrice());
        // The listener keeps the index from this bind. At click time it reads mAllBillList, so the
        // record passed is whatever sits at that index in the current list.
        holder.order_detial_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onListItemCallBack != null) {
                    onListItemCallBack.onClick(mAllBillList.get(position),position);
                }
            }
        });
        holder.product_pingfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.product_pingjia_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is simply the current list's size, so swapping lists through
        // setDataChanged changes it at once.
        return mAllBillList.size();
    }

    /**
     * Looks up each view once by id when the holder is built, so binding does no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView product_icon;
        public TextView product_name;
        public TextView product_distanct;
        public TextView product_money;
        public RelativeLayout rl_bottom;
        public TextView product_pingfen;
        public TextView product_pingjia_count;
        public LinearLayout product_pingfen_layout;
        public RelativeLayout order_detial_layout;
        public ViewHolder(View rootView) {
            super(rootView);
            product_icon = (SimpleDraweeView)rootView.findViewById(R.id.product_icon);
            product_name = (TextView)rootView.findViewById(R.id.product_name);
            product_distanct = (TextView)rootView.findViewById(R.id.product_distanct);
            product_money = (TextView)rootView.findViewById(R.id.product_money);
            rl_bottom = (RelativeLayout)rootView.findViewById(R.id.rl_bottom);
            product_pingfen = (TextView)rootView.findViewById(R.id.product_pingfen);
            product_pingjia_count = (TextView)rootView.findViewById(R.id.product_pingjia_count);
            product_pingfen_layout = (LinearLayout)rootView.findViewById(R.id.product_pingfen_layout);
            order_detial_layout = (RelativeLayout)rootView.findViewById(R.id.order_detial_layout);
        }
    }

}
