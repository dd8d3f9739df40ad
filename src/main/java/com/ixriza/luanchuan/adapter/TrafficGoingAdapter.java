/*
 * Binds merchant entries to RecyclerView rows showing the main image, the merchant name and the
 * address prefixed with "地址：". The holder looks up its views once; onBindViewHolder fills them and
 * sets a fresh click listener each time. Tapping a row opens TrafficGoingDetailsActivity with the
 * merchant name under "title" and its id under "Id".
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
import com.ixriza.luanchuan.activity.homeactivity.TrafficGoingDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class TrafficGoingAdapter extends RecyclerView.Adapter<TrafficGoingAdapter.ViewHolder> {
    private Context mContext;
    private List<IntroduceBean> datas;

    public TrafficGoingAdapter(Context mContext, List<IntroduceBean> mDataList){
        this.mContext = mContext;
        this.datas= mDataList;
    }

    @Override
    public TrafficGoingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_width and layout_height from the XML root are
        // not applied to the item.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_lie_fallow, null, false);
        TrafficGoingAdapter.ViewHolder viewHolder = new TrafficGoingAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TrafficGoingAdapter.ViewHolder holder, final int position) {
        // The URL joins a fixed base path with getMainImage() as stored, with no encoding.
        holder.food_img.setImageURI(Uri.parse("http://www.tour-app.example/qmtzd/" + datas.get(position).getMainImage()));
        holder.txt_play_name.setText(datas.get(position).getMerchantName());
        holder.txt_play_address.setText("地址："+datas.get(position).getAddress());

        // Rebuilt on each bind and capturing this position, so after recycling a tap goes to the
        // current item; the captured index is fixed until the row is bound again.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TrafficGoingDetailsActivity.class);
                intent.putExtra("title", datas.get(position).getMerchantName());
                // The key is "Id" with a capital I, unlike "id" in other adapters; the receiving
                // activity must read this exact key.
                intent.putExtra("Id",datas.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; the list must be non-null.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_layout;
        SimpleDraweeView food_img;
        TextView txt_play_name;
        TextView txt_play_address;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_layout = (LinearLayout)itemView.findViewById(R.id.linear_layout);
            food_img= (SimpleDraweeView) itemView.findViewById(R.id.food_img);
            txt_play_name= (TextView) itemView.findViewById(R.id.txt_play_name);
            txt_play_address= (TextView) itemView.findViewById(R.id.txt_play_address);
        }
    }
}
