/*
 * Shows HomeFoodBean entries as image-and-title cards in a RecyclerView. The image URL string is
 * split into a list by ListUtils.getStringToList, and the first element is shown. Tapping the
 * image opens HomeAnHuaDetaActivity with a fixed type "5", a name made from a fixed prefix plus
 * the title, and the bean under "item_xingzheng". setNotictionData replaces the list and rebinds
 * every card.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HomeAnHuaDetaActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

/**
 * desc  : 本地名人适配器
 */
public class BenDiMingRenListAdapter extends RecyclerView.Adapter<BenDiMingRenListAdapter.ViewHolder> {


    private Context mContext;
    private List<HomeFoodBean> mAllBillList;

    public BenDiMingRenListAdapter(Context mContext, List<HomeFoodBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }
    /**
     * Replaces the stored list reference, not its contents, then redraws every row. A null list
     * would make getItemCount throw.
     */
    public void setNotictionData(List<HomeFoodBean> mAllBillList ){
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }
    @Override
    public BenDiMingRenListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_mingren, null, false);
        BenDiMingRenListAdapter.ViewHolder viewHolder = new BenDiMingRenListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BenDiMingRenListAdapter.ViewHolder holder, final int position) {

        // getStringToList must return at least one element here; an empty result makes get(0)
        // throw IndexOutOfBoundsException.
        holder.img_mingren.setImageURI(ListUtils.getStringToList(mAllBillList.get(position).getImg_Url()).get(0));
        holder.name_mingren.setText(mAllBillList.get(position).getTitle());

        // Only the image is clickable; the title has no listener.
        holder.img_mingren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent=new Intent(mContext, HomeAnHuaDetaActivity.class);
                intent.putExtra("type","5");
                intent.putExtra("name","历史名人-"+mAllBillList.get(position).getTitle());
                // putSerializable takes a Serializable, so HomeFoodBean has to implement it, and
                // the detail screen reads the bean back under the same key.
                Bundle bundle=new Bundle();
                bundle.putSerializable("item_xingzheng",mAllBillList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView img_mingren;
        TextView name_mingren;

        public ViewHolder(View itemView) {
            super(itemView);
            img_mingren = (SimpleDraweeView) itemView.findViewById(R.id.img_mingren);
            name_mingren = (TextView) itemView.findViewById(R.id.name_mingren);
        }
    }
}
