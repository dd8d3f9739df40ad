/*
 * Connects a HomeSpotDetailsActivity to the views of its inflated layout and later lets go of
 * them. When ButterKnife.bind is called on the activity, bind looks up each view id in source,
 * casts the view to the type of the matching field and stores it. unbind sets the same fourteen
 * fields back to null. Both methods must stay in step with the @Bind fields of the activity, which
 * are package-visible so this class, in the same package, can assign them.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * Typed on T so it also serves subclasses of the activity; ButterKnife finds this class by the
 * activity's class name plus the $$ViewBinder suffix.
 */
public class HomeSpotDetailsActivity$$ViewBinder<T extends HomeSpotDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, failing with the quoted field description if
   * the layout lacks it. It then casts the view to the field's declared type, so a layout whose
   * view has another class fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_name_photo_text, "field 'idNamePhotoText'");
    target.idNamePhotoText = finder.castView(view, R.id.id_name_photo_text, "field 'idNamePhotoText'");
    view = finder.findRequiredView(source, R.id.id_jianjie_name, "field 'idJianjieName'");
    target.idJianjieName = finder.castView(view, R.id.id_jianjie_name, "field 'idJianjieName'");
    // idContentText is cast to WebView here, matching its field type, while the investment
    // screen's binder treats the same id as a TextView.
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
    view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
    view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
    view = finder.findRequiredView(source, R.id.id_adderss_name, "field 'idAdderssName'");
    target.idAdderssName = finder.castView(view, R.id.id_adderss_name, "field 'idAdderssName'");
    view = finder.findRequiredView(source, R.id.id_adderss_text, "field 'idAdderssText'");
    target.idAdderssText = finder.castView(view, R.id.id_adderss_text, "field 'idAdderssText'");
    view = finder.findRequiredView(source, R.id.id_time_text, "field 'idTimeText'");
    target.idTimeText = finder.castView(view, R.id.id_time_text, "field 'idTimeText'");
    view = finder.findRequiredView(source, R.id.id_play_time, "field 'idPlayTime'");
    target.idPlayTime = finder.castView(view, R.id.id_play_time, "field 'idPlayTime'");
    view = finder.findRequiredView(source, R.id.id_season_text, "field 'idSeasonText'");
    target.idSeasonText = finder.castView(view, R.id.id_season_text, "field 'idSeasonText'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Dropping the references lets the views be collected once the activity is gone; after this call
   * any read of these fields gives null.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idNamePhotoText = null;
    target.idJianjieName = null;
    target.idContentText = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.idAdderssName = null;
    target.idAdderssText = null;
    target.idTimeText = null;
    target.idPlayTime = null;
    target.idSeasonText = null;
    target.rootLayout = null;
    target.viewpager = null;
  }
}
