/*
 * Shows NoticeDataModel records in a RecyclerView and opens NotifyDetailsActivity with the item id
 * when a row is tapped. Each row shows the title, contacts, remark and an image. A single click
 * listener is attached once per holder in its constructor, so the holder remembers the position it
 * was last bound to. The click handler reads that stored position against the adapter's list and
 * context, which is why the holder is a non-static inner class.
 */
package com.ixriza.luanchuan.adapter;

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
import com.ixriza.luanchuan.activity.regionservice.NotifyDetailsActivity;
import com.ixriza.luanchuan.bean.NoticeDataModel;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<NoticeDataModel> noticeDataModels;

    public NoticeAdapter(Context context, List<NoticeDataModel> noticeDataModels){
        mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's layout size parameters are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_notice_item_layout, null, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
    	// The listener was set once when the holder was built, so this field is how it learns
    	// which row it now shows. Each bind overwrites it when the holder is reused.
    	holder.position = position;
        holder.itme_name_notice.setText(noticeDataModels.get(position).getTitle());
        holder.id_name.setText(noticeDataModels.get(position).getContacts());
        holder.id_content_text.setText(noticeDataModels.get(position).getRemark());
    	// The raw getImgUrl value is appended directly to the lyfw base address.
    	holder.lvye_img.setImageURI(Uri.parse("http://www.tourism-portal.example/lyfw/"+noticeDataModels.get(position).getImgUrl()));
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView itme_name_notice, id_name, id_content_text;
        LinearLayout root_layout;
    	SimpleDraweeView lvye_img;
        /**
         * Starts at 0 and stays there until the first bind, so a tap before binding would refer to
         * the first record.
         */
        private int position;

        public ChooseTimeViewHolder(View view) {
            super(view);
            itme_name_notice = (TextView) view.findViewById(R.id.itme_name_notice);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
            root_layout = (LinearLayout)view.findViewById(R.id.root_layout);
            lvye_img = (SimpleDraweeView)view.findViewById(R.id.lvye_img);
            // Only root_layout gets the holder as listener; taps on the other child views reach it
            // only if they fall within root_layout.
            root_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only root_layout is handled; any other id reaching this listener does nothing.
            switch (v.getId()){
                case R.id.root_layout:
                	Intent intent = new Intent(mContext, NotifyDetailsActivity.class);
                	// The id is read at tap time from the list at the stored position.
                	intent.putExtra("id", noticeDataModels.get(position).getId());
                	mContext.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

}
