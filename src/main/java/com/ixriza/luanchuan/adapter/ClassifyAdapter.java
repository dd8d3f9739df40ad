/*
 * Binds a list of ClassifyModel places to RecyclerView rows and routes taps back to the host
 * through two callback interfaces. Each row shows a title, an address, a 1-based sequence number,
 * a distance and, optionally, a phone line. Each ChooseTimeViewHolder listens for clicks on its
 * row layout, arrow image and phone text, and reports the row position it was last bound to. The
 * phone line appears only when setPhoneShow(true) was called before binding, and changing it later
 * only affects rows as they are rebound.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ClassifyModel;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so when the host changes this list it must also call the adapter's notify
     * methods for the rows to update.
     */
    private List<ClassifyModel> noticeDataModels;
    private OnItemClickListener onItemClickListener;
    private OnPhoneCallListener onPhoneCallListener;
    //是否显示电话
    private boolean phoneShow = false;

    public ClassifyAdapter(Context context, List<ClassifyModel> noticeDataModels) {
        this.mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    public void setPhoneShow(boolean phoneShow) {
        this.phoneShow = phoneShow;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_listview_item_layout, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, final int position) {
        // Holders are recycled across rows, so the position is refreshed on every bind; the click
        // handlers read it to tell listeners which row was tapped.
        holder.position = position;

        holder.id_name.setText(noticeDataModels.get(position).getTitle());
        holder.id_content_text.setText("地址：" + noticeDataModels.get(position).getAddress());
        // Displays a 1-based index, so the row at position 0 shows "1".
        holder.id_sequence.setText((position + 1) + "");
        // Values of 1 or more are shown as returned with " km". Smaller values are scaled to
        // metres, so 0.5 becomes 0.5 × 1000 followed by " m".
        if (noticeDataModels.get(position).getJLkm() >= 1) {
            holder.id_distance.setText(noticeDataModels.get(position).getJLkm() + " km");
        } else {
            holder.id_distance.setText(noticeDataModels.get(position).getJLkm() * 1000 + " m");
        }

        if (phoneShow) {
            holder.tv_phone.setVisibility(View.VISIBLE);
            String phone = noticeDataModels.get(position).getPhone();
            // A missing phone or the literal text "null" is blanked, so the label still shows but
            // with nothing after it.
            if (TextUtils.isEmpty(phone) || phone.equalsIgnoreCase("null")) {
                phone = "";
            }
            holder.tv_phone.setText("电话：" + phone);
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no space in the row.
            holder.tv_phone.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPhoneCallListener(OnPhoneCallListener onPhoneCallListener) {
        this.onPhoneCallListener = onPhoneCallListener;
    }

    /**
     * The host implements this to react to taps: onMapClickup for the row body and onToNavigation
     * for the arrow image, each given the bound position.
     */
    public interface OnItemClickListener {
        void onToNavigation(int position);

        void onMapClickup(int position);
    }

    /**
     * Optional callback for taps on the phone line; when none is set, those taps do nothing.
     */
    public interface OnPhoneCallListener {
        /**
         * 电话
         *
         * @param position 列表位置
         */
        void onPhoneCall(int position);
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image_jiantou;
        TextView id_name;
        TextView id_content_text;
        TextView id_distance;
        TextView id_sequence;
        TextView tv_phone;
        LinearLayout root_layout;
        String jingweidu;

        /**
         * Copied from the adapter position in onBindViewHolder, and stays at its default of 0
         * until the first bind.
         */
        private int position;

        public ChooseTimeViewHolder(View view) {
            super(view);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            id_distance = (TextView) view.findViewById(R.id.id_distance);
            id_sequence = (TextView) view.findViewById(R.id.id_sequence);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);

            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
            // All three clickable views share this holder as their listener, and onClick tells
            // them apart by view id.
            root_layout.setOnClickListener(this);
            image_jiantou = (ImageView) view.findViewById(R.id.image_jiantou);
            image_jiantou.setOnClickListener(this);
            tv_phone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row and arrow cases call onItemClickListener directly, so setOnItemClickListener
            // must be called before the user can tap those views.
            switch (v.getId()) {
                case R.id.root_layout: //  定位到经纬度
                    onItemClickListener.onMapClickup(position);
                    break;
                case R.id.image_jiantou: //导航
                    onItemClickListener.onToNavigation(position);
                    break;
                case R.id.tv_phone: {
                    if (onPhoneCallListener != null) {
                        onPhoneCallListener.onPhoneCall(position);
                    }
                }
                break;
            }
        }
    }

}
