/*
 * Lists travel merchants in a RecyclerView, each row showing the main image, name, phone number
 * and address. The holder finds its views once; onBindViewHolder fills them from the IntroduceBean
 * at that position and sets a new click listener on the row layout. A tap opens
 * TravelDetailsActivity with the merchant id under "Id" and name under "title".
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
import com.ixriza.luanchuan.activity.homeactivity.TravelDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class TravelNewAdapter extends RecyclerView.Adapter<TravelNewAdapter.TravelViewHolder> {
    private Context mContext;
    private List<IntroduceBean> datas;

    public TravelNewAdapter(Context mContext, List<IntroduceBean> data){
        this.mContext = mContext;
        this.datas = data;
    }

    @Override
    public TravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params take effect.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_t, parent, false);
        TravelViewHolder holder = new TravelViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TravelViewHolder holder, final int position) {
        // The image URL is a fixed base path plus getMainImage() as stored.
        holder.food_img.setImageURI(Uri.parse("http://www.tour-app.example/qmtzd/" + datas.get(position).getMainImage()));
        holder.txt_name.setText(datas.get(position).getMerchantName());
        // The phone number is shown as the raw text from getTel, with no formatting.
        holder.txt_phone.setText(datas.get(position).getTel());
        holder.txt_address.setText(datas.get(position).getAddress());

        // Replaced on each bind and capturing this position, so recycled rows open the item they
        // currently display.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TravelDetailsActivity.class);
                intent.putExtra("Id",datas.get(position).getId());
                intent.putExtra("title",datas.get(position).getMerchantName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry; the list must be non-null.
        return datas.size();
    }

    class TravelViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView food_img;
        TextView txt_name;
        TextView txt_phone;
        TextView txt_address;
        LinearLayout linear_layout;

        public TravelViewHolder(View itemView) {
            super(itemView);
            food_img= (SimpleDraweeView) itemView.findViewById(R.id.food_img);
            txt_name= (TextView) itemView.findViewById(R.id.txt_name);
            txt_phone= (TextView) itemView.findViewById(R.id.txt_phone);
            txt_address= (TextView) itemView.findViewById(R.id.txt_address);
            linear_layout= (LinearLayout) itemView.findViewById(R.id.linear_layout);
        }
    }
}
