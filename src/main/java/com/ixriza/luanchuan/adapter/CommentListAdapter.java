/*
 * Shows comments in a RecyclerView, pairing each review with a summary of the ordered product. The
 * review part has a name, star score, date and optional text; the product part has an image,
 * title, item count and total price. onCreateViewHolder inflates one row layout and the static
 * ViewHolder caches its views. onBindViewHolder then fills them from the MyComment.Result at that
 * position.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.MyComment;
import com.ixriza.luanchuan.view.StarBar;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backed directly by the caller's list; getItemCount reads its current size each time.
     */
    private List<MyComment.Result> mAllBillList;

    public CommentListAdapter(Context mContext, List<MyComment.Result> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_comment, null, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.comment_name.setText(mAllBillList.get(position).getUserName());
        holder.starBar.setStarMark(mAllBillList.get(position).getScore());
        // Set on every bind, so the bar stays display-only whatever the layout configures.
        holder.starBar.setIfCouldRemark(false);
        holder.comment_date.setText(mAllBillList.get(position).getCreateTime());

        // Rows with empty or null content hide the text view entirely. The VISIBLE branch restores
        // it when a recycled row gets a comment again.
        if(!TextUtils.isEmpty(mAllBillList.get(position).getCommentContent())){
            holder.comment_conten.setVisibility(View.VISIBLE);
            holder.comment_conten.setText( mAllBillList.get(position).getCommentContent());
        }else{
            holder.comment_conten.setVisibility(View.GONE);
        }
        // The stored image value is a path relative to a fixed server base. It is appended to that
        // prefix and then parsed into a Uri for the drawee view.
        holder.product_icon.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+mAllBillList.get(position).getOrderimg()));
        holder.product_name.setText(mAllBillList.get(position).getTitle());
        // Wraps the count in the label text, so a count of 3 yields "共3件商品".
        holder.product_total_number.setText("共"+mAllBillList.get(position).getCommodityNum()+"件商品");
        // The price is appended unchanged after the total label and ¥ sign, so 12.5 shows as
        // "合计：¥12.5".
        holder.product_total_money.setText("合计：¥"+mAllBillList.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView comment_name;
        TextView comment_date;
        TextView comment_conten;
        StarBar starBar;
        SimpleDraweeView product_icon;
        TextView product_name;
        TextView product_total_number;
        TextView product_total_money;
        public ViewHolder(View itemView) {
            super(itemView);
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            starBar = (StarBar) itemView.findViewById(R.id.starBar);
            comment_date = (TextView) itemView.findViewById(R.id.comment_date);
            comment_conten = (TextView) itemView.findViewById(R.id.comment_conten);
            product_icon = (SimpleDraweeView) itemView.findViewById(R.id.product_icon);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_total_number = (TextView) itemView.findViewById(R.id.product_total_number);
            product_total_money = (TextView) itemView.findViewById(R.id.product_total_money);
        }
    }

}
