/*
 * Binds the detail screen's thirteen layout views to the fields of its activity, and releases them
 * again. bind runs each lookup in turn: it finds the view by id inside the given source, casts it
 * to the field's declared type and stores it in the field. unbind sets every one of those fields
 * back to null. Together the two methods are the binder that ButterKnife uses for the activity's
 * bind call.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class HomeCateDetailsActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.regionservice.HomeCateDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is a required one. If an id is absent from the inflated layout, ButterKnife raises
   * an error that carries the quoted field description, and no later field is bound. castView does
   * the cast to the field's type (WebView, TextView, RecyclerViewPager and so on), so a layout
   * view of the wrong class fails at this point rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
      view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
      // The description names the Java field (idContentText), not the resource id
      // (id_content_text), so an error message points at the field to check.
      view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
      view = finder.findRequiredView(source, R.id.id_ts_text, "field 'idTsText'");
    target.idTsText = finder.castView(view, R.id.id_ts_text, "field 'idTsText'");
      view = finder.findRequiredView(source, R.id.goumai_address, "field 'goumaiAddress'");
    target.goumaiAddress = finder.castView(view, R.id.goumai_address, "field 'goumaiAddress'");
      view = finder.findRequiredView(source, R.id.id_range_text, "field 'idRangeText'");
    target.idRangeText = finder.castView(view, R.id.id_range_text, "field 'idRangeText'");
      view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
      view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
      view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
      view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
      // These last three fields keep their snake_case names, so the binder writes to phone_num,
      // other_money and expense_say exactly as they are declared.
      view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
    target.phone_num = finder.castView(view, R.id.phone_num, "field 'phone_num'");
      view = finder.findRequiredView(source, R.id.other_money, "field 'other_money'");
    target.other_money = finder.castView(view, R.id.other_money, "field 'other_money'");
      view = finder.findRequiredView(source, R.id.expense_say, "field 'expense_say'");
    target.expense_say = finder.castView(view, R.id.expense_say, "field 'expense_say'");
  }

  /**
   * It clears the same thirteen fields that bind fills, so the target holds no view references
   * afterwards. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.viewpager = null;
    target.idContentText = null;
    target.idTsText = null;
    target.goumaiAddress = null;
    target.idRangeText = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.rootLayout = null;
    target.phone_num = null;
    target.other_money = null;
    target.expense_say = null;
  }
}
