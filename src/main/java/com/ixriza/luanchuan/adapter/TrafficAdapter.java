/*
 * Shows traffic articles in a RecyclerView, each row an image and a title, and turns index 5 into
 * a "more" entry. onBindViewHolder records the bound position in the holder, and the holder's own
 * click handler, registered once in its constructor, reads that position to decide where to go.
 * Index 5 opens AllTrafficActivity; any other index opens TrafficDetailsActivity with that
 * article's id and title.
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
import com.ixriza.luanchuan.activity.AllTrafficActivity;
import com.ixriza.luanchuan.activity.regionservice.TrafficDetailsActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<LostarticleModel> lostarticleModels;

    public TrafficAdapter(Context mContext, List<LostarticleModel> lostarticleModels){
        this.mContext = mContext;
        this.lostarticleModels=lostarticleModels;
    }
    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_traffic_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // The click listener is bound once per holder and has no position of its own, so each bind
        // records it here; without this a recycled holder would open the article it showed
        // earlier.
        holder.position = position;
        // Index 5 keeps its own image but replaces its title with the "更多>>>" label; with 8
        // articles, indices 0–4 and 6–7 show titles and only the sixth row is the link.
        if (position==5){
            holder.item_gonglue_img.setImageURI(Uri.parse("http://www.tour-app.example/lyfw/"+lostarticleModels.get(position).getImgUrl()));
            holder.itme_name_gonglue.setText("更多>>>");

        }else {
            holder.item_gonglue_img.setImageURI(Uri.parse("http://www.tour-app.example/lyfw/"+lostarticleModels.get(position).getImgUrl()));
            holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Every entry is shown, so the "more" row only exists when the list holds at least six
        // articles.
        return lostarticleModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView itme_name_gonglue;
        SimpleDraweeView item_gonglue_img;
        RelativeLayout root_layout;
        /**
         * Adapter index from the most recent bind, read by onClick.
         */
        private int position;

        public ChooseTimeViewHolder(View itemView) {
            super(itemView);
            item_gonglue_img = (SimpleDraweeView) itemView.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) itemView.findViewById(R.id.itme_name_lost);
            root_layout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
            // Registered once per holder; the holder handles the click itself.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Must match the check in onBindViewHolder so the row labelled "more" also opens the
            // full list.
            if (position==5){
                Intent intent=new Intent(mContext, AllTrafficActivity.class);
                mContext.startActivity(intent);
            }else{
                Intent intent=new Intent(mContext,TrafficDetailsActivity.class);
                intent.putExtra("id",lostarticleModels.get(position).getId());
                intent.putExtra("name",lostarticleModels.get(position).getTitle());
                mContext.startActivity(intent);
            }
        }
    }
}
