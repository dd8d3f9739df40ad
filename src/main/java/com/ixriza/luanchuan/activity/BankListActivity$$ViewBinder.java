/*
 * Fills BankListActivity's actionBarRoot and billAllList fields with views found by id in source,
 * casting each to its field's type, and clears both fields on unbind.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    // The view with this id must be an XRecyclerView, the field's type, or the cast fails.
    view = finder.findRequiredView(source, R.id.bill_all_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_all_list, "field 'billAllList'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.billAllList = null;
  }
}
