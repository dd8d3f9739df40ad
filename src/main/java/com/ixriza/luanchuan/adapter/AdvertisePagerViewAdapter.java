/*
 * Feeds a ViewPager with a new ImageView per page, each loaded by Glide from the list of addresses
 * with centre cropping. Pages are made in instantiateItem and removed in destroyItem, and the
 * ImageView itself is the page key that isViewFromObject compares by identity.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 顶部广告轮播：pictures loaded from their addresses, looping without end (page n shows picture
 * n % count), so the callers can start in the middle and swipe either way.
 */
public class AdvertisePagerViewAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> imageUrls;

    public AdvertisePagerViewAdapter(Context context, List<String> imageUrls) {
        mContext = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages, which also keeps the modulo in instantiateItem from
        // dividing by zero; with 3 addresses, page 7 shows address 1.
        return imageUrls.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(imageUrls.get(position % imageUrls.size())).centerCrop().into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
