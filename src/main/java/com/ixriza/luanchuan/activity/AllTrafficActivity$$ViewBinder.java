/*
 * Fills AllTrafficActivity's actionBarView and traffic_recyclerview fields with views found by id
 * in source, casting each to the field's type, and sets both back to null on unbind so the
 * activity stops holding them.
 */
package com.ixriza.luanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class AllTrafficActivity$$ViewBinder<T extends AllTrafficActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarView'");
    target.actionBarView = finder.castView(view, R.id.actionBarRoot, "field 'actionBarView'");
    view = finder.findRequiredView(source, R.id.traffic_recyclerview, "field 'traffic_recyclerview'");
    target.traffic_recyclerview = finder.castView(view, R.id.traffic_recyclerview, "field 'traffic_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarView = null;
    target.traffic_recyclerview = null;
  }
}
