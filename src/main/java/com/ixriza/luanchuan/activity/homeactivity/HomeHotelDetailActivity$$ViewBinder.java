/*
 * Attaches the views of the hotel detail screen to the activity's fields and the phone-number
 * click to its handler, and clears those fields again on unbind. bind looks up each view under the
 * given source by resource id, casts it to the field's declared type and stores it on the target;
 * unbind sets the same ten fields back to null.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HomeHotelDetailActivity$$ViewBinder<T extends HomeHotelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks an id, findRequiredView fails with the quoted
    // field description in its message, so the layout and these ids must change together.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'idName'");
    target.idName = finder.castView(view, R.id.id_name, "field 'idName'");
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.id_adderss_name, "field 'idAdderssName'");
    target.idAdderssName = finder.castView(view, R.id.id_adderss_name, "field 'idAdderssName'");
    view = finder.findRequiredView(source, R.id.id_adderss_text, "field 'idAdderssText'");
    target.idAdderssText = finder.castView(view, R.id.id_adderss_text, "field 'idAdderssText'");
    // The description names both the field and the handler, because this one view serves the field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.id_tell_text, "field 'idTellText' and method 'onClick'");
    target.idTellText = finder.castView(view, R.id.id_tell_text, "field 'idTellText'");
    // A DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap starts only one call dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
    view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
    view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
    view = finder.findRequiredView(source, R.id.hote_list, "field 'hote_list'");
    target.hote_list = finder.castView(view, R.id.hote_list, "field 'hote_list'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here.
    target.actionBarRoot = null;
    target.idName = null;
    target.idContentText = null;
    target.idAdderssName = null;
    target.idAdderssText = null;
    target.idTellText = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.hote_list = null;
  }
}
