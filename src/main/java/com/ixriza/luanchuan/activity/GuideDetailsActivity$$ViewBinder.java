/*
 * Binds GuideDetailsActivity's views to its fields and sends their clicks to one handler. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. For fourteen of the views it also attaches a click listener that passes
 * the clicked View to target.onViewClicked, which switches on the view id. unbind clears the same
 * thirty-nine fields, so bind must run after the layout is in place and the fields are null again
 * once unbind has run.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

/**
 * Works for GuideDetailsActivity or any subclass, and writes the target's fields directly, so
 * those fields must stay non-private and in this package.
 */
public class GuideDetailsActivity$$ViewBinder<T extends GuideDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is not found in source, and each castView throws if the
   * view is not of the field's type. The description string only names the field, and any click
   * method, in that exception's message. One local view variable is reused for every lookup, so
   * each listener goes on the view found just before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    // The view is found once, then stored in detailImgs and given a listener. Its description
    // names both uses, so a missing view reports the field and the method together.
    view = finder.findRequiredView(source, R.id.detail_imgs, "field 'detailImgs' and method 'onViewClicked'");
    target.detailImgs = finder.castView(view, R.id.detail_imgs, "field 'detailImgs'");
    // Butterknife's DebouncingOnClickListener ignores rapid repeated clicks and hands the clicked
    // view p0 to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener here calls the same target method with the clicked view, so onViewClicked
        // must tell the sources apart by id. A new clickable view needs both a listener here and a
        // case in that method's switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_num, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tv_pic_num, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    // Only the container views and a few text views take clicks. The image and label views bound
    // beside them are plain fields.
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The iv, tv and rl views for jingquxuanze and yudingxuzhi follow one pattern: the icon and
    // text are fields only, and the rl container alone carries the listener.
    view = finder.findRequiredView(source, R.id.iv_jingquxuanze, "field 'ivJingquxuanze'");
    target.ivJingquxuanze = finder.castView(view, R.id.iv_jingquxuanze, "field 'ivJingquxuanze'");
    view = finder.findRequiredView(source, R.id.tv_jingquxuanze, "field 'tvJingquxuanze'");
    target.tvJingquxuanze = finder.castView(view, R.id.tv_jingquxuanze, "field 'tvJingquxuanze'");
    view = finder.findRequiredView(source, R.id.rl_jingquxuanze, "field 'rlJingquxuanze' and method 'onViewClicked'");
    target.rlJingquxuanze = finder.castView(view, R.id.rl_jingquxuanze, "field 'rlJingquxuanze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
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
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yudingriqi, "field 'rlYudingriqi' and method 'onViewClicked'");
    target.rlYudingriqi = finder.castView(view, R.id.rl_yudingriqi, "field 'rlYudingriqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huodongjieshao, "field 'tvHuodongjieshao' and method 'onViewClicked'");
    target.tvHuodongjieshao = finder.castView(view, R.id.tv_huodongjieshao, "field 'tvHuodongjieshao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yonghudianping, "field 'tvYonghudianping' and method 'onViewClicked'");
    target.tvYonghudianping = finder.castView(view, R.id.tv_yonghudianping, "field 'tvYonghudianping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine1 = finder.castView(view, R.id.tv_line1, "field 'tvLine1'");
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
    // wvWeb and myViewpager are bound as plain fields. The pager gets its adapter later from the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = finder.findRequiredView(source, R.id.my_viewpager, "field 'myViewpager'");
    target.myViewpager = finder.castView(view, R.id.my_viewpager, "field 'myViewpager'");
    view = finder.findRequiredView(source, R.id.ll_booking, "field 'llBooking'");
    target.llBooking = finder.castView(view, R.id.ll_booking, "field 'llBooking'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    // tv_add2ShopCart and tv_booking are text views that take clicks directly, and onViewClicked
    // checks login before acting on either.
    view = finder.findRequiredView(source, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart' and method 'onViewClicked'");
    target.tvAdd2ShopCart = finder.castView(view, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
    target.tvBooking = finder.castView(view, R.id.tv_booking, "field 'tvBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.fl_shopCart, "field 'flShopCart' and method 'onViewClicked'");
    target.flShopCart = finder.castView(view, R.id.fl_shopCart, "field 'flShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four date choices pairs a text view, bound as a field only, with a container
    // that takes the click. onViewClicked therefore receives the container's id, not the text
    // view's.
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mingtian, "field 'tvMingtian'");
    target.tvMingtian = finder.castView(view, R.id.tv_mingtian, "field 'tvMingtian'");
    view = finder.findRequiredView(source, R.id.ll_mingtian, "field 'llMingtian' and method 'onViewClicked'");
    target.llMingtian = finder.castView(view, R.id.ll_mingtian, "field 'llMingtian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_houtian, "field 'tvHoutian'");
    target.tvHoutian = finder.castView(view, R.id.tv_houtian, "field 'tvHoutian'");
    view = finder.findRequiredView(source, R.id.ll_houtian, "field 'llHoutian' and method 'onViewClicked'");
    target.llHoutian = finder.castView(view, R.id.ll_houtian, "field 'llHoutian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tvQita'");
    target.tvQita = finder.castView(view, R.id.tv_qita, "field 'tvQita'");
    view = finder.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = finder.castView(view, R.id.ll_qita, "field 'llQita'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvDate is bound last and takes no click. The activity writes the chosen day into it.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  /**
   * Mirrors bind field for field, nulling each of the thirty-nine fields set there. The click
   * listeners stay on the views; only the target's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.actionBarRoot = null;
    target.detailImgs = null;
    target.tvPicNum = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvType = null;
    target.tvPrice = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.ivJingquxuanze = null;
    target.tvJingquxuanze = null;
    target.rlJingquxuanze = null;
    target.ivYudingxuzhi = null;
    target.tvYudingxuzhi = null;
    target.rlYudingxuzhi = null;
    target.rlYudingriqi = null;
    target.tvHuodongjieshao = null;
    target.tvYonghudianping = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.wvWeb = null;
    target.myViewpager = null;
    target.llBooking = null;
    target.txt_name = null;
    target.tvAdd2ShopCart = null;
    target.tvBooking = null;
    target.ivShopCart = null;
    target.tvShopCartNum = null;
    target.flShopCart = null;
    target.tvToday = null;
    target.llToday = null;
    target.tvMingtian = null;
    target.llMingtian = null;
    target.tvHoutian = null;
    target.llHoutian = null;
    target.tvQita = null;
    target.llQita = null;
    target.tvDate = null;
  }
}
