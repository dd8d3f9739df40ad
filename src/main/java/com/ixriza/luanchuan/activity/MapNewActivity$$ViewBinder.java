/*
 * Binds the four view fields of the map screen from their layout IDs and clears them again on
 * unbind, so the activity can use them once binding has run.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class MapNewActivity$$ViewBinder<T extends MapNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up as a required view, so a layout without one of these IDs fails here
     * with the quoted field name in the message before the cast assigns it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.bill_map_list, "field 'billAllList'");
        target.billAllList = finder.castView(view, R.id.bill_map_list, "field 'billAllList'");
        view = finder.findRequiredView(source, R.id.txt_lcation, "field 'txt_lcation'");
        target.txt_lcation = finder.castView(view, R.id.txt_lcation, "field 'txt_lcation'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    }

    /**
     * Nulls the same four fields so the activity keeps no references to the released views.
     */
    @Override
    public void unbind(T target) {
        target.actionBarRoot = null;
        target.billAllList = null;
        target.txt_lcation = null;
        target.mMapView = null;
    }
}
