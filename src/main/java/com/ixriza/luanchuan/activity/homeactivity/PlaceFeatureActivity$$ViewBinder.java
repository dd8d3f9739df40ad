package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class PlaceFeatureActivity$$ViewBinder<T extends PlaceFeatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.feature_recyclerview, "field 'feature_recyclerview'");
    target.feature_recyclerview = finder.castView(view, R.id.feature_recyclerview, "field 'feature_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.feature_recyclerview = null;
  }
}
