/*
 * Binds the eleven views of the payment-order screen into the activity's fields and clears them
 * again. bind looks up each id through the finder, which requires the view to exist, and casts it
 * to the field's type. For the minus, plus and pay views it also installs a click listener that
 * forwards to onViewClicked, so all three share one handler that branches on the view id. unbind
 * nulls every field but leaves the listeners on the views.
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

public class PaymentOrderActivity$$ViewBinder<T extends PaymentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = (TextView) finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) finder.castView(view, R.id.ll_money, "field 'llMoney'");
    // The description names both the field and the click method, so a missing ll_pay view is
    // reported against both in the finder's error.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = (LinearLayout) finder.castView(view, R.id.ll_pay, "field 'llPay'");
    // Butter Knife's debouncing listener drops a second click that arrives before it re-enables
    // clicks after the first. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.curt_num, "field 'curtNum' and method 'onViewClicked'");
    target.curtNum = (ImageView) finder.castView(view, R.id.curt_num, "field 'curtNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'onViewClicked'");
    target.addNum = (ImageView) finder.castView(view, R.id.add_num, "field 'addNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = (TextView) finder.castView(view, R.id.tv_cost, "field 'tvCost'");
  }

  /**
   * Call only after bind. Once the fields are null, any click still delivered to these views would
   * fail inside onViewClicked.
   */
  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.tvHead = null;
    target.tvMoney = null;
    target.etPhone = null;
    target.llMoney = null;
    target.llPay = null;
    target.llBottom = null;
    target.curtNum = null;
    target.num = null;
    target.addNum = null;
    target.tvCost = null;
  }
}
