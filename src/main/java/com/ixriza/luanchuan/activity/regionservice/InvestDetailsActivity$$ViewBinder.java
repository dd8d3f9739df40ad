/*
 * Connects an InvestDetailsActivity to the views of its layout: bind finds each of eleven ids in
 * source, casts the view to the field's type and assigns it, and unbind nulls the same eleven
 * fields. The field list has to match the @Bind fields of the activity, with one pair of calls per
 * field.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * Typed on T so it serves the activity and any subclass, which must keep the field names used
 * here.
 */
public class InvestDetailsActivity$$ViewBinder<T extends InvestDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text when an id is absent from the layout, and
   * castView fails when the view's class does not fit the field, so a mismatched layout stops at
   * bind time.
   */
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
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.item_lost_img, "field 'itemLostImg'");
    target.itemLostImg = finder.castView(view, R.id.item_lost_img, "field 'itemLostImg'");
    // Here id_content_text is a TextView and id_content holds the WebView, unlike the spot details
    // binder, where id_content_text is a WebView.
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
    view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
    view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  /**
   * After this call each bound field is null, so any code reading these fields afterwards gets
   * null.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idTitleText = null;
    target.idNameOfficial = null;
    target.idTimeText = null;
    target.idContent = null;
    target.itemLostImg = null;
    target.idContentText = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.rootLayout = null;
  }
}
