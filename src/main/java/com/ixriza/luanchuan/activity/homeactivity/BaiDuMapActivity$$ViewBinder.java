/*
 * Connects the map screen's two views to its fields. bind finds each view by id in the inflated
 * layout, casts it to the field's type and stores it on the activity. unbind sets both fields back
 * to null so the activity stops holding the views.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class BaiDuMapActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.BaiDuMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = (View) finder.findRequiredView(source, R.id.id_map_deta, "field 'idMapDeta'");
    target.idMapDeta = (TextureMapView) finder.castView(view, R.id.id_map_deta, "field 'idMapDeta'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.idMapDeta = null;
  }
}
