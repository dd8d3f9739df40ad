/*
 * Lists IntroduceBean merchants in a RecyclerView, each row showing the main image, name, phone
 * and address. Tapping a row opens HotelInnDetailActivity with the same "Id" and "title" extras
 * that HotelInnAdapter sends.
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
import com.ixriza.luanchuan.activity.homeactivity.HotelInnDetailActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class HotelNewAdapter extends RecyclerView.Adapter<HotelNewAdapter.HotelViewHolder> {
    private Context mContext;
    private List<IntroduceBean> datas;

    public HotelNewAdapter(Context context, List<IntroduceBean> data) {
        mContext = context;
        datas = data;
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_t, parent, false);
        HotelViewHolder holder = new HotelViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        // The image URL is the fixed base prefix plus getMainImage, with no splitting of the path.
        holder.food_img.setImageURI(Uri.parse("http://www.travel-portal.example/qmtzd/" + datas.get(position).getMainImage()));
        holder.txt_name.setText(datas.get(position).getMerchantName());
        holder.txt_phone.setText(datas.get(position).getTel());
        holder.txt_address.setText(datas.get(position).getAddress());
        // The whole row container handles taps. The listener is replaced on each bind, so a
        // recycled row opens the merchant it now displays.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HotelInnDetailActivity.class);
                intent.putExtra("Id", datas.get(position).getId());
                intent.putExtra("title", datas.get(position).getMerchantName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the row's views, looked up once per inflated row and reused on every later bind.
     */
    class HotelViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView food_img;
        TextView txt_name, txt_phone, txt_address;
        LinearLayout linear_layout;

        public HotelViewHolder(View itemView) {
            super(itemView);
            food_img = (SimpleDraweeView) itemView.findViewById(R.id.food_img);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_phone = itemView.findViewById(R.id.txt_phone);
            txt_address = itemView.findViewById(R.id.txt_address);
            linear_layout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
