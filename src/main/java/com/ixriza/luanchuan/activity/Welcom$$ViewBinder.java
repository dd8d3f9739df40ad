/*
 * Connects the welcome screen's pager: bind finds R.id.viewPager in source, casts it and stores it
 * in mViewPager, and unbind sets that field back to null.
 */
package com.ixriza.luanchuan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class Welcom$$ViewBinder<T extends Welcom> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
    }
}
