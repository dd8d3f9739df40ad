/*
 * Shows HomeFoodBean items in a RecyclerView as an image, a title and a summary, and opens
 * RecommendDetailsActivity when a row is tapped. onBindViewHolder fills the views and stores the
 * bound position in the holder. The holder is an inner class, so at tap time it reads the
 * adapter's current list and context at that stored index.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.RecommendDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import java.util.List;

public class PlaceFeatureAdapter extends RecyclerView.Adapter<PlaceFeatureAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<HomeFoodBean> lostarticleModels;

    public PlaceFeatureAdapter(Context context, List<HomeFoodBean> lostarticleModels) {
        mContext = context;
        this.lostarticleModels = lostarticleModels;

    }

    /**
     * Swaps the list reference and redraws every row; nothing is diffed, so all visible positions
     * are rebound.
     */
    public void setDataNotication(List<HomeFoodBean> lostarticleModels) {
        this.lostarticleModels = lostarticleModels;
        notifyDataSetChanged();
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_place_feature, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // Saved so onClick, which runs later, knows which item this holder shows.
        holder.position = position;
        holder.feature_img.setImageURI(lostarticleModels.get(position).getImg_Url());
        holder.txt_play_name.setText(lostarticleModels.get(position).getTitle());
        holder.txt_view.setText(lostarticleModels.get(position).getZhaiYao());

    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView feature_img;
        TextView txt_play_name;
        TextView txt_view;
        LinearLayout linear_layout;
        private int position;


        public ChooseTimeViewHolder(View view) {
            super(view);
            feature_img = (SimpleDraweeView) view.findViewById(R.id.feature_img);
            txt_play_name = (TextView) view.findViewById(R.id.txt_play_name);
            txt_view = (TextView) view.findViewById(R.id.txt_view);
            linear_layout = (LinearLayout) view.findViewById(R.id.linear_layout);

            // The holder itself is the listener, registered once per inflated view, so rebinding
            // adds no further listeners.
            linear_layout.setOnClickListener(this);

        }


        public void onClick(View view) {
            // Only linear_layout is registered, so this is the only case. The extras carry the id
            // taken through getA() and the title of the item at the stored position.
            switch (view.getId()) {
                case R.id.linear_layout:
                    Intent intent = new Intent(mContext, RecommendDetailsActivity.class);
                    intent.putExtra("id", lostarticleModels.get(position).getA().getId());
                    intent.putExtra("title", lostarticleModels.get(position).getTitle());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
