/*
 * Connects the six annotated view fields of the notice details screen to views of the inflated
 * layout, and nulls them on unbind. Each id is required, so a missing one fails the bind with the
 * quoted field name. The view at id_content_text goes into a field that the activity declares as a
 * WebView, so the layout must hold a WebView at that id or the cast fails.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class NotifyDetailsActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.regionservice.NotifyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'idTitleText'");
    target.idTitleText = finder.castView(view, R.id.id_title_text, "field 'idTitleText'");
    view = finder.findRequiredView(source, R.id.id_name_official, "field 'idNameOfficial'");
    target.idNameOfficial = finder.castView(view, R.id.id_name_official, "field 'idNameOfficial'");
    view = finder.findRequiredView(source, R.id.id_time_text, "field 'idTimeText'");
    target.idTimeText = finder.castView(view, R.id.id_time_text, "field 'idTimeText'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idTitleText = null;
    target.idNameOfficial = null;
    target.idTimeText = null;
    target.rootLayout = null;
    target.idContentText = null;
  }
}
