/*
 * Connects BestPlayActivity's two annotated view fields to views in its layout when bind is
 * called, and sets them back to null in unbind so the activity no longer holds those views.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class BestPlayActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.BestPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and then cast to the field's type; the quoted label names the
    // field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.action_barRoot, "field 'action_barRoot'");
    target.action_barRoot = finder.castView(view, R.id.action_barRoot, "field 'action_barRoot'");
    view = finder.findRequiredView(source, R.id.best_rc, "field 'best_rc'");
    target.best_rc = finder.castView(view, R.id.best_rc, "field 'best_rc'");
  }

  @Override
  public void unbind(T target) {
    target.action_barRoot = null;
    target.best_rc = null;
  }
}
