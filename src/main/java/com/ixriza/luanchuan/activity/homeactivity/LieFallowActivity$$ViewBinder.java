/*
 * Implements ButterKnife's view binder for LieFallowActivity. It finds the action bar and the
 * recycler view by id and casts each into its field, and a missing view makes the bind fail.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class LieFallowActivity$$ViewBinder<T extends LieFallowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.play_recyclerview, "field 'play_recyclerview'");
    target.play_recyclerview = finder.castView(view, R.id.play_recyclerview, "field 'play_recyclerview'");
  }

  /**
   * Clears both fields set in bind, releasing the activity's references to those views.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.play_recyclerview = null;
  }
}
