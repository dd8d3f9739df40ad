/*
 * Binds the four views that ScenicSpotActivity reads to their layout ids, routes clicks on both
 * tab buttons to the activity's spotOnClick, and clears those fields again on unbind.
 * ButterKnife.bind on the activity reaches this class. It must run after the content view is set,
 * because findRequiredView fails for any id that is absent from the layout.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class ScenicSpotActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.ScenicSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.btn_spot_introduce, "field 'btn_spot_introduce' and method 'spotOnClick'");
    target.btn_spot_introduce = finder.castView(view, R.id.btn_spot_introduce, "field 'btn_spot_introduce'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // rapid taps call spotOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spotOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_spot_play, "field 'btn_spot_play' and method 'spotOnClick'");
    target.btn_spot_play = finder.castView(view, R.id.btn_spot_play, "field 'btn_spot_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spotOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spot_viewpager, "field 'spot_viewpager'");
    target.spot_viewpager = finder.castView(view, R.id.spot_viewpager, "field 'spot_viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity's views be released; after unbind the bound fields must
    // not be read.
    target.actionBarRoot = null;
    target.btn_spot_introduce = null;
    target.btn_spot_play = null;
    target.spot_viewpager = null;
  }
}
