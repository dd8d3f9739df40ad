/*
 * Implements ButterKnife's view binder for HotelListActivity. bind finds the action bar, the type
 * list and the hotel grid by id and casts each one into the matching activity field, and it fails
 * when any of them is missing. unbind clears the same three fields.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomGridView;

public class HotelListActivity$$ViewBinder<T extends HotelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.choose_list, "field 'choose_list'");
    target.choose_list = finder.castView(view, R.id.choose_list, "field 'choose_list'");
    view = finder.findRequiredView(source, R.id.hotel_gridview, "field 'hotel_gridview'");
    target.hotel_gridview = finder.castView(view, R.id.hotel_gridview, "field 'hotel_gridview'");
  }

  /**
   * Nulls each field that bind set, so the activity drops its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.choose_list = null;
    target.hotel_gridview = null;
  }
}
