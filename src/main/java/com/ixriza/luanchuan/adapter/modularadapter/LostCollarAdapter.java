/*
 * Displays LostarticleModel entries as rows with an image and a title, and opens
 * LostArticleDetailsActivity with the tapped entry's id. onCreateViewHolder inflates
 * service_collar_list_item. onBindViewHolder builds each image URI from a server prefix plus the
 * model's relative path and stores the row index. The holder's click handler uses that index to
 * look up the model again in the shared list.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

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
import com.ixriza.luanchuan.activity.regionservice.LostArticleDetailsActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

public class LostCollarAdapter extends RecyclerView.Adapter<LostCollarAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Shared with the holders. onClick reads from it at tap time, not at bind time.
     */
    private List<LostarticleModel> lostarticleModels;

    public LostCollarAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        this.mContext = context;
        this.lostarticleModels = lostarticleModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_collar_list_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // The full image address is the fixed prefix followed by getImgUrl(). A null path would be
        // concatenated as the literal text "null".
        holder.item_gonglue_img.setImageURI(Uri.parse("http://www.travelportal.example/lyfw/" + lostarticleModels.get(position).getImgUrl()));
        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        /**
         * The cast requires root_layout to be a RelativeLayout in service_collar_list_item. Any
         * other view type throws ClassCastException when the holder is created.
         */
        RelativeLayout root_layout;


        public ChooseTimeViewHolder(View view) {
            super(view);
            // The field names differ from the layout ids. The image comes from item_lost_img and
            // the title from itme_name_lost.
            item_gonglue_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) view.findViewById(R.id.itme_name_lost);
            root_layout = (RelativeLayout) view.findViewById(R.id.root_layout);
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext, LostArticleDetailsActivity.class);
                    // Only the id is passed. The detail screen has to load the rest of the entry
                    // itself.
                    intent.putExtra("id", lostarticleModels.get(position).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }

    }
}
