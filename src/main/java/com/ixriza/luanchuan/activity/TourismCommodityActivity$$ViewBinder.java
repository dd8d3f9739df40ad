/*
 * Connects the views of TourismCommodityActivity to its fields and sends clicks on its six filter
 * and sort layouts to one handler. bind looks up each view by id in the given source, casts it to
 * the field's type and assigns it to the target, attaching click listeners along the way. unbind
 * later sets every field back to null, so bind must run before the activity touches any of these
 * views.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class TourismCommodityActivity$$ViewBinder<T extends TourismCommodityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. Each findRequiredView call fails straight away if the layout has no view
   * with that id, so a renamed or removed id shows up here rather than as a null field later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view only needs to be held long enough to
    // cast it and, for the clickable layouts, to attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.name_1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name_1, "field 'name1'");
    // The description string names both the field and onViewClicked, so an error for a missing
    // view shows that the click wiring depends on it too.
    view = finder.findRequiredView(source, R.id.ll_nongtechanpin, "field 'llNongtechanpin' and method 'onViewClicked'");
    target.llNongtechanpin = finder.castView(view, R.id.ll_nongtechanpin, "field 'llNongtechanpin'");
    // The debouncing listener drops a click that comes in quick succession after another. This
    // keeps a double tap from starting two loads. All six listeners forward the clicked view, and
    // onViewClicked tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.name_2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name_2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.ll_shougongyipin, "field 'llShougongyipin' and method 'onViewClicked'");
    target.llShougongyipin = finder.castView(view, R.id.ll_shougongyipin, "field 'llShougongyipin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.name_3, "field 'name3'");
    target.name3 = finder.castView(view, R.id.name_3, "field 'name3'");
    view = finder.findRequiredView(source, R.id.ll_wenyishangpin, "field 'llWenyishangpin' and method 'onViewClicked'");
    target.llWenyishangpin = finder.castView(view, R.id.ll_wenyishangpin, "field 'llWenyishangpin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_4, "field 'name4'");
    target.name4 = finder.castView(view, R.id.name_4, "field 'name4'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhineng, "field 'llZhineng' and method 'onViewClicked'");
    target.llZhineng = finder.castView(view, R.id.ll_zhineng, "field 'llZhineng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhineng, "field 'tvZhineng'");
    target.tvZhineng = finder.castView(view, R.id.tv_zhineng, "field 'tvZhineng'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.xrv_list, "field 'xrvList'");
    target.xrvList = finder.castView(view, R.id.xrv_list, "field 'xrvList'");
  }

  /**
   * Sets each of the 17 fields assigned in bind to null, so the target no longer holds its views
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.img1 = null;
    target.name1 = null;
    target.llNongtechanpin = null;
    target.img2 = null;
    target.name2 = null;
    target.llShougongyipin = null;
    target.img3 = null;
    target.name3 = null;
    target.llWenyishangpin = null;
    target.name4 = null;
    target.llAll = null;
    target.llZhineng = null;
    target.llPrice = null;
    target.tvZhineng = null;
    target.tvPrice = null;
    target.xrvList = null;
  }
}
