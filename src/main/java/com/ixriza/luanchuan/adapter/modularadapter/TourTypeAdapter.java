/*
 * Displays TourTypeListModel items as text-only rows showing the title, the date part of the add
 * date and the browse count. A tap opens NetworkSchoolDetailsActivity. onBindViewHolder stores
 * both the row index and the model object in the holder. The click handler uses the stored model
 * rather than the index, packs it into a Bundle as a Serializable under "mode", and starts the
 * activity with that Bundle.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.regionservice.NetworkSchoolDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.TourTypeListModel;

import java.util.List;

public class TourTypeAdapter extends RecyclerView.Adapter<TourTypeAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<TourTypeListModel> noticeDataModels;

    public TourTypeAdapter(Context context, List<TourTypeListModel> noticeDataModels) {
        this.mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_tour_type_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // Keeps the bound model in the holder, so onClick sends exactly the object this row shows
        // and does not look the list up again.
        holder.tourTypeListModel = noticeDataModels.get(position);
        holder.id_name.setText(noticeDataModels.get(position).getTitle());
        // Keeps the first ten characters of the add date. A 19-character timestamp loses its last
        // nine characters. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        String time = noticeDataModels.get(position).getAddDate().substring(0, 10);
        holder.id_time_text.setText(time);
        // The browse count from getBrowser() is passed to setText without a label.
        holder.id_read_text.setText(noticeDataModels.get(position).getBrowser());
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        TextView id_name;
        TextView id_time_text;
        TextView id_read_text;
        LinearLayout root_layout;
        /**
         * Set on every bind. It is null only if the holder is tapped before its first bind.
         */
        private TourTypeListModel tourTypeListModel;

        public ChooseTimeViewHolder(View view) {
            super(view);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_time_text = (TextView) view.findViewById(R.id.id_time_text);
            id_read_text = (TextView) view.findViewById(R.id.id_read_text);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root_layout:

                    Intent intent = new Intent(mContext, NetworkSchoolDetailsActivity.class);
                    Bundle mBundle = new Bundle();
                    // putSerializable only accepts a Serializable value, so TourTypeListModel must
                    // implement it. The detail screen reads the object under the key "mode".
                    mBundle.putSerializable("mode", tourTypeListModel);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
