/*
 * Feeds a RecyclerView with BeautyBean rows, each showing an image that Fresco's SimpleDraweeView
 * loads from the bean's image URL, plus the bean's title. Tapping a row opens
 * BeautyDetailsActivity with that item's title and Id as extras. The list is kept by reference, so
 * later changes by the caller appear only after the adapter is notified.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.BeautyDetailsActivity;
import com.ixriza.luanchuan.bean.BeautyBean;

import java.util.List;

public class ScenicPlayAdapter extends RecyclerView.Adapter<ScenicPlayAdapter.PlayViewHolder> {
    private Context mContext;
    private List<BeautyBean> datas;
    public ScenicPlayAdapter(Context mContext, List<BeautyBean> mDataList) {
        this.mContext = mContext;
        this.datas = mDataList;
    }

    @Override
    public PlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_width and layout_height of the item layout's top view are
        // not applied, so the layout manager supplies default layout params for the row.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_beauty_scenic, null, false);
        PlayViewHolder viewHolder = new PlayViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PlayViewHolder holder, final int position) {
        holder.item_beauty_img.setImageURI(datas.get(position).getImg_Url());
        holder.itme_name_beauty.setText(datas.get(position).getTitle());
        // A new listener is set on every bind and replaces the one from the row's previous use. It
        // reads datas at the captured position when clicked, so that index must still exist at tap
        // time.
        holder.id_real_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BeautyDetailsActivity.class);
                // The keys "title" and "Id" are case-sensitive strings that the receiving activity
                // has to read back exactly.
                intent.putExtra("title", datas.get(position).getTitle());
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
     * Holds the three child views, found once per inflated row, so that binding skips
     * findViewById.
     */
    static class PlayViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView item_beauty_img;
        TextView itme_name_beauty;
        RelativeLayout id_real_layout;
        public PlayViewHolder(View itemView) {
            super(itemView);
            id_real_layout = (RelativeLayout) itemView.findViewById(R.id.id_real_layout);
            item_beauty_img = (SimpleDraweeView) itemView.findViewById(R.id.item_beauty_img);
            itme_name_beauty = (TextView) itemView.findViewById(R.id.itme_name_beauty);

        }
    }
}
