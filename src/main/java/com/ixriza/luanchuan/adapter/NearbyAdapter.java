/*
 * Binds LostarticleModel records to notice_service_item rows in a RecyclerView, with one image and
 * three text fields per row. The list comes in through the constructor and is never replaced. Rows
 * react to no taps.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.LostarticleModel;

import java.util.List;

//便民服务本地通知公告的适配器
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ChooseTimeViewHolder> {

    private Context mContext;
    private List<LostarticleModel> noticeDataModels;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size() on it.
     */
    public NearbyAdapter(Context context, List<LostarticleModel> noticeDataModels){
        mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so RecyclerView adds the view itself and the
        // layout's size parameters hold.
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_service_item, parent, false);
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
    	// The raw getImgUrl value is appended straight to a base address under lyfw, with no list
    	// parsing, unlike the XianLu adapters.
    	holder.item_notice_img.setImageURI(Uri.parse("http://www.tourism-portal.example/lyfw/"+noticeDataModels.get(position).getImgUrl()));
        // The remark goes into itme_name_notice and the title into id_name, so the view ids do not
        // match the fields they show.
        holder.itme_name_notice.setText(noticeDataModels.get(position).getRemark());
        holder.id_name.setText(noticeDataModels.get(position).getTitle());
        holder.id_content_text.setText(noticeDataModels.get(position).getContents());
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    
    /**
     * As a non-static inner class, the holder keeps a reference to its adapter, though it uses
     * none of the adapter's fields.
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder{
        TextView itme_name_notice,id_name,id_content_text;
        SimpleDraweeView item_notice_img;
        public ChooseTimeViewHolder(View view) {
            super(view);
            item_notice_img=(SimpleDraweeView)view.findViewById(R.id.item_notice_img);
            itme_name_notice = (TextView) view.findViewById(R.id.itme_name_notice);
            id_name = (TextView) view.findViewById(R.id.id_name);
            id_content_text = (TextView) view.findViewById(R.id.id_content_text);
        }
    }

  
}
