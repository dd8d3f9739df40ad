/*
 * Binds the detail screen's ten view fields from the given source by resource id and wires clicks
 * on the phone and distance views to the target's setOnAddress. unbind releases those same fields.
 * Each lookup uses findRequiredView, so any id absent from the layout makes binding fail rather
 * than leaving a field null.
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

public class LieFallowDetailsActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.LieFallowDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView locates the view by id, with the description
     * string used in the error if it is missing, and castView then casts it to the field's
     * declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.img_viewpager, "field 'img_viewpager'");
        target.img_viewpager = finder.castView(view, R.id.img_viewpager, "field 'img_viewpager'");
        view = finder.findRequiredView(source, R.id.txt_img_num, "field 'txt_img_num'");
        target.txt_img_num = finder.castView(view, R.id.txt_img_num, "field 'txt_img_num'");
        view = finder.findRequiredView(source, R.id.txt_play_type, "field 'txt_play_type'");
        target.txt_play_type = finder.castView(view, R.id.txt_play_type, "field 'txt_play_type'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
        target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
        // The listener is attached to the view just found, before the shared variable is reused
        // for the next lookup, so the phone field and its click target are the same view.
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone' and method 'setOnAddress'");
        target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
        // The debouncing listener ignores repeat taps that arrive before it re-enables itself on
        // the main thread, so a double tap cannot open two dialogs or start two route plans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnAddress(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.web_iew_jie, "field 'web_iew_jie'");
        target.web_iew_jie = finder.castView(view, R.id.web_iew_jie, "field 'web_iew_jie'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
        target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
        // Both clickable views route to setOnAddress, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.txt_km, "field 'txt_km' and method 'setOnAddress'");
        target.txt_km = finder.castView(view, R.id.txt_km, "field 'txt_km'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnAddress(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    }

    /**
     * Clears exactly the fields bind assigned, so the activity no longer refers to the views. The
     * click listeners remain set on the views themselves.
     */
    @Override public void unbind(T target) {
        target.actionBarRoot = null;
        target.img_viewpager = null;
        target.txt_img_num = null;
        target.txt_play_type = null;
        target.txt_time = null;
        target.txt_phone = null;
        target.web_iew_jie = null;
        target.txt_address = null;
        target.txt_km = null;
        target.mMapView = null;
    }
}
