/*
 * Looks up each view that TravelDetailsActivity binds, by resource ID in the given source, casts
 * it to the field's type and stores it on the target, so these fields are set before onCreate
 * calls init. The quoted strings name the field or method in the error raised when a required view
 * is missing or has the wrong type. Only txt_km also gets a click handler, and unbind clears every
 * stored view reference.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class TravelDetailsActivity$$ViewBinder<T extends TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.img_viewpager, "field 'img_viewpager'");
    target.img_viewpager = finder.castView(view, R.id.img_viewpager, "field 'img_viewpager'");
    view = finder.findRequiredView(source, R.id.txt_img_num, "field 'txt_img_num'");
    target.txt_img_num = finder.castView(view, R.id.txt_img_num, "field 'txt_img_num'");
    view = finder.findRequiredView(source, R.id.txt_goods, "field 'txt_goods'");
    target.txt_goods = finder.castView(view, R.id.txt_goods, "field 'txt_goods'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
    target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
    view = finder.findRequiredView(source, R.id.web_iew_jie, "field 'web_iew_jie'");
    target.web_iew_jie = finder.castView(view, R.id.web_iew_jie, "field 'web_iew_jie'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.txt_km, "field 'txt_km' and method 'setOnAddress'");
    target.txt_km = finder.castView(view, R.id.txt_km, "field 'txt_km'");
    // The debouncing listener filters rapid repeat taps before they reach setOnAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
  }

  /**
   * Clears the same ten fields that bind filled, dropping the target's hold on the views; the
   * click listener set on txt_km stays on that view.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.img_viewpager = null;
    target.txt_img_num = null;
    target.txt_goods = null;
    target.txt_time = null;
    target.txt_phone = null;
    target.web_iew_jie = null;
    target.txt_address = null;
    target.txt_km = null;
    target.mMapView = null;
  }
}
