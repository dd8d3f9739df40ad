/*
 * Connects the local food screen's two view fields to views found by id. bind looks each id up in
 * the source and casts the view to the field's type. unbind sets both fields back to null so the
 * activity no longer holds the views.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class LocalFoodActivity$$ViewBinder<T extends LocalFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and is used in the error message when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.food_recyclerview, "field 'food_recyclerview'");
    target.food_recyclerview = finder.castView(view, R.id.food_recyclerview, "field 'food_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.food_recyclerview = null;
  }
}
