/*
 * Lists IntroduceBean entries in a RecyclerView with an image and the merchant name. The image
 * address is a fixed base URL followed by the bean's main image path. Tapping a row starts
 * IntroduceDetailsActivity through the constructor's context and passes the merchant name and id
 * of the row's bean as extras.
 */
package com.ixriza.luanchuan.adapter;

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
import com.ixriza.luanchuan.activity.IntroduceDetailsActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;

import java.util.List;

public class SpotIntroduceAdapter extends RecyclerView.Adapter<SpotIntroduceAdapter.IntroduceViewHolder> {

    private List<IntroduceBean> datas;
    private Context mContext;

    public SpotIntroduceAdapter(Context context, List<IntroduceBean> list) {
        this.mContext = context;
        datas = list;
    }

    @Override
    public IntroduceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root is not measured against the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spot_introduce, null, false);
        IntroduceViewHolder viewHolder = new IntroduceViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IntroduceViewHolder introduceViewHolder, final int position) {
        // The main image path is appended as-is to the base URL.
        introduceViewHolder.item_spot_img.setImageURI(Uri.parse("http://www.tourapp.example/qmtzd/" + datas.get(position).getMainImage()));
        introduceViewHolder.itme_name_spot.setText(datas.get(position).getMerchantName());
        introduceViewHolder.id_real_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IntroduceDetailsActivity.class);
                // Extra keys are case-sensitive: the details screen has to read "title" and "Id"
                // exactly as written here.
                intent.putExtra("title", datas.get(position).getMerchantName());
                intent.putExtra("Id", datas.get(position).getId());
                // Starts the activity from the context given to the constructor, so that context
                // decides which task the details screen opens in.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count is the caller's current list size.
        return datas.size();
    }

    /**
     * Looks up a row's three views once when the holder is created.
     */
    static class IntroduceViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout id_real_layout;
        SimpleDraweeView item_spot_img;
        TextView itme_name_spot;

        public IntroduceViewHolder(final View itemView) {
            super(itemView);
            id_real_layout = (RelativeLayout) itemView.findViewById(R.id.id_real_layout);
            item_spot_img = (SimpleDraweeView) itemView.findViewById(R.id.item_spot_img);
            itme_name_spot = (TextView) itemView.findViewById(R.id.itme_name_spot);
        }
    }

}
