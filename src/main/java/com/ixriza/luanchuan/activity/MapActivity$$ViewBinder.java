/*
 * Connects a MapActivity's action bar, list and map view fields to the views with the matching ids
 * in the given source. Every view is required, so bind fails with the quoted field name when an id
 * is absent. unbind nulls the same three fields.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class MapActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.bill_map_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_map_list, "field 'billAllList'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.billAllList = null;
    target.mMapView = null;
  }
}
