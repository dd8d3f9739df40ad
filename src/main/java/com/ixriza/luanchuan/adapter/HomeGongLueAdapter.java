/*
 * Binds HomeFoodBean entries into RecyclerView tiles, each showing the entry's image and title.
 * The tile at position 3 is restyled as a link tile that opens StrategyActivity. Every other tile
 * opens RaidersDetailsActivity with the id of the entry's getA() object. Each holder keeps the
 * position it was last bound to in a field that its click handler reads, so clicks act on whatever
 * onBindViewHolder last wrote. Each holder also keeps the layout's original styling so that
 * recycled tiles can be restored.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.StrategyActivity;
import com.ixriza.luanchuan.activity.regionservice.RaidersDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import java.util.List;

public class HomeGongLueAdapter extends RecyclerView.Adapter<HomeGongLueAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<HomeFoodBean> mHomeGongLueList;

    public HomeGongLueAdapter(Context context, List<HomeFoodBean> mlist) {
        mContext = context;
        this.mHomeGongLueList = mlist;
    }

    @Override
    public HomeGongLueAdapter.ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gonglue_rc, parent, false);
        ChooseTimeViewHolder chooseTimeViewHolder = new ChooseTimeViewHolder(view);
        return chooseTimeViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // Stored so onClick knows which entry this tile shows. It is overwritten each time a
        // recycled holder is rebound.
        holder.position = position;
        // The fourth tile is a "see more" entry leading to the full strategy list
        if (position == 3) {
            // The list entry at index 3 is never shown: neither its image nor its title is used,
            // and tapping that tile ignores its data.
            holder.item_gonglue_img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_backgroun_more));
            holder.itme_name_gonglue.setText("查看更多>>");
            holder.itme_name_gonglue.setTextColor(mContext.getResources().getColor(R.color.home_tv_green));
            holder.itme_name_gonglue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_backgroun_more));
        } else {
            // Restores the styling captured in the holder's constructor. A recycled holder may
            // last have been bound at position 3 and would otherwise keep the link tile's
            // backgrounds and green text.
            holder.item_gonglue_img.setBackgroundDrawable(holder.defaultImgBackground);
            holder.itme_name_gonglue.setBackgroundDrawable(holder.defaultNameBackground);
            holder.itme_name_gonglue.setTextColor(holder.defaultNameColors);
            holder.item_gonglue_img.setImageURI(mHomeGongLueList.get(position).getImg_Url());
            holder.itme_name_gonglue.setText(mHomeGongLueList.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return mHomeGongLueList.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        RelativeLayout root_layout;
        Drawable defaultImgBackground;
        Drawable defaultNameBackground;
        ColorStateList defaultNameColors;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_gonglue_img = view.findViewById(R.id.item_gonglue_img);
            itme_name_gonglue = view.findViewById(R.id.itme_name_gonglue);
            root_layout=view.findViewById(R.id.root_layout);
            // A snapshot of the inflated layout's own backgrounds and text colors, taken before
            // any binding changes them. onBindViewHolder uses it to undo the link-tile styling.
            defaultImgBackground = item_gonglue_img.getBackground();
            defaultNameBackground = itme_name_gonglue.getBackground();
            defaultNameColors = itme_name_gonglue.getTextColors();
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.root_layout) {
                // Uses the same position test as onBindViewHolder. Tile 3 opens the full list, and
                // any other tile opens details for the entry at the recorded position.
                if (position != 3) {
                    Intent raiders = new Intent(mContext, RaidersDetailsActivity.class);
                    raiders.putExtra("id", mHomeGongLueList.get(position).getA().getId());
                    mContext.startActivity(raiders);
                } else {
                    Intent strategy = new Intent(mContext, StrategyActivity.class);
                    mContext.startActivity(strategy);
                }
            }

        }
    }
}
