/*
 * Copies the activity's two bound views out of the inflated layout into its fields, and clears
 * both fields again on unbind.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class TrafficGoingActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.TrafficGoingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required by its id and cast to the field's type; the quoted string
   * names the field in the error raised if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.traffic_recyclerview, "field 'traffic_recyclerview'");
    target.traffic_recyclerview = finder.castView(view, R.id.traffic_recyclerview, "field 'traffic_recyclerview'");
  }

  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.traffic_recyclerview = null;
  }
}
