/*
 * Displays InvestmentListModel items as rows with an image, a title and an abstract, and opens
 * InvestDetailsActivity for the tapped item. The constructor takes the list and one title string,
 * and every row shares both. onBindViewHolder fills the views and stores the row index in the
 * holder. The click handler uses that index to send the item's id, and it sends the adapter-wide
 * title as "name".
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.regionservice.InvestDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.InvestmentListModel;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<InvestmentListModel> noticeDataModels;
    /**
     * A single title for the whole list. No row displays it. Every click sends it as the "name"
     * extra.
     */
    private String title;

    public InvestmentAdapter(Context context, List<InvestmentListModel> noticeDataModels, String title) {
        this.mContext = context;
        this.noticeDataModels = noticeDataModels;
        this.title = title;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.investment_item_layout, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // getImagePath holds a relative path. The full URI is a fixed server prefix followed by
        // that path, so a path "a/b.jpg" becomes prefix + "a/b.jpg". If the path is null, string
        // concatenation adds the text "null".
        holder.item_notice_img.setImageURI(Uri.parse("http://www.travelportal.example/lyfw/" + noticeDataModels.get(position).getImagePath()));
        holder.itme_name.setText(noticeDataModels.get(position).getTitle());
        holder.id_content_text.setText(noticeDataModels.get(position).getContentAbstract());
    }

    @Override
    public int getItemCount() {
        // One row per model. An empty list shows nothing.
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_notice_img;
        TextView itme_name;
        TextView id_content_text;
        LinearLayout root_layout;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_notice_img = (SimpleDraweeView) view.findViewById(R.id.item_notice_img);
            itme_name = (TextView) view.findViewById(R.id.itme_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            // The whole row is the tap target. The title and abstract views have no listeners of
            // their own.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext, InvestDetailsActivity.class);
                    // The same index that onBindViewHolder stored picks the id. The detail screen
                    // then receives both this id and the shared title.
                    intent.putExtra("id", noticeDataModels.get(position).getId());
                    intent.putExtra("name", title);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
