/*
 * A RecyclerView adapter for LostarticleModel rows, each with an image built from a fixed base
 * path and the model's image path, plus the title. The holder listens for clicks on
 * id_real_layout. Using the position saved during the last bind, it opens DrivingDetailsActivity
 * with the item's id and title as extras.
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
import com.ixriza.luanchuan.activity.regionservice.DrivingDetailsActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;
import com.ixriza.luanchuan.view.OnItemClickViewListener;

import java.util.List;

public class ServicelostAdapter extends RecyclerView.Adapter<ServicelostAdapter.ChooseTimeViewHolder> {

    private List<LostarticleModel> lostarticleModels;
    private Context mContext;
    private OnItemClickViewListener onItemClickViewListener;

    public ServicelostAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        mContext = context;
        this.lostarticleModels = lostarticleModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the layout params of the
        // row's root and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_service_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // The holder stores the position because its one click listener, set in the constructor,
        // serves every item the holder is later bound to.
        holder.position = position;
        // The URI is the fixed prefix concatenated with getImgUrl(). A leading slash in the path
        // would give a double slash after the prefix.
        holder.item_gonglue_img.setImageURI(Uri.parse("http://www.travel-portal.example/lyfw/" + lostarticleModels.get(position).getImgUrl()));
        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }


    /**
     * Inner, not static, so the click handler can use the outer list and context.
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        RelativeLayout id_real_layout;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_gonglue_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) view.findViewById(R.id.itme_name_lost);
            id_real_layout = (RelativeLayout) view.findViewById(R.id.id_real_layout);
            // The holder itself is the listener, so no listener object is created per bind.
            id_real_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // id_real_layout is the only view wired to this listener, so this is the only case
                // that acts.
                case R.id.id_real_layout:
                    Intent intent = new Intent(mContext, DrivingDetailsActivity.class);
                    // The id and title both come from the list at click time, using the position
                    // stored by the latest bind.
                    intent.putExtra("id", lostarticleModels.get(position).getId());
                    intent.putExtra("name", lostarticleModels.get(position).getTitle());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
