/*
 * Wires the views of HomeIntroduceActivity's layout into its fields and routes their clicks,
 * following ButterKnife's ViewBinder contract. bind looks up each required view by id and casts it
 * into the matching field. For the six clickable views it also installs a debouncing listener that
 * forwards to the activity's single onClick(View) switch. unbind nulls the same seven fields, and
 * bind must run after the layout is inflated, since a missing id makes the lookup fail.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HomeIntroduceActivity$$ViewBinder<T extends HomeIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the same id; the description string only feeds the error
   * message ButterKnife throws when the view is absent or of the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_img_jieshao, "field 'idImgJieshao' and method 'onClick'");
    target.idImgJieshao = finder.castView(view, R.id.id_img_jieshao, "field 'idImgJieshao'");
    // The listener captures the final target, so every click on this view lands in target.onClick
    // with the clicked view, which the activity dispatches on getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_img_lishi, "field 'idImgLishi' and method 'onClick'");
    target.idImgLishi = finder.castView(view, R.id.id_img_lishi, "field 'idImgLishi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_img_ziran, "field 'idImgZiran' and method 'onClick'");
    target.idImgZiran = finder.castView(view, R.id.id_img_ziran, "field 'idImgZiran'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_mingren, "field 'idMingren' and method 'onClick'");
    target.idMingren = finder.castView(view, R.id.id_mingren, "field 'idMingren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id btn_district binds to the field idXingzhengTxt, and btn_culture below binds to
    // idFengsuText; field names differ from ids, so match by id when changing the layout.
    view = finder.findRequiredView(source, R.id.btn_district, "field 'idXingzhengTxt' and method 'onClick'");
    target.idXingzhengTxt = finder.castView(view, R.id.btn_district, "field 'idXingzhengTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_culture, "field 'idFengsuText' and method 'onClick'");
    target.idFengsuText = finder.castView(view, R.id.btn_culture, "field 'idFengsuText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idImgJieshao = null;
    target.idImgLishi = null;
    target.idImgZiran = null;
    target.idMingren = null;
    target.idXingzhengTxt = null;
    target.idFengsuText = null;
  }
}
