/*
 * Shows hotel rooms from HomeHotelModel entries as RecyclerView items, each with a thumbnail and
 * the room name. The thumbnail is the first path of the model's image string. Tapping it opens
 * ImagePagerActivity over every image of that room, starting at index 0 and titled with the room
 * name. getStringToLists builds the pager's URL list from the same string, so the thumbnail and
 * the pager draw on one source.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.servicemodular.HomeHotelModel;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class HoteDataAdapter extends RecyclerView.Adapter<HoteDataAdapter.ChooseTimeViewHolder> {
    private Context mContext;
    private List<HomeHotelModel> noticeDataModels;

    public HoteDataAdapter(Context context, List<HomeHotelModel> noticeDataModels) {
        mContext = context;
        this.noticeDataModels = noticeDataModels;
    }

    @Override
    public HoteDataAdapter.ChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hote_data, parent, false);
        ChooseTimeViewHolder chooseTimeViewHolder = new ChooseTimeViewHolder(view);
        return chooseTimeViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseTimeViewHolder holder, int position) {
        holder.position = position;
        // Only the first image is shown here. ListUtils does the splitting for the thumbnail,
        // while the pager's list comes from getStringToLists below.
        holder.item_hote_img.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + ListUtils.getStringToList(noticeDataModels.get(position).getImgUrlList()).get(0)));
        holder.id_name.setText(noticeDataModels.get(position).getRoomName());
        holder.item_hote_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> imageUrl = getStringToLists(noticeDataModels.get(position).getImgUrlList());
                ImagePagerActivity.startImagePagerActivity(mContext, imageUrl, 0, null, noticeDataModels.get(position).getRoomName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeDataModels.size();
    }

    class ChooseTimeViewHolder extends RecyclerView.ViewHolder {
        private int position;
        SimpleDraweeView item_hote_img;
        TextView id_name;

        public ChooseTimeViewHolder(View view) {
            super(view);
            item_hote_img = view.findViewById(R.id.item_hote_img);
            id_name = view.findViewById(R.id.txt_hote_name);
        }
    }

    /**
     * Turns a comma-separated string of image paths into full URLs with the same base prefix as
     * the thumbnail. "a.jpg,b.jpg" gives two URLs. String.split drops trailing empty pieces, so
     * "a.jpg," gives one URL, while "a.jpg,,b.jpg" keeps an empty middle piece that becomes the
     * bare prefix. Null or empty input gives a one-element list holding an empty string, so the
     * pager still receives a non-empty list.
     */
    private List<String> getStringToLists(String mImages) {
        List<String> mImgsList = new ArrayList<>();
        if (!TextUtils.isEmpty(mImages)) {
            if (mImages.contains(",")) {
                String[] split = mImages.split(",");
                for (int i = 0; i < split.length; i++) {
                    mImgsList.add("http://www.travel-portal.example/dzsw/" + split[i]);
                }
            } else {
                mImgsList.add("http://www.travel-portal.example/dzsw/" + mImages);
            }
        } else {
            mImgsList.add("");
        }
        return mImgsList;
    }
}
