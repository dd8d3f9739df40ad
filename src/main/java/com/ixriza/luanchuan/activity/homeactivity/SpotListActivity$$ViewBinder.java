/*
 * Looks up the action bar and the list view in the activity's layout, casts them into
 * SpotListActivity's two fields, and nulls both again on unbind. findRequiredView fails if either
 * id is missing from the layout set before binding.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class SpotListActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.SpotListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.client_recyclerview, "field 'clientRecyclerview'");
    target.clientRecyclerview = finder.castView(view, R.id.client_recyclerview, "field 'clientRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.clientRecyclerview = null;
  }
}
