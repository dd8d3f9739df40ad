/*
 * Displays PolicyListModel items as rows with an image, a title, an abstract and an author name.
 * When a row is tapped, it opens WebViewActivity with that item's title and full content. It
 * reuses investment_item_layout and adds the txt_name view. onBindViewHolder stores the row index.
 * The click handler uses that index to read the item again and send its content directly rather
 * than an id, so the web screen needs no extra lookup.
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
import com.ixriza.luanchuan.activity.WebViewActivity;
import com.ixriza.luanchuan.bean.servicemodular.PolicyListModel;

import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<PolicyListModel> noticeDataModels;

    public PolicyAdapter(Context context, List<PolicyListModel> noticeDataModels) {
        this.mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout must contain a txt_name view. Otherwise findViewById returns null and the
        // setText call in onBindViewHolder throws.
        View view = LayoutInflater.from(mContext).inflate(R.layout.investment_item_layout, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // The image URI is the fixed server prefix followed by the item's relative image path.
        holder.item_notice_img.setImageURI(Uri.parse("http://www.travelportal.example/lyfw/" + noticeDataModels.get(position).getImagePath()));
        holder.itme_name.setText(noticeDataModels.get(position).getTitle());
        holder.id_content_text.setText(noticeDataModels.get(position).getContentAbstract());
        // The author name comes from getUser_Name() and is shown unchanged.
        holder.txt_name.setText(noticeDataModels.get(position).getUser_Name());
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        SimpleDraweeView item_notice_img;
        TextView itme_name;
        TextView id_content_text;
        LinearLayout root_layout;
        TextView txt_name;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_notice_img = (SimpleDraweeView) view.findViewById(R.id.item_notice_img);
            itme_name = (TextView) view.findViewById(R.id.itme_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            root_layout.setOnClickListener(this);
            // The lookups are independent, so looking up txt_name after the listener is set does
            // not change behaviour.
            txt_name = (TextView) view.findViewById(R.id.txt_name);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Both the title and the whole content body travel in the Intent, so a very
                    // large content string makes the Intent large as well.
                    intent.putExtra("title", noticeDataModels.get(position).getTitle());
                    intent.putExtra("data", noticeDataModels.get(position).getContent());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
