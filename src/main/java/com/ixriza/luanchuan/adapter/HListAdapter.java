/*
 * Binds a list of strings to a horizontal RecyclerView of text items and keeps one
 * selectedPosition that decides each item's colour. The selection changes only through
 * notifyDataSetChanged(int), which stores the new index and rebinds every item. A tap does not
 * select anything by itself; it only reports the position, so a caller that wants the tapped item
 * highlighted calls notifyDataSetChanged(int) from its listener.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

import java.util.List;

/**
 * 店铺商品分类：the category names in a horizontal strip; the selected one is shown in the
 * theme colour. A tap reports the position to the OnItemClickListener.
 */
public class HListAdapter extends RecyclerView.Adapter<HListAdapter.ItemViewHolder> {

    private List<String> list;
    private Context mContext;
    /**
     * Index into list; a value outside 0 to size minus 1, such as -1, leaves every item in the
     * normal text colour.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public HListAdapter(List<String> list, Context context, int selectedPosition) {
        this.list = list;
        mContext = context;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Marks the category at position as the selected one and redraws the strip.
     */
    public void notifyDataSetChanged(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_h_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position));
        // Each bind sets the colour in both cases, so a recycled view never keeps the highlight of
        // the item it showed before.
        holder.tv_name.setTextColor(ContextCompat.getColor(mContext,
                position == selectedPosition ? R.color.colorPrimary : R.color.app_text_color));
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored; the reported position is the one
                // captured when the item was last bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ItemViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_hlist_name);
        }
    }
}
