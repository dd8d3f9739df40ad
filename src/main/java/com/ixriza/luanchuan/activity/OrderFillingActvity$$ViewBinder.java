/*
 * Connects the order-filling screen's fields to the views of its layout and routes six of those
 * views' clicks to a single handler. bind looks up each view in source and stores it in the
 * matching field of the target. For tv_ruzhu, tv_lidian, curt_num, add_num, ll_pay and ll_daodian
 * it also installs a listener that calls target.onViewClicked with the tapped view. bind must run
 * after the layout is set. unbind clears the same fields so the activity stops holding the views.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

/**
 * Typed on the activity so the fields can be written directly, which the Java language allows only
 * because they are not private.
 */
public class OrderFillingActvity$$ViewBinder<T extends com.ixriza.luanchuan.activity.OrderFillingActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every binding here is mandatory. castView then converts the view to the field's
    // declared type, ActionBarView here, and fails on a mismatch.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the method because this view also gets a click
    // listener; the same view variable carries it into the listener call below.
    view = finder.findRequiredView(source, R.id.tv_ruzhu, "field 'tvRuzhu' and method 'onViewClicked'");
    target.tvRuzhu = finder.castView(view, R.id.tv_ruzhu, "field 'tvRuzhu'");
    // DebouncingOnClickListener forwards through doClick and filters taps that arrive in quick
    // succession before they reach onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lidian, "field 'tvLidian' and method 'onViewClicked'");
    target.tvLidian = finder.castView(view, R.id.tv_lidian, "field 'tvLidian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_fangjianshu_hint, "field 'tvFangjianshuHint'");
    target.tvFangjianshuHint = finder.castView(view, R.id.tv_fangjianshu_hint, "field 'tvFangjianshuHint'");
    // curt_num and add_num share the one handler; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.curt_num, "field 'curtNum' and method 'onViewClicked'");
    target.curtNum = finder.castView(view, R.id.curt_num, "field 'curtNum'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'onViewClicked'");
    target.addNum = finder.castView(view, R.id.add_num, "field 'addNum'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_daodianshijian, "field 'tvDaodianshijian'");
    target.tvDaodianshijian = finder.castView(view, R.id.tv_daodianshijian, "field 'tvDaodianshijian'");
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
    target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_gouse_type, "field 'tvGouseType'");
    target.tvGouseType = finder.castView(view, R.id.tv_gouse_type, "field 'tvGouseType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_cost1, "field 'tvCost1'");
    target.tvCost1 = finder.castView(view, R.id.tv_cost1, "field 'tvCost1'");
    view = finder.findRequiredView(source, R.id.tv_cost2, "field 'tvCost2'");
    target.tvCost2 = finder.castView(view, R.id.tv_cost2, "field 'tvCost2'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // ll_pay's click leads to the login check and order submission in the activity.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daodian, "field 'llDaodian' and method 'onViewClicked'");
    target.llDaodian = finder.castView(view, R.id.ll_daodian, "field 'llDaodian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same 22 fields bind set, in the same order; the click listeners are left on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.tvName = null;
    target.tvRuzhu = null;
    target.tvLidian = null;
    target.tvIntro = null;
    target.tvHint = null;
    target.tvFangjianshuHint = null;
    target.curtNum = null;
    target.num = null;
    target.addNum = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDaodianshijian = null;
    target.tvFapiao = null;
    target.llHead = null;
    target.tvGouseType = null;
    target.tvPrice = null;
    target.tvCost1 = null;
    target.tvCost2 = null;
    target.llBottom = null;
    target.llPay = null;
    target.llDaodian = null;
  }
}
