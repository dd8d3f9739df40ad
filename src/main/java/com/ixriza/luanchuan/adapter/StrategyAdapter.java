/*
 * Binds HomeFoodBean items to RecyclerView rows that show a title, the getZhaiYao text and one
 * image. Unlike the other image lists, the image value is used as the whole URI, with no base
 * prefix added. Tapping a row's btn_linear opens RaidersDetailsActivity and passes the id of the
 * bean's getA() object as the "id" extra.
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
import com.ixriza.luanchuan.activity.regionservice.RaidersDetailsActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import java.util.List;

public class StrategyAdapter extends RecyclerView.Adapter<StrategyAdapter.ViewHolder> {

    private List<HomeFoodBean> datas;
    private Context mContext;

    public StrategyAdapter(Context context, List<HomeFoodBean> list) {
        this.mContext = context;
        datas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root is not measured against the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_strategy, null, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.txt_title.setText(datas.get(position).getTitle());
        viewHolder.txt_jian.setText(datas.get(position).getZhaiYao());
        // The string is handed straight to SimpleDraweeView, so getImg_Url must already hold a
        // complete URI for the image to load.
        viewHolder.img_one.setImageURI(datas.get(position).getImg_Url());

        viewHolder.btn_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RaidersDetailsActivity.class);
                // getA() must return an object for any row that can be tapped, or the click fails
                // before the activity starts. The key is lowercase "id".
                intent.putExtra("id", datas.get(position).getA().getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor, held by reference.
        return datas.size();
    }

    /**
     * Finds the row's child views once when the holder is created, including two extra image views
     * that onBindViewHolder does not set.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView img_one;
        SimpleDraweeView img_two;
        SimpleDraweeView img_three;
        TextView txt_title;
        TextView txt_jian;
        LinearLayout btn_linear;

        public ViewHolder(final View itemView) {
            super(itemView);
            btn_linear = (LinearLayout) itemView.findViewById(R.id.btn_linear);
            img_one = (SimpleDraweeView) itemView.findViewById(R.id.img_one);
            img_two = (SimpleDraweeView) itemView.findViewById(R.id.img_two);
            img_three = (SimpleDraweeView) itemView.findViewById(R.id.img_three);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_jian = (TextView) itemView.findViewById(R.id.txt_jian);
        }
    }

}
