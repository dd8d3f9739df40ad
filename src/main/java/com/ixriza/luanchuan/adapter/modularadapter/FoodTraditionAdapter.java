/*
 * Shows food cards, each with a remote image, a name and a view count, from a list of
 * HomeFoodListModel, and opens HomeCateDetailsActivity when a card is tapped. onBindViewHolder
 * stores the bound position in the holder. The holder's own click handler later uses that position
 * to look up the model, so binding and clicks both read the same shared list. The image path is
 * the first entry of the model's phone image list, appended to a fixed server prefix.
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
import com.ixriza.luanchuan.activity.regionservice.HomeCateDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class FoodTraditionAdapter extends RecyclerView.Adapter<FoodTraditionAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Shared by binding and by every holder's click handler; it is kept as given, so changes to it
     * show only after a notify call from outside.
     */
    private List<HomeFoodListModel> noticeDataModels;
    public FoodTraditionAdapter(Context context, List<HomeFoodListModel> noticeDataModels) {
        mContext = context;
        this.noticeDataModels=noticeDataModels;
    }
    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.food_tradition_item, parent, false);
        return new FoodTraditionAdapter.ChooseTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        // Saved because onClick has no position argument and needs it to find the same model
        // later.
        holder.position = position;
        // ListUtils.getStringToList turns the stored image field into a list, and only its first
        // entry is used, so that list must not be empty or get(0) throws.
        holder.id_sdrv_img.setImageURI(Uri.parse("http://www.tour-site.example/dzsw/"+ ListUtils.getStringToList(noticeDataModels.get(position).getImgUrlListToPhone()).get(0)));
        holder.id_name.setText(noticeDataModels.get(position).getTraffic());
        // The value is shown as is with a fixed views suffix appended; for example, a value of 12
        // is shown as 12 followed by that suffix.
        holder.id_content_text.setText(noticeDataModels.get(position).getSignFoodPrice()+"人查看");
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
        RelativeLayout root_layout;
        SimpleDraweeView id_sdrv_img;
        TextView id_name;
        TextView id_content_text;
        /**
         * Looks up the children once and registers the holder itself as the root's click listener,
         * so a tap anywhere on the card reaches onClick.
         */
        public ChooseTimeViewHolder(View view) {
            super(view);
            id_sdrv_img=(SimpleDraweeView)view.findViewById(R.id.id_sdrv_img);
            id_name=(TextView)view.findViewById(R.id.id_name);
            id_content_text=(TextView)view.findViewById(R.id.id_content_text);
            root_layout=(RelativeLayout)view.findViewById(R.id.root_layout);
            root_layout.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The id check limits the launch to clicks that come from the root layout.
            if(R.id.root_layout == v.getId()){
                Intent intent=new Intent(mContext,HomeCateDetailsActivity.class);
                // Passes the model id, plus the traffic field as the screen name; that is the same
                // field shown as the card title.
                intent.putExtra("id",noticeDataModels.get(position).getId());
                intent.putExtra("name",noticeDataModels.get(position).getTraffic());
                mContext.startActivity(intent);
            }
        }

    }


}
