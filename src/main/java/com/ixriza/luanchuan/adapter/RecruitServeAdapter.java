/*
 * Renders RecruitListModel entries in a RecyclerView as name, employer, pay, date, place and a
 * quantity, and opens JobDetailsActivity when a row is tapped. Binding copies the fields into text
 * views and stores the position in the holder. The holder's click handler reads the adapter's list
 * at that position to pass the entry's id. The list is held by reference and is not replaced by
 * any method shown here.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.regionservice.JobDetailsActivity;
import com.ixriza.luanchuan.bean.RecruitListModel;

import java.util.List;

public class RecruitServeAdapter extends RecyclerView.Adapter<RecruitServeAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<RecruitListModel> noticeDataModels;

    public RecruitServeAdapter(Context context, List<RecruitListModel> noticeDataModels) {
        mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_peesonnel_item_layout, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        // Kept for onClick, which uses it to find the tapped entry.
        holder.position = position;
        holder.id_name.setText(noticeDataModels.get(position).getName());//名称
        holder.id_content_text.setText(noticeDataModels.get(position).getEnterpriseName());//单位
        // Pay is shown with a "k" suffix, so a money value of 8 shows as "8k".
        holder.id_distance.setText(noticeDataModels.get(position).getMoney() + "k");//工资
        // Keeps the first ten characters of the add date; the string must be at least ten
        // characters long, or substring throws StringIndexOutOfBoundsException.
        String time = noticeDataModels.get(position).getAddDate().substring(0, 10);
        holder.id_time_text.setText(time);//时间
        holder.id_adderss_text.setText(noticeDataModels.get(position).getRegistered());//地址
        holder.id_age_text.setText(noticeDataModels.get(position).getQty());

    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView item_sv_img;
        TextView id_name;
        TextView id_content_text;
        TextView id_distance;
        TextView id_time_text;
        TextView id_adderss_text;
        TextView id_age_text;
        LinearLayout root_layout;
        private int position;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_sv_img = (SimpleDraweeView) view.findViewById(R.id.item_sv_img);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            id_distance = (TextView) view.findViewById(R.id.id_distance);
            id_time_text = (TextView) view.findViewById(R.id.id_time_text);
            id_adderss_text = (TextView) view.findViewById(R.id.id_adderss_text);
            id_age_text = (TextView) view.findViewById(R.id.id_age_text);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            // The listener is registered once per inflated view on the root layout, and the holder
            // serves as the listener.
            root_layout.setOnClickListener(this);

        }


        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(mContext, JobDetailsActivity.class);
                    // Only the entry's id is passed; the detail screen gets nothing else from this
                    // list.
                    intent.putExtra("id", noticeDataModels.get(position).getId());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
