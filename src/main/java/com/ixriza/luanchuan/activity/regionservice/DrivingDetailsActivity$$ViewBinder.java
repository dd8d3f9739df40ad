/*
 * Wires the camp details screen's thirteen layout views to their fields and routes clicks on three
 * of them to the activity. bind finds each view by id in the source and casts it into the matching
 * target field. For the image, the phone text and the address row, bind also sets a click listener
 * that passes the clicked view to target.onClick, where a switch on the id picks the action.
 * unbind nulls all thirteen fields.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class DrivingDetailsActivity$$ViewBinder<T extends DrivingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the three anonymous listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_title_text, "field 'idTitleText'");
    target.idTitleText = finder.castView(view, R.id.id_title_text, "field 'idTitleText'");
    // The message names the onClick method as well, so a missing image id reports both the field
    // and the handler that depends on it.
    view = finder.findRequiredView(source, R.id.item_lost_img, "field 'itemLostImg' and method 'onClick'");
    target.itemLostImg = finder.castView(view, R.id.item_lost_img, "field 'itemLostImg'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
    view = finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
    target.idLaudNumber = finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");
    view = finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
    target.idCollectNumber = finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");
    view = finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
    target.idBrowseNumber = finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");
    view = finder.findRequiredView(source, R.id.id_adderss_text, "field 'idAdderssText'");
    target.idAdderssText = finder.castView(view, R.id.id_adderss_text, "field 'idAdderssText'");
    // The phone text is both a field and a click source; its clicks go to the same onClick as the
    // image.
    view = finder.findRequiredView(source, R.id.id_tell_text, "field 'idTellText' and method 'onClick'");
    target.idTellText = finder.castView(view, R.id.id_tell_text, "field 'idTellText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_jiantou, "field 'imageJiantou'");
    target.imageJiantou = finder.castView(view, R.id.image_jiantou, "field 'imageJiantou'");
    view = finder.findRequiredView(source, R.id.tv_adderss, "field 'tvAdderss'");
    target.tvAdderss = finder.castView(view, R.id.tv_adderss, "field 'tvAdderss'");
    // The address row's click starts route planning in the activity; the activity keeps this row
    // hidden until data loads, so it cannot be tapped earlier.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views after it is done with them.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.idTitleText = null;
    target.itemLostImg = null;
    target.idContentText = null;
    target.idLaudNumber = null;
    target.idCollectNumber = null;
    target.idBrowseNumber = null;
    target.idAdderssText = null;
    target.idTellText = null;
    target.rootLayout = null;
    target.imageJiantou = null;
    target.tvAdderss = null;
    target.rlAddress = null;
  }
}
