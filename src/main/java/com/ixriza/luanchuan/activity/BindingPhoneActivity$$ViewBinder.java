/*
 * Wires the views of BindingPhoneActivity's layout into its fields, and sends clicks on the login
 * button through a debouncing listener to setOnClick; unbind clears the same three view fields.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the inflated
    // layout, so each of these ids must exist in activity_binding_phone.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.login_user, "field 'login_user'");
    target.login_user = finder.castView(view, R.id.login_user, "field 'login_user'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'setOnClick'");
    // DebouncingOnClickListener drops rapid repeated taps, so a burst of taps calls setOnClick
    // once rather than starting several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the login
   * button view.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.login_user = null;
    target.login_password = null;
  }
}
