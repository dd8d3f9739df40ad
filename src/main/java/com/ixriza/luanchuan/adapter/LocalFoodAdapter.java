/*
 * Feeds a grid with IntroduceBean items, each shown as a square image and the merchant name. The
 * square size is computed once in the constructor from the screen width, using the dim10
 * dimension, and applied to every cell. Tapping an image opens FoodDetailsActivity with the item's
 * "Id" and "title" extras. setNotificationData replaces the list and redraws the grid.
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
import com.ixriza.luanchuan.activity.homeactivity.FoodDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class LocalFoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<IntroduceBean> data;
    /**
     * Computed once and shared by every cell's image, so every image is the same size in both
     * directions.
     */
    private LinearLayout.LayoutParams params;

    public LocalFoodAdapter(Context context, List<IntroduceBean> data) {
        mContext = context;
        this.data = data;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For example, on a display 720 px wide where dim10 resolves to 10 px, (720 − 10 × 6) / 3
        // = 660 / 3 = 220 px per side, with any remainder dropped by integer division.
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim10) * 6) / 3;
        params = new LinearLayout.LayoutParams(pic_with, pic_with);
    }

    /**
     * Swaps the list reference without copying it, and notifyDataSetChanged makes the grid ask for
     * counts and views again.
     */
    public void setNotificationData(List<IntroduceBean> data) {
        this.data = data;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_loacal_food, parent, false);
            viewHolder.food_img = (SimpleDraweeView) convertView.findViewById(R.id.food_img);
            viewHolder.food_name = (TextView) convertView.findViewById(R.id.food_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so recycled cells keep the computed square size.
        viewHolder.food_img.setLayoutParams(params);

        // The image path is appended to a fixed prefix as text, so getMainImage must be relative
        // to that prefix.
        viewHolder.food_img.setImageURI(Uri.parse("http://www.tourguide.example/qmtzd/" + data.get(position).getMainImage()));

        viewHolder.food_name.setText(data.get(position).getMerchantName());

        // A fresh listener on each bind captures the current position, so a recycled cell opens
        // the item it now shows.
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                intent.putExtra("Id", data.get(position).getId());
                intent.putExtra("title", data.get(position).getMerchantName());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView food_img;
        TextView food_name;
    }
}
