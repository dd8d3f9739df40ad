/*
 * Feeds a ListView from a list of LostarticleModel notices using the convert-view pattern. getView
 * inflates a row only when no recycled row is offered and stores the row's looked-up views in a
 * ViewHolder tag. Later calls reuse that holder and only refill the picture, title and remark.
 * getCount reads the list directly, so the list given to the constructor must not be null.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

/**
 * 失物招领列表：each notice with its picture, title and remark. Rows have no click action.
 */
public class ShiWuZhaoLingListAdapter extends BaseAdapter {

    private Context mContext;
    private List<LostarticleModel> mList;

    public ShiWuZhaoLingListAdapter(Context context, List<LostarticleModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with a notice when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root the inflated row's own layout params are dropped, and the ListView
            // supplies its defaults.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shiwu_zhaoling, null);
            holder = new ViewHolder();
            holder.swzl_img = (SimpleDraweeView) convertView.findViewById(R.id.swzl_img);
            holder.swzl_title = (TextView) convertView.findViewById(R.id.swzl_title);
            holder.swzl_remark = (TextView) convertView.findViewById(R.id.swzl_remark);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById runs again.
            holder = (ViewHolder) convertView.getTag();
        }
        LostarticleModel item = mList.get(position);
        // Relative picture path joined to the service site's picture base.
        holder.swzl_img.setImageURI(Uri.parse("http://www.api.example/lyfw/" + item.getImgUrl()));
        holder.swzl_title.setText(item.getTitle());
        holder.swzl_remark.setText(item.getRemark());
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView swzl_img;
        TextView swzl_title;
        TextView swzl_remark;
    }
}
