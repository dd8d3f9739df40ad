/*
 * Finds the action bar and the pull-to-refresh list by id in the layout set before binding, casts
 * them into StrategyActivity's two fields, and nulls both on unbind so the views can be released;
 * a missing id makes findRequiredView fail.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class StrategyActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.StrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.strate_recyclerview, "field 'strate_recyclerview'");
    target.strate_recyclerview = finder.castView(view, R.id.strate_recyclerview, "field 'strate_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.strate_recyclerview = null;
  }
}
