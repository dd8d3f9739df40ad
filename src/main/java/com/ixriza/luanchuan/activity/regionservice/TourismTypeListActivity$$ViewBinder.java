/*
 * Attaches TourismTypeListActivity's action bar and RecyclerView fields to views in the given
 * source on bind, and nulls them on unbind. findRequiredView fails if an id is not in the layout,
 * and castView converts the found View to the field's type.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class TourismTypeListActivity$$ViewBinder<T extends TourismTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.bill_all_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_all_list, "field 'billAllList'");
  }

  /**
   * Clearing both fields lets the views be released after unbinding; the fields must not be used
   * again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.billAllList = null;
  }
}
