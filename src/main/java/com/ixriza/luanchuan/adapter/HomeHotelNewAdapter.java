/*
 * Fills a grid with HotelDetailsBean entries, each cell showing a square image and the hotel name.
 * Tapping the image opens HomeHotelDetailActivity with the hotel's id and name. The square side is
 * computed once from the screen width in the constructor, and one LayoutParams object is shared by
 * every cell. Cells are recycled through a view holder stored as the view's tag.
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
import com.ixriza.luanchuan.activity.homeactivity.HomeHotelDetailActivity;
import com.ixriza.luanchuan.bean.HotelDetailsBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class HomeHotelNewAdapter extends BaseAdapter {
    private List<HotelDetailsBean> data;
    private Context mContext;
    private LinearLayout.LayoutParams params;

    public HomeHotelNewAdapter(Context context, List<HotelDetailsBean> data) {
        mContext = context;
        this.data = data;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Two equal columns after removing four dim20 gaps, with integer division dropping any odd
        // pixel. For example, a 1080 px display with dim20 of 20 px gives (1080 - 80) / 2 = 500 px
        // per side.
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim20) * 4) / 2;
        params = new LinearLayout.LayoutParams(pic_with, pic_with);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The holder type comes from FoodGridViewAdapter and is the type stored in the tag, so the
        // cast in the recycled branch must use that same type.
        FoodGridViewAdapter.ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new FoodGridViewAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_hotel, viewGroup, false);
            viewHolder.food_img = (SimpleDraweeView) view.findViewById(R.id.food_img);
            viewHolder.food_name = (TextView) view.findViewById(R.id.food_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FoodGridViewAdapter.ViewHolder) view.getTag();
        }
        viewHolder.food_img.setLayoutParams(params);
        // The image path is the first item of the list ListUtils builds from the bean's phone
        // image string, appended to a fixed base URL.
        viewHolder.food_img.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + ListUtils.getStringToList(data.get(position).getImgUrlListToPhone()).get(0)));
        viewHolder.food_name.setText(data.get(position).getHotelName());
        // A new listener is set on every call, replacing the one from the cell's previous
        // position, so a recycled cell opens the hotel it now shows.
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeHotelDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("name", data.get(position).getHotelName());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        SimpleDraweeView food_img;
        TextView food_name;
    }
}
