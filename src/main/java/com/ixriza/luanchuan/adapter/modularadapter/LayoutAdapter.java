/*
 * Binds picture paths into fixed-width RecyclerView items. Each bind sizes the item from the
 * pager's current width and loads the joined address into the SimpleDraweeView. The item count
 * comes from the constructor, not from the list at bind time.
 */
package com.ixriza.luanchuan.adapter.modularadapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;

import java.util.List;

/**
 * Picture pages for a horizontal RecyclerView(Pager) on detail screens. Each page is 5/6 of the
 * pager's width, so the neighbouring pictures show at the sides, and shows baseUrl + the relative
 * path at its position.
 */
public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.ImageViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private int mItemCount;
    private List<String> mImages;
    private String mBaseUrl;

    /**
     * itemCount must not exceed images.size(), because onBindViewHolder reads mImages at every
     * position below it.
     */
    public LayoutAdapter(Context context, RecyclerView recyclerView, int itemCount, List<String> images, String baseUrl) {
        mContext = context;
        mRecyclerView = recyclerView;
        mItemCount = itemCount;
        mImages = images;
        mBaseUrl = baseUrl;
    }

    public LayoutAdapter(Context context, RecyclerView recyclerView, List<String> images, String baseUrl) {
        // A null list gives zero items, so nothing is ever bound.
        this(context, recyclerView, images == null ? 0 : images.size(), images, baseUrl);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_adapter, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        int pagerWidth = mRecyclerView.getWidth();
        // Before the pager has been laid out its width is 0, so the screen width is used instead.
        if (pagerWidth <= 0) {
            pagerWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The width is multiplied before dividing to keep integer precision: a 1080-pixel pager
        // gives 1080 * 5 / 6 = 900-pixel pages.
        params.width = pagerWidth * 5 / 6;
        holder.itemView.setLayoutParams(params);
        // No separator is added between the base and the path.
        holder.image.setImageURI(Uri.parse(mBaseUrl + mImages.get(position)));
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.layout_adapter_img);
        }
    }
}
