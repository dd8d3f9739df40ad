/*
 * Binds the five annotated view fields of PeripheryListActivity to the views in the inflated
 * layout, and clears them again when unbind is called.
 */
package com.ixriza.luanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class PeripheryListActivity$$ViewBinder<T extends PeripheryListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source, then cast to the field's type; the quoted field name
   * appears in the error thrown when the view is missing or of another type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.txt_lcation, "field 'txt_lcation'");
    target.txt_lcation = finder.castView(view, R.id.txt_lcation, "field 'txt_lcation'");
    view = finder.findRequiredView(source, R.id.bill_all_list, "field 'billAllList'");
    target.billAllList = finder.castView(view, R.id.bill_all_list, "field 'billAllList'");
    view = finder.findRequiredView(source, R.id.relate_layout, "field 'relate_layout'");
    target.relate_layout = finder.castView(view, R.id.relate_layout, "field 'relate_layout'");
  }

  /**
   * Nulls every bound field so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.mMapView = null;
    target.txt_lcation = null;
    target.billAllList = null;
    target.relate_layout = null;
  }
}
