/*
 * Connects each view field of the detail screen to its view in the layout. bind looks up each of
 * the nine resource ids in the source, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same nine fields back to null. The target's fields must not be
 * private for these direct assignments to compile, and bind must run before any code reads them.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HotDetailsActivity$$ViewBinder<T extends HotDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails inside findRequiredView
   * instead of leaving a null field. The quoted description names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'idTitleText'");
    target.idTitleText = finder.castView(view, R.id.id_title_text, "field 'idTitleText'");
    view = finder.findRequiredView(source, R.id.id_time_text, "field 'idTimeText'");
    target.idTimeText = finder.castView(view, R.id.id_time_text, "field 'idTimeText'");
    view = finder.findRequiredView(source, R.id.id_adderss_name, "field 'idAdderssName'");
    target.idAdderssName = finder.castView(view, R.id.id_adderss_name, "field 'idAdderssName'");
    view = finder.findRequiredView(source, R.id.id_web_view, "field 'idWebView'");
    target.idWebView = finder.castView(view, R.id.id_web_view, "field 'idWebView'");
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
   * Clearing the references lets the views be released while the target object lives on.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idTitleText = null;
    target.idTimeText = null;
    target.idAdderssName = null;
    target.idWebView = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.rootLayout = null;
  }
}
