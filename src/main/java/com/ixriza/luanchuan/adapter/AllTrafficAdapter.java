/*
 * Shows a list of traffic entries (LostarticleModel) as RecyclerView cards. Each card has an
 * image, loaded by a Fresco SimpleDraweeView from a fixed base URL plus the item's relative path,
 * a title and a remark. Each holder remembers the position it was last bound to. A tap on its
 * button area opens TrafficDetailsActivity for that item.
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
import com.ixriza.luanchuan.activity.regionservice.TrafficDetailsActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

public class AllTrafficAdapter extends RecyclerView.Adapter<AllTrafficAdapter.TrafficViewHolder> {

    private Context mContext;
    private List<LostarticleModel> lostarticleModels;

    public AllTrafficAdapter(Context context, List<LostarticleModel> lostarticleModels) {
        mContext = context;
        this.lostarticleModels = lostarticleModels;
    }

    @Override
    public TrafficViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item's layout params apply and the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_traffic, parent,false);
        TrafficViewHolder holder = new TrafficViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TrafficViewHolder holder,final int position) {
        // Saved for onClick, since the same holder is rebound to other positions as the list
        // scrolls.
        holder.position = position;
        // Joins the base URL with the item's relative path, e.g. a path of "a/b.jpg" loads the
        // base followed by "a/b.jpg".
        holder.item_traffic_img.setImageURI(Uri.parse("http://www.travel-portal.example/lyfw/" + lostarticleModels.get(position).getImgUrl()));
        holder.txt_title.setText(lostarticleModels.get(position).getTitle());
        holder.txt_narrate.setText(lostarticleModels.get(position).getRemark());
    }

    @Override
    public int getItemCount() {
        return lostarticleModels.size();
    }

    /**
     * An inner (non-static) class, so onClick can reach the adapter's context and list.
     */
    class TrafficViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private int position;
        SimpleDraweeView item_traffic_img;
        TextView txt_title;
        TextView txt_narrate;
        LinearLayout btn_layout;



        public TrafficViewHolder(View itemView) {
            super(itemView);
            item_traffic_img = (SimpleDraweeView) itemView.findViewById(R.id.bill_traffic_icon);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_narrate = (TextView) itemView.findViewById(R.id.txt_narrate);
            btn_layout = (LinearLayout) itemView.findViewById(R.id.btn_layout);
            // The listener is set once, when the holder is created, and the holder itself handles
            // the tap.
            btn_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Looks up the item at tap time by the stored position and passes its id and title as
            // "id" and "name".
            Intent intent = new Intent(mContext, TrafficDetailsActivity.class);
            intent.putExtra("id", lostarticleModels.get(position).getId());
            intent.putExtra("name", lostarticleModels.get(position).getTitle());
            mContext.startActivity(intent);
        }
    }
}
