/*
 * Wires the views of EvaluateActivity's layout into its annotated fields and sends clicks on the
 * five rating boxes and the submit button to its onClickIt method. bind looks each view up by id
 * in the source, casts it to the field's type and stores it on the target; unbind later clears the
 * same fields. bind must run before the activity touches any of these fields, and the ids and
 * names here must match the @Bind and @OnClick annotations in the activity.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

/**
 * Typed on the activity, so the same binder also serves a subclass of it.
 */
public class EvaluateActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // a renamed id fails at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarView'");
    target.actionBarView = finder.castView(view, R.id.actionBarRoot, "field 'actionBarView'");
    view = finder.findRequiredView(source, R.id.bill_product_icon, "field 'bill_product_icon'");
    target.bill_product_icon = finder.castView(view, R.id.bill_product_icon, "field 'bill_product_icon'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.product_total_number, "field 'product_total_number'");
    target.product_total_number = finder.castView(view, R.id.product_total_number, "field 'product_total_number'");
    view = finder.findRequiredView(source, R.id.product_total_money, "field 'product_total_money'");
    target.product_total_money = finder.castView(view, R.id.product_total_money, "field 'product_total_money'");
    // Each rating box is both a field and a click source, and the description string names both.
    view = finder.findRequiredView(source, R.id.box_1, "field 'box_1' and method 'onClickIt'");
    target.box_1 = finder.castView(view, R.id.box_1, "field 'box_1'");
    // DebouncingOnClickListener filters out clicks that arrive in quick succession; all five boxes
    // share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.box_2, "field 'box_2' and method 'onClickIt'");
    target.box_2 = finder.castView(view, R.id.box_2, "field 'box_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.box_3, "field 'box_3' and method 'onClickIt'");
    target.box_3 = finder.castView(view, R.id.box_3, "field 'box_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.box_4, "field 'box_4' and method 'onClickIt'");
    target.box_4 = finder.castView(view, R.id.box_4, "field 'box_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.box_5, "field 'box_5' and method 'onClickIt'");
    target.box_5 = finder.castView(view, R.id.box_5, "field 'box_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_why, "field 'refund_why'");
    target.refund_why = finder.castView(view, R.id.refund_why, "field 'refund_why'");
    // The submit button is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.refund_btn, "method 'onClickIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIt(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views themselves.
    target.actionBarView = null;
    target.bill_product_icon = null;
    target.product_name = null;
    target.product_total_number = null;
    target.product_total_money = null;
    target.box_1 = null;
    target.box_2 = null;
    target.box_3 = null;
    target.box_4 = null;
    target.box_5 = null;
    target.refund_why = null;
  }
}
