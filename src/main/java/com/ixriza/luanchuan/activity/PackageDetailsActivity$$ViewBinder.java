/*
 * Connects a PackageDetailsActivity to its inflated layout. bind looks up each of twenty-two views
 * by resource id, casts each one to the type of its matching field, and stores it on the target.
 * It also gives six of those views a click listener that forwards to the target's onViewClicked.
 * unbind clears only the fields. bind must run after the activity's content view exists, because
 * every lookup is required.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * Generic over T so that the same binder also fits any subclass of the activity.
 */
public class PackageDetailsActivity$$ViewBinder<T extends PackageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object the Finder searches, here the activity. The target is final so the
   * anonymous listeners below can call back into it. The local view is reused for each lookup, and
   * for clickable ids the listener is attached to that found view before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string when the id is absent from the layout,
    // so a layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    // castView checks the found view against the field's declared type (ActionBarView here). The
    // id and description serve only the error message on a mismatch.
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.detail_imgs, "field 'detailImgs'");
    target.detailImgs = finder.castView(view, R.id.detail_imgs, "field 'detailImgs'");
    // The description also names onViewClicked because this id carries a click handler as well as
    // a field.
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged, so onViewClicked tells the six sources
          // apart by its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.tv_nowPrice, "field 'tvNowPrice'");
    target.tvNowPrice = finder.castView(view, R.id.tv_nowPrice, "field 'tvNowPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.mine_score_mine_img, "field 'mineScoreMineImg'");
    target.mineScoreMineImg = finder.castView(view, R.id.mine_score_mine_img, "field 'mineScoreMineImg'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detailAddress'");
    target.detailAddress = finder.castView(view, R.id.detail_address, "field 'detailAddress'");
    view = finder.findRequiredView(source, R.id.mine_score_mine_rela, "field 'mineScoreMineRela' and method 'onViewClicked'");
    target.mineScoreMineRela = finder.castView(view, R.id.mine_score_mine_rela, "field 'mineScoreMineRela'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.detail_remark, "field 'detailRemark'");
    target.detailRemark = finder.castView(view, R.id.detail_remark, "field 'detailRemark'");
    view = finder.findRequiredView(source, R.id.rl_toCall, "field 'rlToCall' and method 'onViewClicked'");
    target.rlToCall = finder.castView(view, R.id.rl_toCall, "field 'rlToCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
    target.tvBooking = finder.castView(view, R.id.tv_booking, "field 'tvBooking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_booking, "field 'llBooking'");
    target.llBooking = finder.castView(view, R.id.ll_booking, "field 'llBooking'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = finder.findRequiredView(source, R.id.lv_commentList, "field 'lvCommentList'");
    target.lvCommentList = finder.castView(view, R.id.lv_commentList, "field 'lvCommentList'");
    view = finder.findRequiredView(source, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart' and method 'onViewClicked'");
    target.tvAdd2ShopCart = finder.castView(view, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_shopCart, "field 'ivShopCart'");
    target.ivShopCart = finder.castView(view, R.id.iv_shopCart, "field 'ivShopCart'");
    view = finder.findRequiredView(source, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    target.tvShopCartNum = finder.castView(view, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    // fl_shopCart is the sixth and last clickable id. Each id given a listener in this method also
    // appears in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.fl_shopCart, "field 'flShopCart' and method 'onViewClicked'");
    target.flShopCart = finder.castView(view, R.id.fl_shopCart, "field 'flShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all twenty-two fields set in bind so the activity stops referencing the views. The click
   * listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.detailImgs = null;
    target.llCollection = null;
    target.tvHead = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llHead = null;
    target.mineScoreMineImg = null;
    target.detailAddress = null;
    target.mineScoreMineRela = null;
    target.img1 = null;
    target.detailRemark = null;
    target.rlToCall = null;
    target.tvBooking = null;
    target.llBooking = null;
    target.ivCollection = null;
    target.wvWeb = null;
    target.lvCommentList = null;
    target.tvAdd2ShopCart = null;
    target.ivShopCart = null;
    target.tvShopCartNum = null;
    target.flShopCart = null;
  }
}
