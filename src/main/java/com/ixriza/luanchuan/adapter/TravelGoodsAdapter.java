/*
 * Fills a grid of merchant tiles, each a square image with the merchant name under it, from an
 * IntroduceBean list. The constructor works out one square size from the screen width and shares a
 * single LayoutParams object among all images. getView applies that size, loads the image, sets
 * the name and binds a click that opens TravelDetailsActivity with the id and title.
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
import com.ixriza.luanchuan.activity.homeactivity.TravelDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class TravelGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<IntroduceBean> data;
    /**
     * One instance is shared by every tile image and computed once, so a later change in display
     * width is not picked up.
     */
    private LinearLayout.LayoutParams params;

    public TravelGoodsAdapter(Context mContext, List<IntroduceBean> data) {
        this.mContext = mContext;
        this.data = data;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Removes six dim10 gaps from the screen width and splits the rest into three columns; for
        // width 1080px and dim10 of 30px, (1080 − 180) / 3 = 300, and integer division drops any
        // remainder.
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim10) * 6) / 3;
        // Equal width and height make each image square.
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
    public View getView(final int position, View convertView, ViewGroup parent){
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching, so the XML layout params apply and
            // the grid adds the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_loacal_food, parent, false);
            viewHolder.food_img = (SimpleDraweeView) convertView.findViewById(R.id.food_img);
            viewHolder.food_name = (TextView) convertView.findViewById(R.id.food_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Applied on every call, including to recycled rows, so each image takes the computed
        // square whatever the layout XML says.
        viewHolder.food_img.setLayoutParams(params);
        viewHolder.food_img.setImageURI(Uri.parse("http://www.tour-app.example/qmtzd/" + data.get(position).getMainImage()));
        viewHolder.food_name.setText(data.get(position).getMerchantName());
        // Recreated on each call and capturing this position, so a recycled tile opens the item it
        // now shows.
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TravelDetailsActivity.class);
                // Uses the same "Id" and "title" keys as TravelNewAdapter, which opens the same
                // activity.
                intent.putExtra("Id",data.get(position).getId());
                intent.putExtra("title",data.get(position).getMerchantName());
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
