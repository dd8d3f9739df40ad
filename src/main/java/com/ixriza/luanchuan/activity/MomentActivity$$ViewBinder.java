/*
 * Connects a MomentActivity's action bar and recycler view fields to the views with those ids in
 * the given source, failing with the quoted field name when either is absent; unbind sets both
 * fields back to null.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class MomentActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.MomentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.tui_recyclerview, "field 'tui_recyclerview'");
    target.tui_recyclerview = finder.castView(view, R.id.tui_recyclerview, "field 'tui_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.tui_recyclerview = null;
  }
}
