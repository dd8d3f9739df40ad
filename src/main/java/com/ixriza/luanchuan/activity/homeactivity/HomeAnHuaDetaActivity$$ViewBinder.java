/*
 * Connects the detail screen's eight annotated view fields to views in its layout, and clears them
 * again. bind looks up each view in source by resource id, casts it to the field's type and stores
 * it on target. unbind sets the same eight fields back to null, so the target no longer holds its
 * views.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HomeAnHuaDetaActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.homeactivity.HomeAnHuaDetaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one id. findRequiredView throws instead of returning null when the
   * id is absent from source, and castView checks the view against the field's type. A layout that
   * lacks any of these ids therefore fails here, not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_name_text, "field 'idNameText'");
    target.idNameText = finder.castView(view, R.id.id_name_text, "field 'idNameText'");
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.item_sv_img, "field 'itemSvImg'");
    target.itemSvImg = finder.castView(view, R.id.item_sv_img, "field 'itemSvImg'");
    view = finder.findRequiredView(source, R.id.id_web_view, "field 'idWebView'");
    target.idWebView = finder.castView(view, R.id.id_web_view, "field 'idWebView'");
    view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
    view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
    view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
  }

  /**
   * Clears exactly the fields bind set, so any code that touches them must run before this call.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idNameText = null;
    target.idContentText = null;
    target.itemSvImg = null;
    target.idWebView = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
  }
}
