/*
 * Connects BestPlayDetails's five annotated view fields (the action bar, three text views and the
 * web view) to views found by id when bind runs, and resets each one to null in unbind.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class BestPlayDetails$$ViewBinder<T extends com.ixriza.luanchuan.activity.BestPlayDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so if the layout lacks any of these ids, bind fails instead of
    // leaving a field null; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'id_title_text'");
    target.id_title_text = finder.castView(view, R.id.id_title_text, "field 'id_title_text'");
    view = finder.findRequiredView(source, R.id.id_name_official, "field 'id_name_official'");
    target.id_name_official = finder.castView(view, R.id.id_name_official, "field 'id_name_official'");
    view = finder.findRequiredView(source, R.id.id_time_text, "field 'id_time_text'");
    target.id_time_text = finder.castView(view, R.id.id_time_text, "field 'id_time_text'");
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'id_content_text'");
    target.id_content_text = finder.castView(view, R.id.id_content_text, "field 'id_content_text'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the bound views be released once the activity no longer needs
    // them.
    target.actionBarRoot = null;
    target.id_title_text = null;
    target.id_name_official = null;
    target.id_time_text = null;
    target.id_content_text = null;
  }
}
