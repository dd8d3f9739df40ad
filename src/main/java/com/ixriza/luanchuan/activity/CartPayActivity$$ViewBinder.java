/*
 * Generated Butter Knife binder that connects CartPayActivity's eight annotated view fields to the
 * inflated layout. bind must run after the content view is set, because it looks each id up in the
 * source. unbind clears the same eight fields.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class CartPayActivity$$ViewBinder<T extends CartPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound in two steps. findRequiredView locates the view by id and fails with the
   * quoted field description if the layout lacks it. castView then converts it to the field's
   * declared type and reports the same description if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.change_receive_address, "field 'change_receive_address'");
    target.change_receive_address = finder.castView(view, R.id.change_receive_address, "field 'change_receive_address'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receive_name'");
    target.receive_name = finder.castView(view, R.id.receive_name, "field 'receive_name'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receive_phone'");
    target.receive_phone = finder.castView(view, R.id.receive_phone, "field 'receive_phone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receive_address'");
    target.receive_address = finder.castView(view, R.id.receive_address, "field 'receive_address'");
    view = finder.findRequiredView(source, R.id.cart_list, "field 'cart_list'");
    target.cart_list = finder.castView(view, R.id.cart_list, "field 'cart_list'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submit_order'");
    target.submit_order = finder.castView(view, R.id.submit_order, "field 'submit_order'");
  }

  /**
   * Resets every field bound above to null, so the activity no longer keeps references to views
   * from its layout.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.change_receive_address = null;
    target.receive_name = null;
    target.receive_phone = null;
    target.receive_address = null;
    target.cart_list = null;
    target.pay_money = null;
    target.submit_order = null;
  }
}
