/*
 * Binds the hot-news list screen's action bar and RecyclerView to its activity's fields, and nulls
 * both in unbind. Each is a required lookup by id, cast to the field's type.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class HomeHotspotListActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.regionservice.HomeHotspotListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If either id is missing from the layout, ButterKnife raises an error that names the field, and
   * no later field is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.client_recyclerview, "field 'clientRecyclerview'");
    target.clientRecyclerview = finder.castView(view, R.id.client_recyclerview, "field 'clientRecyclerview'");
  }

  /**
   * It clears exactly the two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.clientRecyclerview = null;
  }
}
