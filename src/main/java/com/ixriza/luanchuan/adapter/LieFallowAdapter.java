/*
 * Drives a RecyclerView of IntroduceBean items. Each row shows the getMainImage picture under a
 * fixed server prefix, the merchant name, and the address after a 地址： label. Tapping the row's
 * linear layout opens LieFallowDetailsActivity with the merchant name as "title" and the id as
 * "Id".
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.LieFallowDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class LieFallowAdapter extends RecyclerView.Adapter<LieFallowAdapter.PlayViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so getItemCount and every bind read the caller's current list.
     */
    private List<IntroduceBean> datas;

    public LieFallowAdapter(Context mContext, List<IntroduceBean> mDataList) {
        this.mContext = mContext;
        this.datas = mDataList;
    }

    @Override
    public LieFallowAdapter.PlayViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_lie_fallow, null, false);
        PlayViewHolder viewHolder = new PlayViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PlayViewHolder holder, final int position) {
        // getMainImage is joined to the prefix as text, so it must be a path relative to that
        // prefix. A null value becomes "null" in the address.
        holder.food_img.setImageURI(Uri.parse("http://www.tourguide.example/qmtzd/"+datas.get(position).getMainImage()));
        holder.txt_play_name.setText(datas.get(position).getMerchantName());
        holder.txt_play_address.setText("地址："+datas.get(position).getAddress());
        // The listener is set on every bind and captures the position passed in. If items are
        // inserted or removed without a rebind, the tap reads whatever now sits at that index.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LieFallowDetailsActivity.class);
                intent.putExtra("title", datas.get(position).getMerchantName());
                // Extra keys are case-sensitive. This adapter sends "Id" with a capital I, plus
                // "title", so the detail screen must read those exact keys.
                intent.putExtra("Id", datas.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up its four child views once, at creation, and onBindViewHolder only rewrites their
     * contents.
     */
    static class PlayViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_layout;
        SimpleDraweeView food_img;
        TextView txt_play_name;
        TextView txt_play_address;

        public PlayViewHolder(View itemView) {
            super(itemView);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            food_img = (SimpleDraweeView) itemView.findViewById(R.id.food_img);
            txt_play_name = (TextView) itemView.findViewById(R.id.txt_play_name);
            txt_play_address = (TextView) itemView.findViewById(R.id.txt_play_address);
        }
    }
}
