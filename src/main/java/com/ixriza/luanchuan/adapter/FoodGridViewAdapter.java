/*
 * Drives a grid of food entries and opens HomeCateDetailsActivity with the entry's id and traffic
 * value when an image is tapped. Every image is sized to the same square, based on a third of the
 * screen width after margins. The layout params are computed once in the constructor and shared by
 * all rows. setNotificationData swaps the backing list and refreshes the grid.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.regionservice.HomeCateDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class FoodGridViewAdapter extends BaseAdapter {
    /**
     * A single instance, computed in the constructor and applied to every image view.
     */
    private LinearLayout.LayoutParams params;

    private Context mContext;

    private List<HomeFoodListModel> data;


    public FoodGridViewAdapter(Context context,List<HomeFoodListModel> data) {
        this.mContext = context;
        this.data=data;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // three square pictures per row
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim20) * 6) / 3;
        // For example, a 1080 px screen with dim20 resolving to 20 px gives (1080 − 120) / 3 =
        // 320, so each picture is 320×320. Integer division drops any remainder.
        params=new LinearLayout.LayoutParams(pic_with,pic_with);
    }

    /**
     * Replaces the reference rather than merging. notifyDataSetChanged then makes the grid call
     * getCount and getView again against the new list.
     */
    public void setNotificationData(List<HomeFoodListModel> data) {
        this.data=data;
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
        final ViewHolder viewHolder;

        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_food_item_new,parent,false);
            viewHolder.food_img=(SimpleDraweeView) convertView.findViewById(R.id.food_img);
            viewHolder.food_name= (TextView) convertView.findViewById(R.id.food_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Reapplied on every bind, so each image keeps the square size after recycling.
        viewHolder.food_img.setLayoutParams(params);
        Log.e("jhl","url :http://www.scenic-portal.example/dzsw/"+data.get(position).getImgUrlListToPhone());
        // getImgUrlListToPhone is split by ListUtils.getStringToList and only the first path is
        // used, joined to the fixed server base. An empty list would make get(0) throw.
        viewHolder.food_img.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+ ListUtils.getStringToList(data.get(position).getImgUrlListToPhone()).get(0)));
        viewHolder.food_name.setText(data.get(position).getSignFoodName());
        // Re-attached on each call so the captured position matches the row currently shown.
        viewHolder.food_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, HomeCateDetailsActivity.class);
                intent.putExtra("id",data.get(position).getId());
                // The "name" extra carries getTraffic(), not the food name shown in the row.
                intent.putExtra("name",data.get(position).getTraffic());
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }
    static class ViewHolder{
        SimpleDraweeView food_img;
        TextView food_name;
    }
}
