/*
 * Finds actionBarRoot and trave_recyclerview in the given source by resource ID, casts each to its
 * field type and fails with the quoted description if either is missing; unbind sets both fields
 * back to null.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class TravelGoodsActivity$$ViewBinder<T extends TravelGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.trave_recyclerview, "field 'trave_recyclerview'");
    target.trave_recyclerview = finder.castView(view, R.id.trave_recyclerview, "field 'trave_recyclerview'");
  }

  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.trave_recyclerview = null;
  }
}
