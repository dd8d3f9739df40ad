/*
 * Shows MeiShiTypeModel entries as RecyclerView tabs, each one third of the display width, and
 * highlights the chosen tab. mPosition holds the chosen index; it comes from the constructor and
 * is changed through setChoosePositon, which rebinds every tab. A tap highlights the tapped tab at
 * once and reports its model and index to OnFoodTypeCallBack. The tap itself does not change
 * mPosition.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.callback.OnFoodTypeCallBack;

import java.util.List;

/**
 * desc  : 选择美食类型适配器
 */
public class ChooseFoodTypeAdapter extends RecyclerView.Adapter<ChooseFoodTypeAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<MeiShiTypeModel> typeList;
    private OnFoodTypeCallBack mOnFoodTypeCallBack;
    /**
     * Index of the highlighted tab. It is never bounds-checked, so a value outside the list
     * highlights no tab.
     */
    private int mPosition;
    private LinearLayout.LayoutParams params;

    public ChooseFoodTypeAdapter(Context context, List<MeiShiTypeModel> typeList, OnFoodTypeCallBack onConditionCallBack, int mPosition) {
        this.mContext = context;
        this.typeList = typeList;
        this.mPosition = mPosition;
        this.mOnFoodTypeCallBack = onConditionCallBack;

        // getDefaultDisplay().getWidth() gives the width in pixels. One LayoutParams of width/3 by
        // MATCH_PARENT is built here and reused by every tab; on a 1080-pixel-wide display, for
        // example, each tab is 360 pixels wide.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        params = new LinearLayout.LayoutParams(width / 3,
                LinearLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * Moves the highlight to a new index and rebinds every tab. The position is not range-checked.
     */
    public void setChoosePositon(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_foodtype, parent, false);
        ChooseTimeViewHolder viewHolder = new ChooseTimeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        // Recycling is turned off because binding only ever applies the highlight and never clears
        // it, so a reused holder could carry a highlight into another tab.
        holder.setIsRecyclable(false);
        holder.rl_item_time.setLayoutParams(params);
        holder.tv_item_time.setText(typeList.get(position).getConfigName());
        holder.rl_item_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The highlight is applied straight to this holder so the tap shows before any
                // rebind. The callback then receives the model and its index.
                holder.tv_item_time.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_meishi_top_item_bg));
                holder.tv_item_time.setTextColor(mContext.getResources().getColor(R.color.white));
                mOnFoodTypeCallBack.onClick(typeList.get(position), position);

            }
        });

        // Only the chosen tab is styled here; the other tabs keep the look from their layout.
        if (mPosition == position) {

            holder.tv_item_time.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_meishi_top_item_bg));
            holder.tv_item_time.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    class ChooseTimeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_item_time;
        TextView tv_item_time;

        public ChooseTimeViewHolder(View view) {
            super(view);
            rl_item_time = (RelativeLayout) view.findViewById(R.id.rl_item_time);
            tv_item_time = (TextView) view.findViewById(R.id.tv_item_time);
        }
    }
}
