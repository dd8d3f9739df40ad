/*
 * Displays HomeFoodBean entries in a RecyclerView as rows with an image and a title, and opens
 * ZiXunHotDetailsActivity when a row is tapped. RecyclerView calls onCreateViewHolder to inflate
 * home_hotspot_item and cache its child views in a holder. It then calls onBindViewHolder to fill
 * those views and store the row index in the holder. The holder's click handler reads that index
 * back from the same list to choose the id it sends on. The list is kept by reference, not copied.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.ZiXunHotDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import java.util.List;

public class HomeZiXunAdapter extends RecyclerView.Adapter<HomeZiXunAdapter.HuoDongViewHolder> {

    private Context mContext;
    private List<HomeFoodBean> mHomeFoodList;

    public HomeZiXunAdapter(Context mConotext, List<HomeFoodBean> mHomeFoodList) {
        this.mContext = mConotext;
        this.mHomeFoodList = mHomeFoodList;
    }

    @Override
    public HuoDongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_hotspot_item, parent, false);
        HuoDongViewHolder holder = new HuoDongViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HuoDongViewHolder holder, int position) {
        // Stores the index so that onClick can find the same list entry that filled this row.
        holder.position = position;
        // The bean's image value goes to the Drawee view as it is, with no server prefix added.
        holder.bill_product_icon.setImageURI(mHomeFoodList.get(position).getImg_Url());
        holder.id_name.setText(mHomeFoodList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mHomeFoodList.size();
    }

    /**
     * Holds the views of one row and handles taps on its root layout.
     */
    class HuoDongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView bill_product_icon;
        TextView id_name;
        TextView id_browse_number;
        LinearLayout root_layout;

        public HuoDongViewHolder(View view) {
            super(view);
            bill_product_icon = (SimpleDraweeView) view.findViewById(R.id.bill_product_icon);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_browse_number = (TextView) view.findViewById(R.id.id_browse_number);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            // Only the root layout is given this listener, so the switch in onClick needs just the
            // root_layout case.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext,ZiXunHotDetailsActivity.class);
                    // The id is read from the bean's nested getA() object, so that object must be
                    // non-null or the tap throws.
                    intent.putExtra("id",mHomeFoodList.get(position).getA().getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
