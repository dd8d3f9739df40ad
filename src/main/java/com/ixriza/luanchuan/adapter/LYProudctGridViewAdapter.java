/*
 * Feeds a grid with LvYouProductBean items, each shown as a square image and the
 * getTourismGoodsName text. The constructor works out one square size from the screen width, and
 * every cell's image is given that size. Tapping an image opens TourCommodityActivity with the
 * item's id and name as the "id" and "name" extras. setNotificationData swaps in a new list and
 * redraws.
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
import com.ixriza.luanchuan.activity.TourCommodityActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class LYProudctGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<LvYouProductBean> data;
    /**
     * Built once in the constructor and shared by every cell, so the size does not follow later
     * screen rotations.
     */
    private LinearLayout.LayoutParams params;
    private String mType;

    public LYProudctGridViewAdapter(Context context, List<LvYouProductBean> data, String mType) {
        mContext = context;
        this.data = data;
        this.mType = mType;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For example, on a display 1080 px wide where dim20 resolves to 20 px, (1080 − 20 × 6) /
        // 3 = 960 / 3 = 320 px per side. Integer division drops any remainder.
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim20) * 6) / 3;
        params = new LinearLayout.LayoutParams(pic_with, pic_with);
    }

    /**
     * Replaces the list reference rather than copying its contents. notifyDataSetChanged then
     * makes the grid call getCount and getView again.
     */
    public void setNotificationData(List<LvYouProductBean> data) {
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
    public View getView(final int position , View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_food_item_new, parent, false);
            viewHolder.food_img = (SimpleDraweeView) convertView.findViewById(R.id.food_img);
            viewHolder.food_name = (TextView) convertView.findViewById(R.id.food_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, so each cell, whether fresh or recycled, gets the computed square
        // size.
        viewHolder.food_img.setLayoutParams(params);

        // Only the first entry of the list built from getImgUrlListToPhone is shown. If that list
        // is empty, get(0) throws IndexOutOfBoundsException.
        viewHolder.food_img.setImageURI(Uri.parse("http://www.tourguide.example/dzsw/" + ListUtils.getStringToList(data.get(position).getImgUrlListToPhone()).get(0)));

        viewHolder.food_name.setText(data.get(position).getTourismGoodsName());

        // A new listener is made on every bind and captures this call's position, so a recycled
        // cell opens the item it currently shows.
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TourCommodityActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("name", data.get(position).getTourismGoodsName());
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
