/*
 * Displays LostarticleModel entries as image-and-title rows using item_spot_list, and opens
 * WebNavigationActivity for the tapped entry. It uses the same bean type and child view ids as the
 * lost-article list. The difference is that the click target is id_real_layout and the entry's
 * title is sent as well as its id. onBindViewHolder stores the row index, and onClick uses it to
 * read the entry back from the shared list.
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
import com.ixriza.luanchuan.view.OnItemClickViewListener;

import java.util.List;

public class TourAdapter extends RecyclerView.Adapter<TourAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<LostarticleModel> lostarticleModels;
    private OnItemClickViewListener onItemClickViewListener;

    public TourAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        this.mContext = context;
        this.lostarticleModels = lostarticleModels;
    }


    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_spot_list must provide item_lost_img, itme_name_lost and a RelativeLayout with the
        // id id_real_layout, because the holder looks all three up by those ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spot_list, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // The image URI is the fixed server prefix followed by getImgUrl().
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
        RelativeLayout id_real_layout;


        public ChooseTimeViewHolder(View view) {
            super(view);
            // These ids are the same as the ones in the lost-article row layout, so both layouts
            // must keep them.
            item_gonglue_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_gonglue = (TextView) view.findViewById(R.id.itme_name_lost);
            id_real_layout = (RelativeLayout) view.findViewById(R.id.id_real_layout);
            // Only id_real_layout reacts to taps. Taps elsewhere in the row reach the handler only
            // if they fall inside this layout.
            id_real_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.id_real_layout:
                    Intent intent = new Intent(mContext, WebNavigationActivity.class);
                    // The id and the title are both sent, so the destination can show a title
                    // without fetching the entry again.
                    intent.putExtra("id", lostarticleModels.get(position).getId());
                    intent.putExtra("name", lostarticleModels.get(position).getTitle());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
