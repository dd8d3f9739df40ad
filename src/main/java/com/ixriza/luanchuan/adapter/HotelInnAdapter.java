/*
 * Grid adapter for IntroduceBean merchants, filling each item_new_hotel cell with a square image,
 * the merchant name and the address. Tapping the image opens HotelInnDetailActivity with the
 * merchant's id and name. The cell side is computed once in the constructor from the screen width
 * and shared through a single LayoutParams instance. Recycled cells keep their views in a
 * ViewHolder tag.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HotelInnDetailActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class HotelInnAdapter extends BaseAdapter {

    private List<IntroduceBean> data;
    private Context mContext;
    private LinearLayout.LayoutParams params;

    public HotelInnAdapter(Context context, List<IntroduceBean> data) {
        mContext = context;
        this.data = data;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Same two-column sizing as the hotel grid: screen width minus four dim20 gaps, halved. A
        // 720 px screen with dim20 of 15 px gives (720 - 60) / 2 = 330 px.
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim20) * 4) / 2;
        params = new LinearLayout.LayoutParams(pic_with, pic_with);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_hotel, viewGroup, false);
            viewHolder.food_img = (SimpleDraweeView) view.findViewById(R.id.food_img);
            viewHolder.food_name = (TextView) view.findViewById(R.id.food_name);
            // This adapter also fills txt_address, so the inflated layout must contain that view.
            viewHolder.txt_address = (TextView) view.findViewById(R.id.txt_address);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.food_img.setLayoutParams(params);
        // The main image path is appended directly to a base URL whose path prefix differs from
        // the hotel adapters', with no list splitting.
        viewHolder.food_img.setImageURI(Uri.parse("http://www.travel-portal.example/qmtzd/" + data.get(position).getMainImage()));
        viewHolder.food_name.setText(data.get(position).getMerchantName());
        viewHolder.txt_address.setText(data.get(position).getAddress());
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HotelInnDetailActivity.class);
                intent.putExtra("Id", data.get(position).getId());
                intent.putExtra("title", data.get(position).getMerchantName());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        SimpleDraweeView food_img;
        TextView food_name, txt_address;
    }

}
