/*
 * Connects the action bar view to WebNavigationActivity: bind looks up R.id.actionBarRoot in
 * source, casts it and stores it in the target's field, and unbind clears that field again.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class WebNavigationActivity$$ViewBinder<T extends WebNavigationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    }

    @Override public void unbind(T target) {
        target.actionBarRoot = null;
    }
}
