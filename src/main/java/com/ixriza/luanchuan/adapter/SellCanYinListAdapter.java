/*
 * Supplies an AdapterView with SellFoodItemBean rows, each showing the food name, a sale price,
 * and an original price drawn struck through. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.SellFoodItemBean;

import java.util.List;

/**
 * 美食界面列表item-botton
 */

public class SellCanYinListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SellFoodItemBean> mHomeJingQuList;

    public SellCanYinListAdapter(Context context, List<SellFoodItemBean> mHomeJingQuList) {
        mContext = context;
        this.mHomeJingQuList = mHomeJingQuList;
    }

    @Override
    public int getCount() {
        return mHomeJingQuList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeJingQuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row. It is inflated, and its holder is attached with
        // setTag. Otherwise the holder from the first inflation is reused, which requires every
        // recycled view to come from this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sell_food_list, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.price_new = (TextView) convertView.findViewById(R.id.price_new);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price_old = (TextView) convertView.findViewById(R.id.price_old);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mHomeJingQuList.get(position).getSignFoodName());
        holder.price_new.setText("\u00a5"+mHomeJingQuList.get(position).getSignFoodSalePrice());
        holder.price_old.setText("\u00a5"+mHomeJingQuList.get(position).getSignFoodPrice());
        // setFlags replaces the whole flag set of the paint with the strike-through flag alone,
        // rather than adding it to the existing flags.
        holder.price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    static class ViewHolder {
        TextView price_new;
        TextView name;
        TextView price_old;
    }
}
