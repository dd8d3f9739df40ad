/*
 * Shows LostarticleModel items in a RecyclerView. Each row has an image whose URI is a fixed base
 * path plus the model's image path, and a title. The holder registers itself once as the click
 * listener of the row's root layout, and each bind records the shown position in it. On a click
 * the handler uses that position to open SpotMapDetailsActivity with the item's id and title.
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
import com.ixriza.luanchuan.activity.regionservice.SpotMapDetailsActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

public class ServiceMapAdapter extends RecyclerView.Adapter<ServiceMapAdapter.ChooseTimeViewHolder> {
    private List<LostarticleModel> lostarticleModels;
    private Context mContext;

    public ServiceMapAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        mContext = context;
        this.lostarticleModels = lostarticleModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_map_list_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // The holder is reused for different items, so the position is rewritten on every bind for
        // onClick to read.
        holder.position = position;
        // The image path is appended raw to the base. For example, "a/b.jpg" yields the base
        // followed by "a/b.jpg", and a null path becomes the text "null".
        holder.item_gonglue_img.setImageURI(Uri.parse("http://www.travel-portal.example/lyfw/" + lostarticleModels.get(position).getImgUrl()));
        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
    }
    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's mContext and lostarticleModels.
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        RelativeLayout root_layout;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_gonglue_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) view.findViewById(R.id.itme_name_lost);
            root_layout = (RelativeLayout) view.findViewById(R.id.root_layout);
            // The listener is registered once per holder rather than per bind, because it looks up
            // the stored position at click time.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only root_layout is registered, so this is the single case. Any other view id falls
            // through with no action.
            switch (view.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext, SpotMapDetailsActivity.class);
                    // The extras are keyed "id" and "name", in lower case, unlike the "Id" used
                    // elsewhere in these adapters.
                    intent.putExtra("id",lostarticleModels.get(position).getId());
                    intent.putExtra("name",lostarticleModels.get(position).getTitle());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
