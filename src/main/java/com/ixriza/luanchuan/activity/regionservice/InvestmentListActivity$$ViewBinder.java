/*
 * Connects InvestmentListActivity to its layout: bind looks up the action bar and the RecyclerView
 * by id and stores them in the activity's fields, and unbind clears those fields again so the
 * activity no longer holds the views.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class InvestmentListActivity$$ViewBinder<T extends InvestmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.bill_all_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_all_list, "field 'billAllList'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.billAllList = null;
  }
}
