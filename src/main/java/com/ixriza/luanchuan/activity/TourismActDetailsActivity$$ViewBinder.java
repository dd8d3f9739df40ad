/*
 * Connects TourismActDetailsActivity to its inflated layout. bind looks up each of the activity's
 * 25 annotated view fields by resource id, casts the view to the field's type and stores it. For
 * the ten clickable views it also attaches a listener that forwards to the activity's single
 * onViewClicked handler. unbind clears the same 25 fields. The activity's ButterKnife.bind(this)
 * call in onCreate drives bind, so the content view must already be set when it runs; the binder
 * keeps no state of its own.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

/**
 * T is bounded by the activity so bind can assign its package-private fields directly; ButterKnife
 * finds this class by the target's class name followed by $$ViewBinder.
 */
public class TourismActDetailsActivity$$ViewBinder<T extends TourismActDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for an activity bound with
   * ButterKnife.bind(this) it is the activity itself. Each findRequiredView throws, naming the
   * quoted field, when the id is absent from the layout, so a removed or renamed view fails here
   * at bind time rather than as a later null. castView fails the same way when the view is not of
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only has to hold the view until its field is set
    // and, for clickable views, until its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    // The description names both the field and the method because this view is also a click
    // source; the text only shows up in the exception when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.detail_imgs, "field 'detailImgs' and method 'onViewClicked'");
    target.detailImgs = finder.castView(view, R.id.detail_imgs, "field 'detailImgs'");
    // DebouncingOnClickListener ignores a click that arrives before a re-enable it posts to the
    // view has run, and this applies across all such listeners. It then calls doClick, and every
    // clickable view here forwards to the same onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through so onViewClicked can read its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_num, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tv_pic_num, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yudingxuzhi, "field 'ivYudingxuzhi'");
    target.ivYudingxuzhi = finder.castView(view, R.id.iv_yudingxuzhi, "field 'ivYudingxuzhi'");
    view = finder.findRequiredView(source, R.id.tv_yudingxuzhi, "field 'tvYudingxuzhi'");
    target.tvYudingxuzhi = finder.castView(view, R.id.tv_yudingxuzhi, "field 'tvYudingxuzhi'");
    view = finder.findRequiredView(source, R.id.rl_yudingxuzhi, "field 'rlYudingxuzhi' and method 'onViewClicked'");
    target.rlYudingxuzhi = finder.castView(view, R.id.rl_yudingxuzhi, "field 'rlYudingxuzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yudingriqi, "field 'rlYudingriqi' and method 'onViewClicked'");
    target.rlYudingriqi = finder.castView(view, R.id.rl_yudingriqi, "field 'rlYudingriqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huodongjieshao, "field 'tvHuodongjieshao' and method 'onViewClicked'");
    target.tvHuodongjieshao = finder.castView(view, R.id.tv_huodongjieshao, "field 'tvHuodongjieshao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yonghudianping, "field 'tvYonghudianping' and method 'onViewClicked'");
    target.tvYonghudianping = finder.castView(view, R.id.tv_yonghudianping, "field 'tvYonghudianping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine1 = finder.castView(view, R.id.tv_line1, "field 'tvLine1'");
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = finder.findRequiredView(source, R.id.ll_booking, "field 'llBooking'");
    target.llBooking = finder.castView(view, R.id.ll_booking, "field 'llBooking'");
    view = finder.findRequiredView(source, R.id.my_viewpager, "field 'myViewpager'");
    target.myViewpager = finder.castView(view, R.id.my_viewpager, "field 'myViewpager'");
    view = finder.findRequiredView(source, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart' and method 'onViewClicked'");
    target.tvAdd2ShopCart = finder.castView(view, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
    target.tvBooking = finder.castView(view, R.id.tv_booking, "field 'tvBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shopCart, "field 'ivShopCart'");
    target.ivShopCart = finder.castView(view, R.id.iv_shopCart, "field 'ivShopCart'");
    view = finder.findRequiredView(source, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    target.tvShopCartNum = finder.castView(view, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    view = finder.findRequiredView(source, R.id.fl_shopCart, "field 'flShopCart' and method 'onViewClicked'");
    target.flShopCart = finder.castView(view, R.id.fl_shopCart, "field 'flShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The field name keeps its underscore form, so the quoted field text and the assignment must
    // both use tv_date exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set by bind so the activity no longer holds its views. The click listeners
   * attached in bind stay on the views themselves. After this, any activity code that reads these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.detailImgs = null;
    target.tvPicNum = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.ivYudingxuzhi = null;
    target.tvYudingxuzhi = null;
    target.rlYudingxuzhi = null;
    target.rlYudingriqi = null;
    target.tvHuodongjieshao = null;
    target.tvYonghudianping = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.wvWeb = null;
    target.llBooking = null;
    target.myViewpager = null;
    target.tvAdd2ShopCart = null;
    target.tvBooking = null;
    target.ivShopCart = null;
    target.tvShopCartNum = null;
    target.flShopCart = null;
    target.tv_date = null;
  }
}
