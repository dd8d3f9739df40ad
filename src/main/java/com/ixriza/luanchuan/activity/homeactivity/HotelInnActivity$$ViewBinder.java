/*
 * Binds the hotel list screen's action bar and XRecyclerView fields to their required views by
 * resource id, casting each view to the field's type. A missing id fails inside findRequiredView.
 * unbind nulls both fields so the views can be released.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HotelInnActivity$$ViewBinder<T extends HotelInnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.hotel_recyclerview, "field 'hotel_recyclerview'");
    target.hotel_recyclerview = finder.castView(view, R.id.hotel_recyclerview, "field 'hotel_recyclerview'");
  }

  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.hotel_recyclerview = null;
  }
}
