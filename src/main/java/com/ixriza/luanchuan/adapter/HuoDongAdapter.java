/*
 * Shows HomeFoodBean items in a RecyclerView, each with an image loaded through GlideUtils and the
 * title text. Each holder records the position it was last bound to. A tap on the row's root
 * layout uses that position to open HotDetailsActivity, passing the id from the item's getA()
 * object as the extra "id".
 */
package com.ixriza.luanchuan.adapter;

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
import com.ixriza.luanchuan.activity.homeactivity.HotDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.GlideUtils;

import java.util.List;

public class HuoDongAdapter extends RecyclerView.Adapter<HuoDongAdapter.HuoDongViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so getItemCount, binding and taps all read the caller's current list
     * contents.
     */
    private List<HomeFoodBean> mHomeFoodList;

    public HuoDongAdapter(Context mConotext, List<HomeFoodBean> mHomeFoodList) {
        this.mContext=mConotext;
        this.mHomeFoodList=mHomeFoodList;
    }

    @Override
    public HuoDongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.huodong_list_item,parent,false);
       HuoDongViewHolder liveVideoHolder=new HuoDongViewHolder(view);
        return liveVideoHolder;
    }

    @Override
    public void onBindViewHolder(final HuoDongViewHolder holder,final int position) {
        // Rebinding overwrites the stored position, so a recycled holder's tap opens the item it
        // now shows rather than an earlier one.
        holder.position =position;
        GlideUtils.load(mContext, mHomeFoodList.get(position).getImg_Url(), holder.item_food_gridview);

        holder.item_name_gridview.setText(mHomeFoodList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mHomeFoodList.size();
    }
    class HuoDongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView item_food_gridview;
        TextView  item_name_gridview;
        TextView  item_name_zhaiyao;
        LinearLayout root_layout;
        private int position;
        public HuoDongViewHolder(View view) {
            super(view);
            item_food_gridview= (SimpleDraweeView) view.findViewById(R.id.item_food_gridview);
            item_name_gridview= (TextView) view.findViewById(R.id.item_name_gridview);
            item_name_zhaiyao=(TextView)view.findViewById(R.id.item_name_zhaiyao);
            root_layout=(LinearLayout)view.findViewById(R.id.root_layout);
            // The holder itself is the click listener. It is registered once, when the holder is
            // created, and not on every bind.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(R.id.root_layout==v.getId()){
                //活动
                Intent intent = new Intent(mContext, HotDetailsActivity.class);
                // The id comes from the nested getA() object, not from the HomeFoodBean itself.
                // The extra key is lower-case "id".
                intent.putExtra("id",mHomeFoodList.get(position).getA().getId());
                mContext.startActivity(intent);
            }
        }
    }
}
