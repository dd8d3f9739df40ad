/*
 * Lists merchants as RecyclerView rows showing an image, name, phone and address, and starts
 * FoodDetailsActivity for the tapped merchant. The list given to the constructor is kept and
 * indexed directly, and no method here replaces it.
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
import com.ixriza.luanchuan.activity.homeactivity.FoodDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class FoodNewAdapter extends RecyclerView.Adapter<FoodNewAdapter.FoodViewHolder> {

    private Context mContext;
    private List<IntroduceBean> datas;

    public FoodNewAdapter(Context context, List<IntroduceBean> data) {
        mContext = context;
        datas = data;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_t, parent, false);
        FoodViewHolder foodViewHolder = new FoodViewHolder(view);
        return foodViewHolder;
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, final int position) {

        // The image address joins a fixed server prefix with the item's main image value exactly
        // as stored, with no parsing.
        holder.food_img.setImageURI(Uri.parse("http://www.travelguide.example/qmtzd/" + datas.get(position).getMainImage()));
        holder.txt_name.setText(datas.get(position).getMerchantName());
        holder.txt_phone.setText(datas.get(position).getTel());
        holder.txt_address.setText(datas.get(position).getAddress());

        // The click passes the item's id under the key "Id" and its merchant name under "title".
        // It reads the list at the position captured when the row was bound.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                intent.putExtra("Id", datas.get(position).getId());
                intent.putExtra("title", datas.get(position).getMerchantName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list handed to the constructor, so that list must not be null.
        return datas.size();
    }

    /**
     * Caches the row's views once per inflated layout, and onBindViewHolder fills them.
     */
    class FoodViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView food_img;
        TextView txt_name, txt_phone, txt_address;
        LinearLayout linear_layout;

        public FoodViewHolder(View itemView) {
            super(itemView);
            food_img = (SimpleDraweeView) itemView.findViewById(R.id.food_img);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_phone = (TextView) itemView.findViewById(R.id.txt_phone);
            txt_address = (TextView) itemView.findViewById(R.id.txt_address);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
        }
    }


}
