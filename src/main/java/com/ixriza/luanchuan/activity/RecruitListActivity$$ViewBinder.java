/*
 * Binds actionBarRoot and billAllList of a RecruitListActivity through required id lookups,
 * casting each one to its field's type. unbind nulls both.
 */
package com.ixriza.luanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class RecruitListActivity$$ViewBinder<T extends RecruitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.bill_all_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_all_list, "field 'billAllList'");
  }

  /**
   * Clears the two fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.billAllList = null;
  }
}
