/*
 * Builds a menu of icon-and-title tiles from two parallel arrays, with the title array's length
 * setting the tile count. Each tile's click is routed by position: 0 opens HomeIntroduceActivity,
 * 2 SpotListActivity, 3 LieFallowActivity and 4 TrafficGoingActivity. Any other position,
 * including 1, starts nothing.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HomeIntroduceActivity;
import com.ixriza.luanchuan.activity.homeactivity.LieFallowActivity;
import com.ixriza.luanchuan.activity.homeactivity.SpotListActivity;
import com.ixriza.luanchuan.activity.homeactivity.TrafficGoingActivity;

public class ViewOneAdapter extends RecyclerView.Adapter<ViewOneAdapter.OneViewHolder>{

    private Context context;
    /**
     * Indexed in step with icons; icons needs at least as many entries as titles, or binding a
     * later position throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private int[] icons;

    public ViewOneAdapter(Context context, String[] title, int[] icon){
        this.context = context;
        this.titles = title;
        this.icons = icon;
    }
    @Override
    public OneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_one, parent, false);
        OneViewHolder holder = new OneViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OneViewHolder holder, final int position) {
        // The icons array holds drawable resource ids, set directly on the image view.
        holder.img_view.setImageResource(icons[position]);
        holder.txt_title.setText(titles[position]);
        holder.btn_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches on the position captured at bind time; with six titles, taps on tiles 1
                // and 5 match no case and do nothing.
                switch (position){
                    case 0:
                        context.startActivity(new Intent(context, HomeIntroduceActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, SpotListActivity.class));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, LieFallowActivity.class));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, TrafficGoingActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the titles array sets the count; icons is not checked against it.
        return titles.length;
    }

    static class OneViewHolder extends RecyclerView.ViewHolder{
        ImageView img_view;
        TextView txt_title;
        LinearLayout btn_linear;

        public OneViewHolder(View itemView) {
            super(itemView);
            img_view = (ImageView) itemView.findViewById(R.id.img_view);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            btn_linear = (LinearLayout) itemView.findViewById(R.id.btn_linear);
        }
    }
}
