/*
 * Lists HomeFoodBean items as an image and a title in a RecyclerView and opens
 * RecommendDetailsActivity on tap. Images are loaded through GlideUtils into a SimpleDraweeView.
 * Each holder records its bound position, and its click handler reads the adapter's current list
 * at that index to build the intent extras.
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
import com.ixriza.luanchuan.activity.homeactivity.RecommendDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.GlideUtils;

import java.util.List;

public class RecommendScenicAdapter extends RecyclerView.Adapter<RecommendScenicAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<HomeFoodBean> lostarticleModels;

    public RecommendScenicAdapter(Context context, List<HomeFoodBean> lostarticleModels) {
        mContext = context;
        this.lostarticleModels = lostarticleModels;

    }

    /**
     * Replaces the list reference and refreshes all rows at once.
     */
    public void setDataNotication(List<HomeFoodBean> lostarticleModels) {
        this.lostarticleModels = lostarticleModels;
        notifyDataSetChanged();
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fradment_list_jingqu_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // Stored for the click handler, which fires after binding.
        holder.position = position;
        SimpleDraweeView imgView = holder.item_gonglue_img;
        // GlideUtils.load fetches the image into the view; the title is set on the same line.
        GlideUtils.load(mContext, lostarticleModels.get(position).getImg_Url(), imgView);        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        RelativeLayout id_real_layout;
        private int position;


        public ChooseTimeViewHolder(View view) {
            super(view);
            // These fields take the layout ids item_lost_img and itme_name_lost, whatever the
            // field names say.
            item_gonglue_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) view.findViewById(R.id.itme_name_lost);
            id_real_layout = (RelativeLayout) view.findViewById(R.id.id_real_layout);


            id_real_layout.setOnClickListener(this);

        }


        public void onClick(View view) {
            // Only id_real_layout is registered, so this single case handles every tap and sends
            // the item's id, taken through getA(), and its title.
            switch (view.getId()) {
                case R.id.id_real_layout:
                    Intent intent = new Intent(mContext, RecommendDetailsActivity.class);
                    intent.putExtra("id", lostarticleModels.get(position).getA().getId());
                    intent.putExtra("title", lostarticleModels.get(position).getTitle());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
