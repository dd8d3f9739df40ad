/*
 * Lists guide services as RecyclerView rows with an image, name, price, rating count, score and an
 * HTML description decoded from URL encoding. Taps go to an optional callback that receives the
 * item and its position. Holders are marked not recyclable on every bind, and the parts of the
 * shared layout that list tourism types and comments are hidden.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.GuideItemBean;
import com.ixriza.luanchuan.callback.OnListItemCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.net.URLDecoder;
import java.util.List;

public class GuideListAdapter extends RecyclerView.Adapter<GuideListAdapter.ViewHolder> {
    private List<GuideItemBean> mAllBillList;
    private OnListItemCallBack onListItemCallBack;
    private Context mContext;

    /**
     * With this constructor the callback stays null, so taps on rows do nothing.
     */
    public GuideListAdapter(Context mContext, List<GuideItemBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    public GuideListAdapter(Context mContext, List<GuideItemBean> mAllBillList, OnListItemCallBack onListItemCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.onListItemCallBack = onListItemCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_list_guide, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marking the holder not recyclable keeps RecyclerView from reusing it for other positions
        // once it scrolls away.
        holder.setIsRecyclable(false);
        // These views belong to a shared layout and are hidden on every bind, before the data
        // check, so they stay hidden even for null items.
        holder.ll_tourism_type.setVisibility(View.GONE);
        holder.iv_tourism_type.setVisibility(View.GONE);
        holder.tv_tourism_type.setVisibility(View.GONE);
        holder.tv_comments.setVisibility(View.GONE);
        // For a null item the visible fields are left as they are and no click listener is set.
        if (mAllBillList != null && mAllBillList.get(position) != null) {
            // The image address is a fixed server prefix plus the first entry of the list that
            // ListUtils builds from the image field; that list must not be empty.
            holder.item_jingqu_img.setImageURI(Uri.parse("http://www.travelguide.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
            holder.name.setText(mAllBillList.get(position).getName());
            holder.guide_price.setText("¥" + mAllBillList.get(position).getSalePrice());
            holder.tv_comment_num.setText("已有" + mAllBillList.get(position).getCount() + "人评价");
            holder.tv_comment_score.setText(mAllBillList.get(position).getScore() + "分");
            // The description is URL-decoded as UTF-8 and then rendered as HTML. For example,
            // "%3Cb%3EHi%3C%2Fb%3E" becomes "<b>Hi</b>" and shows as bold "Hi". If decoding
            // throws, including for a null value, the description stays an empty string.
            String intro = "";
            try {
                intro = URLDecoder.decode(mAllBillList.get(position).getServiceContent(),"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.jianjie.setText(Html.fromHtml(intro));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onListItemCallBack != null){
                        onListItemCallBack.onClick(mAllBillList.get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the bind, this does not check for a null list, so the list must be non-null
        // whenever the adapter is queried.
        return mAllBillList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView item_jingqu_img;
        TextView name;
        TextView jianjie;
        TextView guide_price;
        RelativeLayout rootView;
        TextView tv_comment_num;
        TextView tv_comment_score;
        TextView tv_tourism_type;
        ImageView iv_tourism_type;
        LinearLayout ll_tourism_type;
        TextView tv_comments;

        public ViewHolder(View itemView) {
            super(itemView);
            item_jingqu_img = (SimpleDraweeView) itemView.findViewById(R.id.item_jingqu_img);
            name = (TextView) itemView.findViewById(R.id.name);
            jianjie = (TextView) itemView.findViewById(R.id.jianjie);
            guide_price = (TextView) itemView.findViewById(R.id.guide_price);
            rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
            tv_comment_num = (TextView) itemView.findViewById(R.id.tv_comment_num);
            tv_comment_score = (TextView) itemView.findViewById(R.id.tv_comment_score);
            tv_tourism_type = (TextView) itemView.findViewById(R.id.tv_tourism_type);
            iv_tourism_type = (ImageView) itemView.findViewById(R.id.iv_tourism_type);
            ll_tourism_type = (LinearLayout) itemView.findViewById(R.id.ll_tourism_type);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
        }
    }
}
