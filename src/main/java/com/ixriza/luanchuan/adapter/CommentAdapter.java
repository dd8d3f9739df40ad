/*
 * Fills a ListView with CommentItemBean entries. Each row shows a user name, a creation time, the
 * comment text and a read-only star score. getView inflates a row only when no recycled view is
 * passed in, caches its child views in a ViewHolder stored as the view's tag, and rebinds the data
 * on every call.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.view.CircleImageView;
import com.ixriza.luanchuan.view.StarBar;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<CommentItemBean> mList;
    private Context mContext;
    public CommentAdapter(Context context,List<CommentItemBean> list) {
        this.mContext=context;
        this.mList=list;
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
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means no recycled row is available. Otherwise the holder saved in its
        // tag is reused, which avoids repeated findViewById lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_item_comment_currency, null);
            holder=new ViewHolder();
            convertView.setTag(holder);
            holder.comment_name=(TextView)convertView.findViewById(R.id.comment_name);
            holder.comment_date=(TextView)convertView.findViewById(R.id.comment_date);
            holder.comment_conten=(TextView)convertView.findViewById(R.id.comment_conten);
            holder.more_logo=(CircleImageView)convertView.findViewById(R.id.more_logo);

            holder.starBar=(StarBar)convertView.findViewById(R.id.starBar);
            // Done once per inflated row; recycled rows keep the read-only setting, so only the
            // score has to be reapplied below.
            holder.starBar.setIfCouldRemark(false);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        AdapterUtils.setString(holder.comment_name,mList.get(position).getUserName());
        AdapterUtils.setString(holder.comment_date,mList.get(position).getCreateTime());
        AdapterUtils.setString(holder.comment_conten,mList.get(position).getCommentContent());
        // Every field is rewritten on each call, so a recycled row never shows the previous item's
        // score or text.
        holder.starBar.setStarMark(mList.get(position).getScore());
        return convertView;
    }
    static class ViewHolder {
        TextView comment_name;
        TextView comment_date;
        TextView comment_conten;
        CircleImageView more_logo;
        StarBar starBar;
    }
}
