/*
 * Shows scenic-spot cards, each with a remote image and a name, from a list of HomespotModel, and
 * opens HomeSpotDetailsActivity with the spot's id when a card is tapped. setDataNotication
 * replaces the list and redraws it. Each bind stores its position in the holder, and the holder's
 * click handler reads the list at that position. Because both read the current list field, clicks
 * after a replacement use the new list.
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
import com.ixriza.luanchuan.activity.regionservice.HomeSpotDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomespotModel;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.view.OnItemClickViewListener;

import java.util.List;

public class HomeJingQuAdapter extends RecyclerView.Adapter<HomeJingQuAdapter.ChooseTimeViewHolder>{
    private Context mContext;
    /**
     * Replaced only through setDataNotication; both binding and clicks read the current reference.
     */
    private List<HomespotModel> lostarticleModels;
    private OnItemClickViewListener onItemClickViewListener;

    public HomeJingQuAdapter(Context context, List<HomespotModel> lostarticleModels) {
        mContext = context;
        this.lostarticleModels=lostarticleModels;
    }
    /**
     * Swaps in the new list reference and calls notifyDataSetChanged so every visible row is bound
     * again from it.
     */
    public void setDataNotication(List<HomespotModel> lostarticleModels){
        this.lostarticleModels=lostarticleModels;
        this.notifyDataSetChanged();
    }

    @Override
    public ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.fradment_list_jingqu_item, parent, false);
        // The holder wires its own click listener in its constructor, so nothing else has to be
        // set up here.
        ChooseTimeViewHolder holder = new ChooseTimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ChooseTimeViewHolder holder, final int position) {
        //将数据和控件绑定
        holder.position = position;
        // The image URI is a fixed server prefix plus the first entry of the list
        // ListUtils.getStringToList builds from the model's image field; that list must be
        // non-empty or get(0) throws.
        holder.item_gonglue_img.setImageURI(Uri.parse("http://www.tour-site.example/dzsw/"+ ListUtils.getStringToList(lostarticleModels.get(position).getImgUrlListToPhone()).get(0)));
        holder.itme_name_gonglue.setText(lostarticleModels.get(position).getScenicName());
    }

    /**
     * 返回Item总条数
     */
    @Override
    public int getItemCount() {
        // Follows the current list, so it changes after setDataNotication.
        return lostarticleModels.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ChooseTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private int position;
        RelativeLayout id_real_layout;
        SimpleDraweeView item_gonglue_img;
        TextView itme_name_gonglue;
        /**
         * The fields named gonglue are looked up by the item_lost_img and itme_name_lost ids,
         * which the inflated layout must contain.
         */
        public ChooseTimeViewHolder(View view) {
            super(view);
            item_gonglue_img=(SimpleDraweeView)view.findViewById(R.id.item_lost_img);
            itme_name_gonglue=(TextView)view.findViewById(R.id.itme_name_lost);
            id_real_layout=(RelativeLayout)view.findViewById(R.id.id_real_layout);
            id_real_layout.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Only clicks from the outer layout start the detail screen.
            if(R.id.id_real_layout == v.getId()){
                Intent intent=new Intent(mContext,HomeSpotDetailsActivity.class);
                // Only the spot id is sent; no name extra is added for this screen.
                intent.putExtra("id",lostarticleModels.get(position).getId());
                mContext.startActivity(intent);
            }
        }

    }



}
