/*
 * Wires the twelve @Bind-annotated view fields of TourCommodityActivity to the views of the
 * activity's inflated layout, and clears them again. bind looks up each view by resource id, casts
 * it to the field's type and stores it on the target; unbind sets the same twelve fields back to
 * null. ButterKnife.bind in the activity drives bind, so it must run after setContentView, when
 * the ids can be found.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * 绑定关系到TourCommodityActivity
 */
@SuppressWarnings("all")
public class TourCommodityActivity$$ViewBinder<T extends TourCommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local holds each raw View between finding and casting and is reused for every field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");

        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (RecyclerViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");

        view = (View) finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
        target.idContentText = (WebView) finder.castView(view, R.id.id_content_text, "field 'idContentText'");

        view = (View) finder.findRequiredView(source, R.id.id_ts_text, "field 'idTsText'");
        target.idTsText = (TextView) finder.castView(view, R.id.id_ts_text, "field 'idTsText'");

        view = (View) finder.findRequiredView(source, R.id.goumai_address, "field 'goumaiAddress'");
        target.goumaiAddress = (TextView) finder.castView(view, R.id.goumai_address, "field 'goumaiAddress'");

        view = (View) finder.findRequiredView(source, R.id.id_price, "field 'idPrice'");
        target.idPrice = (TextView) finder.castView(view, R.id.id_price, "field 'idPrice'");

        view = (View) finder.findRequiredView(source, R.id.id_phone_text, "field 'id_phone_text'");
        target.id_phone_text = (TextView) finder.castView(view, R.id.id_phone_text, "field 'id_phone_text'");

        view = (View) finder.findRequiredView(source, R.id.id_wuliu_text, "field 'id_wuliu_text'");
        target.id_wuliu_text = (TextView) finder.castView(view, R.id.id_wuliu_text, "field 'id_wuliu_text'");

        view = (View) finder.findRequiredView(source, R.id.id_laud_number, "field 'idLaudNumber'");
        target.idLaudNumber = (TextView) finder.castView(view, R.id.id_laud_number, "field 'idLaudNumber'");

        view = (View) finder.findRequiredView(source, R.id.id_collect_number, "field 'idCollectNumber'");
        target.idCollectNumber = (TextView) finder.castView(view, R.id.id_collect_number, "field 'idCollectNumber'");

        view = (View) finder.findRequiredView(source, R.id.id_browse_number, "field 'idBrowseNumber'");
        target.idBrowseNumber = (TextView) finder.castView(view, R.id.id_browse_number, "field 'idBrowseNumber'");

        view = (View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        // rootLayout is bound last, but the order does not matter because each field is set
        // independently of the others.
        target.rootLayout = (LinearLayout) finder.castView(view, R.id.root_layout, "field 'rootLayout'");

    }

    @Override
    public void unbind(T target) {
        target.actionBarRoot = null;
        target.viewpager = null;
        target.idContentText = null;
        target.idTsText = null;
        target.goumaiAddress = null;
        target.idPrice = null;
        target.id_phone_text = null;
        target.id_wuliu_text = null;
        target.idLaudNumber = null;
        target.idCollectNumber = null;
        target.idBrowseNumber = null;
        target.rootLayout = null;
    }

}
