/*
 * Looks up the title bar and the list view of HistoryActivity's layout by id and stores them in
 * its fields on bind, then clears both fields on unbind; findRequiredView throws if either id is
 * missing.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class HistoryActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.listView = null;
  }
}
