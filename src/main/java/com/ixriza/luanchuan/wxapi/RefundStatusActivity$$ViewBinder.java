/*
 * Binds RefundStatusActivity's btn_return: bind looks the view up by id as a required view and
 * casts it into the field, and unbind clears the field again.
 */
package com.ixriza.luanchuan.wxapi;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class RefundStatusActivity$$ViewBinder<T extends RefundStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_return'");
    target.btn_return = finder.castView(view, R.id.btn_return, "field 'btn_return'");
  }

  @Override public void unbind(T target) {
    target.btn_return = null;
  }
}
