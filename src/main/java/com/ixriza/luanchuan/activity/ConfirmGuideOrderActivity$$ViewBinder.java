/*
 * Binds the confirm-order screen's views into the activity's fields and sends clicks on the date
 * rows, the count buttons and the pay row to its one click handler. bind finds each view by id
 * through ButterKnife's Finder, casts it to the field's type and assigns it. The seven views that
 * also take clicks get a DebouncingOnClickListener that forwards to onViewClicked. unbind nulls
 * the same 21 fields bind assigned, so the activity keeps no view references once the hierarchy is
 * released.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class ConfirmGuideOrderActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.ConfirmGuideOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, and castView throws if the view
   * is not of the field's type; the quoted description only feeds those error messages, so a
   * layout change that drops or retypes one of these ids fails here rather than later with a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each find, cast and setOnClickListener group must
    // stay together; moving a listener below the next lookup would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.tv_ticketName, "field 'tvTicketName'");
    target.tvTicketName = finder.castView(view, R.id.tv_ticketName, "field 'tvTicketName'");
    view = finder.findRequiredView(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'");
    target.tvYouxiaoqi = finder.castView(view, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap on a row does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged because onViewClicked chooses its branch by
          // switching on the view's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mingtian, "field 'tvMingtian'");
    target.tvMingtian = finder.castView(view, R.id.tv_mingtian, "field 'tvMingtian'");
    view = finder.findRequiredView(source, R.id.ll_mingtian, "field 'llMingtian' and method 'onViewClicked'");
    target.llMingtian = finder.castView(view, R.id.ll_mingtian, "field 'llMingtian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_houtian, "field 'tvHoutian'");
    target.tvHoutian = finder.castView(view, R.id.tv_houtian, "field 'tvHoutian'");
    view = finder.findRequiredView(source, R.id.ll_houtian, "field 'llHoutian' and method 'onViewClicked'");
    target.llHoutian = finder.castView(view, R.id.ll_houtian, "field 'llHoutian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tvQita'");
    target.tvQita = finder.castView(view, R.id.tv_qita, "field 'tvQita'");
    view = finder.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = finder.castView(view, R.id.ll_qita, "field 'llQita'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The minus image is both a bound field and a click target, so its description names both the
    // field and the method for the error message.
    view = finder.findRequiredView(source, R.id.curt_num, "field 'curtNum' and method 'onViewClicked'");
    target.curtNum = finder.castView(view, R.id.curt_num, "field 'curtNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // The plus image mirrors the minus one; both route to the same handler, which tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'onViewClicked'");
    target.addNum = finder.castView(view, R.id.add_num, "field 'addNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_most, "field 'tvMost'");
    target.tvMost = finder.castView(view, R.id.tv_most, "field 'tvMost'");
  }

  /**
   * Only clears the field references; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.tvTicketName = null;
    target.tvYouxiaoqi = null;
    target.tvToday = null;
    target.llToday = null;
    target.tvMingtian = null;
    target.llMingtian = null;
    target.tvHoutian = null;
    target.llHoutian = null;
    target.tvQita = null;
    target.llQita = null;
    target.tvCost = null;
    target.llPay = null;
    target.llBottom = null;
    target.etName = null;
    target.etPhone = null;
    target.curtNum = null;
    target.num = null;
    target.addNum = null;
    target.tvDate = null;
    target.tvMost = null;
  }
}
