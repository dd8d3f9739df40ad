/*
 * Binds HomeFoodBean entries to RecyclerView cards showing the image, title, user name and the
 * first ten characters of the add time. Each JingViewHolder records the position it was last bound
 * to. Its click handler, set once in the constructor, uses that stored position to open
 * BestPlayDetails with the id taken from the item's getA() object.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.BestPlayDetails;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.GlideUtils;

import java.util.List;

/**
 * 最佳玩法适配器
 */

public class BestPlayAdapter  extends RecyclerView.Adapter<BestPlayAdapter.JingViewHolder>{
    private Context mContext ;
    private List<HomeFoodBean> mHomeFoodList;
    public BestPlayAdapter(Context mConotext,List<HomeFoodBean> mHomeFoodList){
        this.mContext = mConotext;
        this.mHomeFoodList = mHomeFoodList;
    }
    @Override
    public JingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout params from the
        // item XML, while RecyclerView still does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_best_play,parent,false);
        JingViewHolder viewHolder = new JingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JingViewHolder viewHolder, int position) {
        // The holder keeps the bound position because its click listener is attached only once, in
        // the constructor, and must know which item the holder shows now.
        viewHolder.position = position;
        GlideUtils.load(mContext,mHomeFoodList.get(position).getImg_Url(),viewHolder.item_lost_img);
        viewHolder.itme_name_lost.setText(mHomeFoodList.get(position).getTitle());
        viewHolder.txt_zuo.setText(mHomeFoodList.get(position).getUser_Name());
        // substring(0,10) needs an add-time string of at least ten characters. A shorter one
        // throws StringIndexOutOfBoundsException, and a longer one is cut after its tenth
        // character.
        viewHolder.txt_time.setText(mHomeFoodList.get(position).getAdd_Time().substring(0,10));
    }
    @Override
    public int getItemCount() {
        return mHomeFoodList.size();
    }
    /**
     * This is an inner, non-static class so that onClick can read the adapter's mContext and
     * mHomeFoodList.
     */
    class JingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView item_lost_img;
        TextView itme_name_lost;
        TextView txt_zuo;
        TextView txt_time;
        RelativeLayout id_real_layout;
        private int position;
        public JingViewHolder(View view) {
            super(view);
            item_lost_img = (SimpleDraweeView) view.findViewById(R.id.item_lost_img);
            itme_name_lost = (TextView) view.findViewById(R.id.itme_name_lost);
            txt_zuo = (TextView) view.findViewById(R.id.txt_zuo);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            id_real_layout = (RelativeLayout) view.findViewById(R.id.id_real_layout);
            // One listener is set per holder here, rather than a new one on every bind.
            id_real_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Only the card layout registers this listener, so the switch has a single case.
            switch (view.getId()){
                case R.id.id_real_layout :
                    Intent intent  = new Intent(mContext, BestPlayDetails.class);
                    // getA() must return non-null, or this line throws NullPointerException.
                    intent.putExtra("id",mHomeFoodList.get(position).getA().getId());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
