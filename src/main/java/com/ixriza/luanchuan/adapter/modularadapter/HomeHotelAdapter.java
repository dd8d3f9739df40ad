/*
 * Shows hotel cards, each with a remote image and the hotel name, from a list of HomeHotelModel,
 * and opens HomeHotelDetailActivity when a card is tapped. Binding stores the position in the
 * holder, and the holder's click handler later reads the same list at that position to build the
 * intent. The image path is the first entry of the model's phone image list under a fixed server
 * prefix.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HomeHotelDetailActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomeHotelModel;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class HomeHotelAdapter extends RecyclerView.Adapter<HomeHotelAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Shared by binding and every click handler; it is held as the same reference the caller
     * passed in.
     */
    private List<HomeHotelModel> noticeDataModels;
    public HomeHotelAdapter(Context context, List<HomeHotelModel> noticeDataModels) {
        mContext = context;
        this.noticeDataModels=noticeDataModels;
    }
    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hotel_listview_item, parent, false);
        return new HomeHotelAdapter.ChooseTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        // Stored so the holder's onClick, which takes no position, can look up the matching model.
        holder.position = position;
        // Only the first entry of the list that ListUtils.getStringToList builds from the image
        // field is shown; that list must be non-empty or get(0) throws.
        holder.id_sdrv_img.setImageURI(Uri.parse("http://www.tour-site.example/dzsw/"+ ListUtils.getStringToList(noticeDataModels.get(position).getImgUrlListToPhone()).get(0)));
        holder.id_name.setText(noticeDataModels.get(position).getHotelName());
        holder.id_content_text.setText(noticeDataModels.get(position).getRoomName());
        // The room name is written and then set to GONE, so only the image and hotel name are
        // visible and the hidden line takes no space.
        holder.id_content_text.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private int position;
        RelativeLayout id_real_layout;
        SimpleDraweeView id_sdrv_img;
        TextView id_name;
        TextView id_content_text;
        /**
         * Looks up the child views once and registers the holder itself as the outer layout's
         * click listener, so any tap on the card reaches onClick.
         */
        public ChooseTimeViewHolder(View view) {
            super(view);
            id_sdrv_img=(SimpleDraweeView)view.findViewById(R.id.id_sdrv_img);
            id_name=(TextView)view.findViewById(R.id.id_name);
            id_content_text=(TextView)view.findViewById(R.id.id_content_text);
            id_real_layout=(RelativeLayout)view.findViewById(R.id.id_real_layout);
            id_real_layout.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Only clicks from the outer layout open the detail screen.
            if(R.id.id_real_layout == v.getId()){
                Intent intent=new Intent(mContext,HomeHotelDetailActivity.class);
                // Passes the hotel id, plus the hotel name as the screen name.
                intent.putExtra("id",noticeDataModels.get(position).getId());
                intent.putExtra("name",noticeDataModels.get(position).getHotelName());
                mContext.startActivity(intent);
            }
        }

    }


}
