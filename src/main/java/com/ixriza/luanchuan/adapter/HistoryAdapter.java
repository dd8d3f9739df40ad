/*
 * Backs a ListView with HomeFoodBean items and reuses recycled rows through a ViewHolder stored as
 * the row's tag. For each row it sets the title, shows the first address parsed from Img_Url in a
 * Fresco SimpleDraweeView or hides that view, and renders the content field as HTML.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

/**
 * 本地简介/历史/地理：each article with its title, its first picture (hidden when it has none)
 * and its HTML text shown as styled text.
 */
public class HistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeFoodBean> mList;

    public HistoryAdapter(Context context, List<HomeFoodBean> list) {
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
        // Row ids are the positions themselves, so an id names a row slot, not a particular
        // article.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            holder = new ViewHolder();
            holder.history_title = (TextView) convertView.findViewById(R.id.history_title);
            holder.history_img = (SimpleDraweeView) convertView.findViewById(R.id.history_img);
            holder.history_content = (TextView) convertView.findViewById(R.id.history_content);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its holder, so every view below is set again for the new item.
            holder = (ViewHolder) convertView.getTag();
        }
        HomeFoodBean item = mList.get(position);
        holder.history_title.setText(item.getTitle());
        // Img_Url holds complete addresses; the first one is shown.
        List<String> images = ListUtils.getStringToList(item.getImg_Url());
        // A null list, an empty list or an empty first entry hides the image; because GONE is set
        // explicitly, a recycled row cannot keep the previous article's picture.
        if (images != null && images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
            holder.history_img.setVisibility(View.VISIBLE);
            holder.history_img.setImageURI(images.get(0));
        } else {
            holder.history_img.setVisibility(View.GONE);
        }
        String content = item.getContent();
        // Null or empty content becomes an empty string instead of going to Html.fromHtml;
        // otherwise tags such as <b> turn into styled text.
        holder.history_content.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        return convertView;
    }

    static class ViewHolder {
        TextView history_title;
        SimpleDraweeView history_img;
        TextView history_content;
    }
}
