/*
 * A RecyclerView version of the shared comment row layout, fed with CommentItemBean entries. Each
 * row shows the commented object's name, a date, the text, a star score and an image. The static
 * ViewHolder caches the views once per inflated row, and onBindViewHolder overwrites them all each
 * time so recycled rows keep no stale values.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.view.CircleImageView;
import com.ixriza.luanchuan.view.StarBar;

import java.util.List;

public class CommentRListAdapter extends RecyclerView.Adapter<CommentRListAdapter.ViewHolder> {

    private Context mContext;
    private List<CommentItemBean> mList;

    public CommentRListAdapter(Context mContext, List<CommentItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_comment_currency, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Puts the commented object's name in the name slot, whereas CommentAdapter shows the user
        // name for the same bean and layout.
        AdapterUtils.setString(holder.comment_name,mList.get(position).getCommentObjectName());
        AdapterUtils.setString(holder.comment_date,mList.get(position).getCreateTime());
        AdapterUtils.setString(holder.comment_conten,mList.get(position).getCommentContent());

        // The image path is relative, so it is joined to the fixed server base before being parsed
        // into a Uri.
        holder.more_logo.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+mList.get(position).getImage()));
        // Only the score is set here; the bar's remark setting is not changed by this adapter.
        holder.starBar.setStarMark(mList.get(position).getScore());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView comment_name;
        TextView comment_date;
        TextView comment_conten;
        StarBar starBar;
        CircleImageView more_logo;
        public ViewHolder(View itemView) {
            super(itemView);
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            comment_date = (TextView) itemView.findViewById(R.id.comment_date);
            comment_conten = (TextView) itemView.findViewById(R.id.comment_conten);
            more_logo = (CircleImageView) itemView.findViewById(R.id.more_logo);
            starBar=(StarBar) itemView.findViewById(R.id.starBar);
        }
    }

}
