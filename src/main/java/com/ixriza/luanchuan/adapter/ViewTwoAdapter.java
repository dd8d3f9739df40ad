/*
 * Binds a fixed menu of icon-and-title cells, taken from two parallel arrays, into a RecyclerView
 * and turns a tap on a cell into the launch of a screen chosen by the cell's position. The titles
 * array sets the item count, so the icons array must be at least as long. Positions 0 to 4 each
 * start a different activity with their own extras. Any later position is drawn but does nothing
 * when tapped.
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
import com.ixriza.luanchuan.activity.ScenicPlayActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.fragment.ShoppingFragment;

public class ViewTwoAdapter extends RecyclerView.Adapter<ViewTwoAdapter.TwoViewHolder> {
    private Context context;
    /**
     * Entry i is the label for cell i, and the length of this array is the item count.
     */
    private String[] titles;
    /**
     * Drawable resource ids, read with the same index as titles; if this array is shorter than
     * titles, binding the extra positions throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons;

    public ViewTwoAdapter(Context context,String[] title,int[] icon) {
        this.context = context;
        this.titles =title;
        this.icons =icon;
    }

    @Override
    public TwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView adds the row itself; the parent
        // is still passed so the layout's own params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_one,parent,false);
        final TwoViewHolder holder = new TwoViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final TwoViewHolder holder, final int position) {
        holder.img_view.setImageResource(icons[position]);
        holder.txt_title.setText(titles[position]);
        // The listener is replaced on every bind and captures the position it was bound with, so a
        // recycled row routes to the cell it currently shows.
        holder.btn_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the only switch key, so reordering the titles or icons arrays
                // changes which screen each cell opens.
                switch (position){
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("title", "景区门票");
                        // The type extra is put as a String, not an int, so the receiving screen
                        // has to read it back as a String to get the value.
                        intent.putExtra("type", "0");
                        intent.setClass(context, ShowAllShoppingActivity.class);
                        context.startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent();
                        intent1.putExtra("title", "餐饮美食");
                        intent1.putExtra("type", "15");
                        intent1.setClass(context, ShowAllRestaurantActivity.class);
                        context.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent();
                        intent2.putExtra("title", "酒店客栈");
                        intent2.putExtra("type", "16");
                        intent2.setClass(context, ShowAllHotelActivity.class);
                        context.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent();
                        intent3.putExtra("type", "17");
                        // Instead of a title, this case tells the target where it was opened from
                        // by passing ShoppingFragment's simple class name.
                        intent3.putExtra("from", ShoppingFragment.class.getSimpleName());
                        intent3.setClass(context, TourismCommodityActivity.class);
                        context.startActivity(intent3);
                        break;
                    case 4:
                        // Opens the target with no extras at all.
                        context.startActivity(new Intent(context, ScenicPlayActivity.class));
                        break;

                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Only titles is counted, so the number of cells follows that array.
        return titles.length;
    }

    /**
     * Caches the three child views, looked up once per inflated row.
     */
    static class TwoViewHolder extends RecyclerView.ViewHolder{

        ImageView img_view;
        TextView txt_title;
        LinearLayout btn_linear;

        public TwoViewHolder(View itemView) {
            super(itemView);
            img_view= (ImageView) itemView.findViewById(R.id.img_view);
            txt_title= (TextView) itemView.findViewById(R.id.txt_title);
            // The whole LinearLayout, not just the image, is the tap target.
            btn_linear= (LinearLayout) itemView.findViewById(R.id.btn_linear);
        }
    }

}
