/*
 * Assigns the seven views of CartOtherPayActivity's layout to its fields by id and clears them all
 * in unbind; no click handlers are set here, since the activity adds its own listener to
 * submit_order.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class CartOtherPayActivity$$ViewBinder<T extends CartOtherPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, and castView does
    // the same when the view cannot be cast to the field's type, so layout ids and field types
    // must match.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.cart_list, "field 'cart_list'");
    target.cart_list = finder.castView(view, R.id.cart_list, "field 'cart_list'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submit_order'");
    target.submit_order = finder.castView(view, R.id.submit_order, "field 'submit_order'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.ll_userInfo, "field 'll_userInfo'");
    target.ll_userInfo = finder.castView(view, R.id.ll_userInfo, "field 'll_userInfo'");
  }

  /**
   * unbind nulls every field that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.cart_list = null;
    target.pay_money = null;
    target.submit_order = null;
    target.et_name = null;
    target.et_phone = null;
    target.ll_userInfo = null;
  }
}
