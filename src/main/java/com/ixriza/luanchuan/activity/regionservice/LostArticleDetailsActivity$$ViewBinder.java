/*
 * Connects LostArticleDetailsActivity to its layout: bind finds six views by id, casts each one to
 * the type of the matching activity field and stores it. unbind sets those same six fields back to
 * null.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class LostArticleDetailsActivity$$ViewBinder<T extends LostArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'idTitleText'");
    target.idTitleText = finder.castView(view, R.id.id_title_text, "field 'idTitleText'");
    view = finder.findRequiredView(source, R.id.id_name_official, "field 'idNameOfficial'");
    target.idNameOfficial = finder.castView(view, R.id.id_name_official, "field 'idNameOfficial'");
    view = finder.findRequiredView(source, R.id.id_time_text, "field 'idTimeText'");
    target.idTimeText = finder.castView(view, R.id.id_time_text, "field 'idTimeText'");
    // id_content_text is cast to the type declared for idContentText, which in the activity is a
    // WebView. The cast fails if the layout puts a different kind of view under this id.
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.idTitleText = null;
    target.idNameOfficial = null;
    target.idTimeText = null;
    target.idContentText = null;
    target.rootLayout = null;
  }
}
