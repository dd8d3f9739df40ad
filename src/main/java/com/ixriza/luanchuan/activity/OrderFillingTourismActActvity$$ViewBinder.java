/*
 * Connects the order screen's fields to the views in its layout and routes its clickable views to
 * a single handler. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. For the five views tied to onViewClicked, it
 * also installs a click listener that passes the clicked view along, so the handler tells them
 * apart by id. unbind clears the same nineteen fields, so it belongs after bind, once the target
 * no longer needs its views.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * The binder is typed on T so it also serves subclasses of the activity. It writes the fields
 * directly, so those fields must stay visible within this package and cannot be private.
 */
public class OrderFillingTourismActActvity$$ViewBinder<T extends OrderFillingTourismActActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each findRequiredView call must find its id or
    // it fails with the quoted description, so a layout missing any of these ids cannot be bound
    // at all.
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the handler because this view also gets a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onViewClicked'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    // DebouncingOnClickListener drops any further click that arrives before the main thread has
    // moved past the one being handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_fangjianshu_hint, "field 'tvFangjianshuHint'");
    target.tvFangjianshuHint = finder.castView(view, R.id.tv_fangjianshu_hint, "field 'tvFangjianshuHint'");
    // curtNum, addNum, llPay and btn_arrive are wired the same way as tvIntro: each is bound to
    // its field and then given a debounced listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.curt_num, "field 'curtNum' and method 'onViewClicked'");
    target.curtNum = finder.castView(view, R.id.curt_num, "field 'curtNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'onViewClicked'");
    target.addNum = finder.castView(view, R.id.add_num, "field 'addNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // tvDaodianshijian is only bound here with no listener; its text is set by the time picker
    // that btn_arrive opens.
    view = finder.findRequiredView(source, R.id.tv_daodianshijian, "field 'tvDaodianshijian'");
    target.tvDaodianshijian = finder.castView(view, R.id.tv_daodianshijian, "field 'tvDaodianshijian'");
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
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_arrive, "field 'btn_arrive' and method 'onViewClicked'");
    target.btn_arrive = finder.castView(view, R.id.btn_arrive, "field 'btn_arrive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvHint = null;
    target.tvFangjianshuHint = null;
    target.curtNum = null;
    target.num = null;
    target.addNum = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDaodianshijian = null;
    target.llHead = null;
    target.tvGouseType = null;
    target.tvPrice = null;
    target.tvCost1 = null;
    target.tvCost2 = null;
    target.llBottom = null;
    target.llPay = null;
    target.btn_arrive = null;
  }
}
