/*
 * Shows tour cards, each with a remote image and a title, from a list of LostarticleModel, and
 * opens WebNavigationActivity when a card is tapped. Each bind stores its position in the holder,
 * and the holder's click handler reads the shared list at that position. Here the image path comes
 * straight from the model's single image field under its own fixed server prefix, so it needs no
 * list parsing.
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
import com.ixriza.luanchuan.activity.WebNavigationActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

public class HomeTourAdapter extends RecyclerView.Adapter<HomeTourAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Shared by binding and every holder's click handler; kept as the reference the caller passed
     * in.
     */
    private List<LostarticleModel> lostarticleModels;
    public HomeTourAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        mContext = context;
        this.lostarticleModels=lostarticleModels;
    }
    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spot_list, parent, false);
        return new HomeTourAdapter.ChooseTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        // Saved because onClick receives no position and needs it to reach the same model.
        holder.position = position;
        // getImgUrl is appended directly to the prefix, so it must already be a path relative to
        // that server.
        holder.item_gonglue_img.setImageURI(Uri.parse("http://www.tour-site.example/lyfw/"+lostarticleModels.get(position).getImgUrl()));
        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private int position;
        RelativeLayout id_real_layout;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        /**
         * Looks up the image and name views once and makes the holder the outer layout's click
         * listener, so a tap anywhere on the card reaches onClick.
         */
        public ChooseTimeViewHolder(View view) {
            super(view);
            item_gonglue_img=(SimpleDraweeView)view.findViewById(R.id.item_lost_img);
            itme_name_gonglue=(TextView)view.findViewById(R.id.itme_name_lost);
            id_real_layout=(RelativeLayout)view.findViewById(R.id.id_real_layout);
            id_real_layout.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Only clicks that come from the outer layout launch the screen.
            if(R.id.id_real_layout == v.getId()){
                Intent intent=new Intent(mContext,WebNavigationActivity.class);
                // Sends the model id and its title, which is the same text shown on the card.
                intent.putExtra("id",lostarticleModels.get(position).getId());
                intent.putExtra("name",lostarticleModels.get(position).getTitle());
                mContext.startActivity(intent);
            }
        }

    }


}
