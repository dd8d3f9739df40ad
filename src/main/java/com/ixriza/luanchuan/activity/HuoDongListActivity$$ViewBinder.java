/*
 * Connects HuoDongListActivity's two view fields to its layout: bind finds each view by its id in
 * the source, fails with the quoted field name if that view is missing, and casts it to the
 * field's type.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HuoDongListActivity$$ViewBinder<T extends HuoDongListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.<ActionBarView>castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.client_recyclerview, "field 'clientRecyclerview'");
    target.clientRecyclerview = finder.<XRecyclerView>castView(view, R.id.client_recyclerview, "field 'clientRecyclerview'");
  }

  /**
   * Clears both fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.clientRecyclerview = null;
  }
}
