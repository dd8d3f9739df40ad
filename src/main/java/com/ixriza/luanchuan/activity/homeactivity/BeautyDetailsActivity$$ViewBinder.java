/*
 * Connects the detail screen's video player and list to its fields. bind looks up each view by id,
 * casts it to the field's type and assigns it. unbind nulls both fields so the activity no longer
 * holds the views.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class BeautyDetailsActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.BeautyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field when the layout lacks the id.
    view = (View) finder.findRequiredView(source, R.id.jc_player, "field 'jc_player'");
    target.jc_player = (JCVideoPlayer) finder.castView(view, R.id.jc_player, "field 'jc_player'");
    view = (View) finder.findRequiredView(source, R.id.list_beauty, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_beauty, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.jc_player = null;
    target.listView = null;
  }
}
