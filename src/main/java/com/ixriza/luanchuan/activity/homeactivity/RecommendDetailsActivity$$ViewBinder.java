/*
 * Connects the article detail screen's four view fields to views found by id in the source: the
 * action bar, the title text, the time text, and id_content_text. Each view is cast to its field's
 * type. unbind clears all four fields so the activity drops its view references.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class RecommendDetailsActivity$$ViewBinder<T extends RecommendDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'id_title_text'");
    target.id_title_text = finder.castView(view, R.id.id_title_text, "field 'id_title_text'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    // id_content_text is a WebView field, so castView returns the view as a WebView here.
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'id_content_text'");
    target.id_content_text = finder.castView(view, R.id.id_content_text, "field 'id_content_text'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.id_title_text = null;
    target.txt_time = null;
    target.id_content_text = null;
  }
}
