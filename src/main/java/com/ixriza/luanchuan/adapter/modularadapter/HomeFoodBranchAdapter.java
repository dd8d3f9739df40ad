/*
 * Shows food-branch cards, each with a remote image, a name and a view count, from a list of
 * HomeFoodListModel, and opens HomeCateDetailsActivity for the tapped card. The bound position is
 * stored in each holder, and the holder's click handler later reads the shared list at that
 * position. The image is the first entry of the model's phone image list under a fixed server
 * prefix. An empty count field is shown as zero.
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
import com.ixriza.luanchuan.utils.StringUtils;

import java.util.List;

public class HomeFoodBranchAdapter extends RecyclerView.Adapter<HomeFoodBranchAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    /**
     * Read by both onBindViewHolder and the holders' click handlers; it is kept as given and never
     * replaced here.
     */
    private List<HomeFoodListModel> noticeDataModels;
    public HomeFoodBranchAdapter(Context context, List<HomeFoodListModel> noticeDataModels) {
        mContext = context;
        this.noticeDataModels=noticeDataModels;
    }
    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.homefood_listview_item, parent, false);
        return new HomeFoodBranchAdapter.ChooseTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        // Recorded so onClick, which gets no position, can find the model this row shows.
        holder.position = position;
        // Only the first item of the list that ListUtils.getStringToList builds from the image
        // field is loaded, so each model needs at least one image entry or get(0) throws.
        holder.id_sdrv_img.setImageURI(Uri.parse("http://www.tour-site.example/dzsw/"+ ListUtils.getStringToList(noticeDataModels.get(position).getImgUrlListToPhone()).get(0)));
        holder.id_name.setText(noticeDataModels.get(position).getTraffic());
        // When StringUtils.isEmpty reports the count field empty, a literal zero count is shown
        // instead of the suffix alone; otherwise a value of 7 is shown as 7 plus the views suffix.
        if(StringUtils.isEmpty(noticeDataModels.get(position).getSignFoodPrice())){
            holder.id_content_text.setText("0人查看");
        }else {
            holder.id_content_text.setText(noticeDataModels.get(position).getSignFoodPrice()+"人查看");
        }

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
         * Finds the child views once and makes the holder the root layout's click listener, so
         * taps anywhere on the card reach onClick.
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
            // Acts only on clicks from the root layout.
            if(R.id.root_layout == v.getId()){
                Intent intent=new Intent(mContext,HomeCateDetailsActivity.class);
                // Sends the model id and its traffic field, the field shown as the card name, to
                // the detail screen.
                intent.putExtra("id",noticeDataModels.get(position).getId());
                intent.putExtra("name",noticeDataModels.get(position).getTraffic());
                mContext.startActivity(intent);
            }
        }

    }


}
