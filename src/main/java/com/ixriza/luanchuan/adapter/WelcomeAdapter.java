/*
 * Serves a fixed list of ready-made views to a ViewPager, one page per view, and uses each view
 * itself as the page key.
 */
package com.ixriza.luanchuan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页：shows the given page views one after another.
 */
public class WelcomeAdapter extends PagerAdapter {

    private List<View> mViews;

    public WelcomeAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached, not dropped from the list, so paging back adds the same
        // instance again.
        container.removeView((View) object);
    }
}
