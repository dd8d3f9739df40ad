/*
 * Wires each @Bind field of TourismLineDetailsActivity to its view in the inflated layout, and
 * routes clicks from eleven of those views to the activity's single onViewClicked handler. bind
 * runs one fixed sequence: it looks each id up in source through the finder, casts the view to the
 * field's declared type and stores it on target. When a view also reacts to clicks, a debouncing
 * listener is attached right after that assignment. unbind sets the same fields back to null so
 * the activity stops holding the views, while the listeners stay on the view objects.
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
 * T is bounded by the activity, so this binder accepts the activity or any subclass of it; fields
 * are written directly, which requires them to be non-private in a class of the same package.
 */
public class TourismLineDetailsActivity$$ViewBinder<T extends TourismLineDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity passed to ButterKnife.bind(this).
   * findRequiredView throws when an id is not found, so every id below must exist in the inflated
   * layout before bind runs. That is why the activity calls bind right after setContentView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup and also carries the listener registration,
    // so each setOnClickListener call must stay directly after the lookup whose view it belongs
    // to, or the listener lands on the wrong view.
    View view;
    // The description string only feeds error messages. castView fails with that text if the view
    // at this id is not an ActionBarView, so a layout change that alters a view's class breaks
    // binding at startup, not later.
    view = (View) finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    // A description that names both a field and a method marks an id that is stored and also given
    // a click listener; ids named only as a field get no listener.
    view = (View) finder.findRequiredView(source, R.id.detail_imgs, "field 'detailImgs' and method 'onViewClicked'");
    target.detailImgs = (SimpleDraweeView) finder.castView(view, R.id.detail_imgs, "field 'detailImgs'");
    // DebouncingOnClickListener lets one click through and drops further clicks that arrive before
    // it re-arms, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same handler, passing the clicked view, and the activity
        // tells them apart by view.getId(); each new clickable id therefore needs a matching case
        // there.
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_pic_num, "field 'tvPicNum'");
    target.tvPicNum = (TextView) finder.castView(view, R.id.tv_pic_num, "field 'tvPicNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = (TextView) finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_rate_salenum, "field 'tvRateSalenum'");
    target.tvRateSalenum = (TextView) finder.castView(view, R.id.tv_rate_salenum, "field 'tvRateSalenum'");
    view = (View) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = (ImageView) finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = (View) finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'");
    target.tvCollection = (TextView) finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    // The whole collection row is clickable rather than its icon or text, so taps on ivCollection
    // or tvCollection reach this listener only if those children do not consume the click
    // themselves.
    view = (View) finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = (LinearLayout) finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_chunwan, "field 'tvChunwan'");
    target.tvChunwan = (TextView) finder.castView(view, R.id.tv_chunwan, "field 'tvChunwan'");
    view = (View) finder.findRequiredView(source, R.id.tv_jishiqueren, "field 'tvJishiqueren'");
    target.tvJishiqueren = (TextView) finder.castView(view, R.id.tv_jishiqueren, "field 'tvJishiqueren'");
    view = (View) finder.findRequiredView(source, R.id.tv_shangpinbaohan, "field 'tvShangpinbaohan'");
    target.tvShangpinbaohan = (TextView) finder.castView(view, R.id.tv_shangpinbaohan, "field 'tvShangpinbaohan'");
    view = (View) finder.findRequiredView(source, R.id.tv_chuyourenqun, "field 'tvChuyourenqun'");
    target.tvChuyourenqun = (TextView) finder.castView(view, R.id.tv_chuyourenqun, "field 'tvChuyourenqun'");
    view = (View) finder.findRequiredView(source, R.id.tv_chufadi, "field 'tvChufadi'");
    target.tvChufadi = (TextView) finder.castView(view, R.id.tv_chufadi, "field 'tvChufadi'");
    view = (View) finder.findRequiredView(source, R.id.tv_xingchengtianshu, "field 'tvXingchengtianshu'");
    target.tvXingchengtianshu = (TextView) finder.castView(view, R.id.tv_xingchengtianshu, "field 'tvXingchengtianshu'");
    view = (View) finder.findRequiredView(source, R.id.tv_lvsheming, "field 'tvLvsheming'");
    target.tvLvsheming = (TextView) finder.castView(view, R.id.tv_lvsheming, "field 'tvLvsheming'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.iv_feiyongshuoming, "field 'ivFeiyongshuoming'");
    target.ivFeiyongshuoming = (ImageView) finder.castView(view, R.id.iv_feiyongshuoming, "field 'ivFeiyongshuoming'");
    view = (View) finder.findRequiredView(source, R.id.tv_feiyongshuoming, "field 'tvFeiyongshuoming'");
    target.tvFeiyongshuoming = (TextView) finder.castView(view, R.id.tv_feiyongshuoming, "field 'tvFeiyongshuoming'");
    // As with the collection row, the surrounding RelativeLayout takes the click while its icon
    // and text views are bound as plain fields.
    view = (View) finder.findRequiredView(source, R.id.rl_feiyongshuoming, "field 'rlFeiyongshuoming' and method 'onViewClicked'");
    target.rlFeiyongshuoming = (RelativeLayout) finder.castView(view, R.id.rl_feiyongshuoming, "field 'rlFeiyongshuoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_yudingxuzhi, "field 'ivYudingxuzhi'");
    target.ivYudingxuzhi = (ImageView) finder.castView(view, R.id.iv_yudingxuzhi, "field 'ivYudingxuzhi'");
    view = (View) finder.findRequiredView(source, R.id.tv_yudingxuzhi, "field 'tvYudingxuzhi'");
    target.tvYudingxuzhi = (TextView) finder.castView(view, R.id.tv_yudingxuzhi, "field 'tvYudingxuzhi'");
    view = (View) finder.findRequiredView(source, R.id.rl_yudingxuzhi, "field 'rlYudingxuzhi' and method 'onViewClicked'");
    target.rlYudingxuzhi = (RelativeLayout) finder.castView(view, R.id.rl_yudingxuzhi, "field 'rlYudingxuzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_tuigaiguize, "field 'ivTuigaiguize'");
    target.ivTuigaiguize = (ImageView) finder.castView(view, R.id.iv_tuigaiguize, "field 'ivTuigaiguize'");
    view = (View) finder.findRequiredView(source, R.id.tv_tuigaiguize, "field 'tvTuigaiguize'");
    target.tvTuigaiguize = (TextView) finder.castView(view, R.id.tv_tuigaiguize, "field 'tvTuigaiguize'");
    view = (View) finder.findRequiredView(source, R.id.rl_tuigaiguize, "field 'rlTuigaiguize' and method 'onViewClicked'");
    target.rlTuigaiguize = (RelativeLayout) finder.castView(view, R.id.rl_tuigaiguize, "field 'rlTuigaiguize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two tab labels are the only TextViews here that double as buttons; the handler uses them
    // to switch the pager page.
    view = (View) finder.findRequiredView(source, R.id.tv_xingchengjieshao, "field 'tvXingchengjieshao' and method 'onViewClicked'");
    target.tvXingchengjieshao = (TextView) finder.castView(view, R.id.tv_xingchengjieshao, "field 'tvXingchengjieshao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_yonghudianping, "field 'tvYonghudianping' and method 'onViewClicked'");
    target.tvYonghudianping = (TextView) finder.castView(view, R.id.tv_yonghudianping, "field 'tvYonghudianping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline views are bound without listeners; the activity only toggles their visibility
    // to mark the selected tab.
    view = (View) finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine1 = (TextView) finder.castView(view, R.id.tv_line1, "field 'tvLine1'");
    view = (View) finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = (TextView) finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
    // The WebView is bound like any other field; nothing in bind loads content into it.
    view = (View) finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = (WebView) finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = (View) finder.findRequiredView(source, R.id.ll_booking, "field 'llBooking'");
    target.llBooking = (LinearLayout) finder.castView(view, R.id.ll_booking, "field 'llBooking'");
    // The cast requires the view at my_viewpager to be a CustomAutoHeightViewPager or a subclass,
    // since the activity calls its resetHeight method.
    view = (View) finder.findRequiredView(source, R.id.my_viewpager, "field 'myViewpager'");
    target.myViewpager = (CustomAutoHeightViewPager) finder.castView(view, R.id.my_viewpager, "field 'myViewpager'");
    view = (View) finder.findRequiredView(source, R.id.rl_chengnuo, "field 'rlChengnuo'");
    target.rlChengnuo = (RelativeLayout) finder.castView(view, R.id.rl_chengnuo, "field 'rlChengnuo'");
    view = (View) finder.findRequiredView(source, R.id.rl_baohan, "field 'rlBaohan'");
    target.rlBaohan = (RelativeLayout) finder.castView(view, R.id.rl_baohan, "field 'rlBaohan'");
    view = (View) finder.findRequiredView(source, R.id.rl_renqun, "field 'rlRenqun'");
    target.rlRenqun = (RelativeLayout) finder.castView(view, R.id.rl_renqun, "field 'rlRenqun'");
    view = (View) finder.findRequiredView(source, R.id.rl_chufadi, "field 'rlChufadi'");
    target.rlChufadi = (RelativeLayout) finder.castView(view, R.id.rl_chufadi, "field 'rlChufadi'");
    view = (View) finder.findRequiredView(source, R.id.ll_lvshe, "field 'llLvshe'");
    target.llLvshe = (LinearLayout) finder.castView(view, R.id.ll_lvshe, "field 'llLvshe'");
    // The add-to-cart and booking buttons are separate TextViews, each with its own listener
    // instance, though both go to the same handler.
    view = (View) finder.findRequiredView(source, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart' and method 'onViewClicked'");
    target.tvAdd2ShopCart = (TextView) finder.castView(view, R.id.tv_add2ShopCart, "field 'tvAdd2ShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
    target.tvBooking = (TextView) finder.castView(view, R.id.tv_booking, "field 'tvBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_shopCart, "field 'ivShopCart'");
    target.ivShopCart = (ImageView) finder.castView(view, R.id.iv_shopCart, "field 'ivShopCart'");
    view = (View) finder.findRequiredView(source, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    target.tvShopCartNum = (TextView) finder.castView(view, R.id.tv_shopCart_num, "field 'tvShopCartNum'");
    // The cart container FrameLayout takes the click; its icon and count views inside are bound
    // only as fields.
    view = (View) finder.findRequiredView(source, R.id.fl_shopCart, "field 'flShopCart' and method 'onViewClicked'");
    target.flShopCart = (FrameLayout) finder.castView(view, R.id.fl_shopCart, "field 'flShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_chufariqi gets no listener while tv_chufariqi does, so only taps on that text view open
    // the date picker.
    view = (View) finder.findRequiredView(source, R.id.ll_chufariqi, "field 'llChufariqi'");
    target.llChufariqi = (LinearLayout) finder.castView(view, R.id.ll_chufariqi, "field 'llChufariqi'");
    view = (View) finder.findRequiredView(source, R.id.tv_chufariqi, "field 'tvChufariqi' and method 'onViewClicked'");
    target.tvChufariqi = (TextView) finder.castView(view, R.id.tv_chufariqi, "field 'tvChufariqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the references that bind stored on target; listeners set in bind are left on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // After this runs, every field listed here reads null, so any code touching these views must
    // run only while the activity is bound.
    target.actionBarRoot = null;
    target.detailImgs = null;
    target.tvPicNum = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.tvRateSalenum = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.tvChunwan = null;
    target.tvJishiqueren = null;
    target.tvShangpinbaohan = null;
    target.tvChuyourenqun = null;
    target.tvChufadi = null;
    target.tvXingchengtianshu = null;
    target.tvLvsheming = null;
    target.tvPhone = null;
    target.ivFeiyongshuoming = null;
    target.tvFeiyongshuoming = null;
    target.rlFeiyongshuoming = null;
    target.ivYudingxuzhi = null;
    target.tvYudingxuzhi = null;
    target.rlYudingxuzhi = null;
    target.ivTuigaiguize = null;
    target.tvTuigaiguize = null;
    target.rlTuigaiguize = null;
    target.tvXingchengjieshao = null;
    target.tvYonghudianping = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.wvWeb = null;
    target.llBooking = null;
    target.myViewpager = null;
    target.rlChengnuo = null;
    target.rlBaohan = null;
    target.rlRenqun = null;
    target.rlChufadi = null;
    target.llLvshe = null;
    target.tvAdd2ShopCart = null;
    target.tvBooking = null;
    target.ivShopCart = null;
    target.tvShopCartNum = null;
    target.flShopCart = null;
    target.llChufariqi = null;
    target.tvChufariqi = null;
  }
}
