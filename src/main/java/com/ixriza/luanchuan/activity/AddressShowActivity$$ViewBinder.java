/*
 * Connects AddressShowActivity's annotated fields to views looked up by id in the inflated layout,
 * and hooks the btn_test click to onViewClicked. bind must run after setContentView so the views
 * can be found. unbind sets the same eight fields back to null.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class AddressShowActivity$$ViewBinder<T extends AddressShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the field description text when the id is not in the layout.
        // Every view bound here is therefore required.
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
        target.btnTest = finder.castView(view, R.id.btn_test, "field 'btnTest'");
        // DebouncingOnClickListener drops clicks that arrive too fast after another, so a double
        // tap does not start two geocode searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.txt_lcation, "field 'txt_lcation'");
        target.txt_lcation = finder.castView(view, R.id.txt_lcation, "field 'txt_lcation'");
        view = finder.findRequiredView(source, R.id.txt_distance, "field 'txt_distance'");
        target.txt_distance = finder.castView(view, R.id.txt_distance, "field 'txt_distance'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.image_jiantou, "field 'image_jiantou'");
        target.image_jiantou = finder.castView(view, R.id.image_jiantou, "field 'image_jiantou'");
        view = finder.findRequiredView(source, R.id.txt_target, "field 'txt_target'");
        target.txt_target = finder.castView(view, R.id.txt_target, "field 'txt_target'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released together with the activity.
        target.actionBarRoot = null;
        target.btnTest = null;
        target.mMapView = null;
        target.txt_lcation = null;
        target.txt_distance = null;
        target.ll_bottom = null;
        target.image_jiantou = null;
        target.txt_target = null;
    }
}
