/*
 * Displays PersonnelListModel entries as text-only rows. Each row shows a heading for the job
 * intention, followed by labelled lines for name, sex, region, years of work, education and update
 * date. Expected pay appears without a label. onCreateViewHolder inflates
 * activity_recruit_item_layout and caches eight TextViews. onBindViewHolder turns each model field
 * into a display string, applying a fixed mapping for sex and a placeholder for missing education.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.servicemodular.PersonnelListModel;

import java.util.List;

public class PersonnelAdapter extends RecyclerView.Adapter<PersonnelAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<PersonnelListModel> noticeDataModels;

    public PersonnelAdapter(Context context, List<PersonnelListModel> noticeDataModels) {
        this.mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_recruit_item_layout, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // The job intention is the row heading and has no label prefix.
        holder.id_name.setText(noticeDataModels.get(position).getJobIntention());
        holder.id_content_text.setText("姓名：" + noticeDataModels.get(position).getName());
        // Sex is a code. Only "0" maps to the male label. Every other value, including null, shows
        // the female label, because "0".equals(null) is false.
        if ("0".equals(noticeDataModels.get(position).getSex())) {
            holder.id_sex_text.setText("性别：男");
        } else {
            holder.id_sex_text.setText("性别：女");
        }
        // Values are appended after the labels as received. A null field would appear as the text
        // "null".
        holder.id_adderss_text.setText("地区：" + noticeDataModels.get(position).getRegistered());
        // The years value is placed between the label and a years suffix. A value of "3" therefore
        // reads as the label, then "3", then the suffix.
        holder.id_age_text.setText("工作年限：" + noticeDataModels.get(position).getWorkLife() + "年");
        String edu = noticeDataModels.get(position).getEducation();
        // Both a truly empty value and the literal string "null" in any case, such as "NULL", are
        // replaced by a placeholder before display.
        if (TextUtils.isEmpty(edu) || edu.equalsIgnoreCase("null")) {
            edu = "无";
        }
        holder.id_education_text.setText("学历：" + edu);
        // Expected pay goes into a view named id_distance, with no label or unit added.
        holder.id_distance.setText(noticeDataModels.get(position).getExpectMoney());
        String time = noticeDataModels.get(position).getAddDate();
        // The add date is shown unchanged after its label. Unlike the tour-type list, it is not
        // trimmed.
        holder.id_time_text.setText("更新日期：" + time);
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        LinearLayout root_layout;
        TextView id_name;
        TextView id_content_text;
        TextView id_sex_text;
        TextView id_adderss_text;
        TextView id_age_text;
        TextView id_education_text;
        TextView id_distance;
        TextView id_time_text;

        public ChooseTimeViewHolder(View view) {
            super(view);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            id_sex_text = (TextView) view.findViewById(R.id.id_sex_text);
            id_adderss_text = (TextView) view.findViewById(R.id.id_adderss_text);
            id_age_text = (TextView) view.findViewById(R.id.id_age_text);
            id_education_text = (TextView) view.findViewById(R.id.id_education_text);
            id_distance = (TextView) view.findViewById(R.id.id_distance);
            id_time_text = (TextView) view.findViewById(R.id.id_time_text);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
