/*
 * Binds each annotated view field of the order-detail activity to its view in the inflated layout,
 * and clears those references again on unbind. bind looks up every view id in the source through
 * the finder, then casts it to the type of the field it is written to. unbind nulls the same
 * twenty fields, so the two methods must stay in step whenever a bound field is added or removed.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

/**
 * The bound on T lets this binder serve the activity or any subclass, since it only writes fields
 * declared in the activity.
 */
public class ToUseActivity$$ViewBinder<T extends com.ixriza.luanchuan.activity.ToUseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView searches source for the id and throws, naming
     * the quoted field, when the view is absent; castView then converts it to the field's declared
     * type and names the same field if the cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and only ever holds the view just found.
        View view;
        // Lookups run in field order, so a missing id stops binding at that point and leaves every
        // later field null.
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.txt_verification_code, "field 'txt_verification_code'");
        target.txt_verification_code = finder.castView(view, R.id.txt_verification_code, "field 'txt_verification_code'");
        view = finder.findRequiredView(source, R.id.bill_product_icon, "field 'bill_product_icon'");
        target.bill_product_icon = finder.castView(view, R.id.bill_product_icon, "field 'bill_product_icon'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
        target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
        view = finder.findRequiredView(source, R.id.product_total_number, "field 'product_total_number'");
        target.product_total_number = finder.castView(view, R.id.product_total_number, "field 'product_total_number'");
        view = finder.findRequiredView(source, R.id.product_total_money, "field 'product_total_money'");
        target.product_total_money = finder.castView(view, R.id.product_total_money, "field 'product_total_money'");
        view = finder.findRequiredView(source, R.id.txt_use_num, "field 'txt_use_num'");
        target.txt_use_num = finder.castView(view, R.id.txt_use_num, "field 'txt_use_num'");
        view = finder.findRequiredView(source, R.id.btn_item, "field 'btn_item'");
        target.btn_item = finder.castView(view, R.id.btn_item, "field 'btn_item'");
        view = finder.findRequiredView(source, R.id.txt_xiaoji, "field 'txt_xiaoji'");
        target.txt_xiaoji = finder.castView(view, R.id.txt_xiaoji, "field 'txt_xiaoji'");
        view = finder.findRequiredView(source, R.id.txt_pay, "field 'txt_pay'");
        target.txt_pay = finder.castView(view, R.id.txt_pay, "field 'txt_pay'");
        view = finder.findRequiredView(source, R.id.txt_youxiao, "field 'txt_youxiao'");
        target.txt_youxiao = finder.castView(view, R.id.txt_youxiao, "field 'txt_youxiao'");
        view = finder.findRequiredView(source, R.id.txt_use_time, "field 'txt_use_time'");
        target.txt_use_time = finder.castView(view, R.id.txt_use_time, "field 'txt_use_time'");
        view = finder.findRequiredView(source, R.id.txt_order_id, "field 'txt_order_id'");
        target.txt_order_id = finder.castView(view, R.id.txt_order_id, "field 'txt_order_id'");
        view = finder.findRequiredView(source, R.id.txt_create_time, "field 'txt_create_time'");
        target.txt_create_time = finder.castView(view, R.id.txt_create_time, "field 'txt_create_time'");
        view = finder.findRequiredView(source, R.id.txt_pay_time, "field 'txt_pay_time'");
        target.txt_pay_time = finder.castView(view, R.id.txt_pay_time, "field 'txt_pay_time'");
        // This id must resolve to a ListView and the next one to a WebView, because castView takes
        // its target type from the field being assigned.
        view = finder.findRequiredView(source, R.id.list_use, "field 'list_use'");
        target.list_use = finder.castView(view, R.id.list_use, "field 'list_use'");
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
        target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
        // The last three ids are layout containers (RelativeLayout rows) rather than text views,
        // so the ids in the layout must point at those containers.
        view = finder.findRequiredView(source, R.id.rl_xiaoji, "field 'rl_xiaoji'");
        target.rl_xiaoji = finder.castView(view, R.id.rl_xiaoji, "field 'rl_xiaoji'");
        view = finder.findRequiredView(source, R.id.rl_youxiaoqi, "field 'rl_youxiaoqi'");
        target.rl_youxiaoqi = finder.castView(view, R.id.rl_youxiaoqi, "field 'rl_youxiaoqi'");
        view = finder.findRequiredView(source, R.id.rl_hint_date, "field 'rl_hint_date'");
        target.rl_hint_date = finder.castView(view, R.id.rl_hint_date, "field 'rl_hint_date'");
    }

    /**
     * Setting every field to null stops the activity from holding views after unbind; any use of
     * these fields before binding again sees null.
     */
    @Override public void unbind(T target) {
        target.actionBarRoot = null;
        target.txt_verification_code = null;
        target.bill_product_icon = null;
        target.product_name = null;
        target.product_total_number = null;
        target.product_total_money = null;
        target.txt_use_num = null;
        target.btn_item = null;
        target.txt_xiaoji = null;
        target.txt_pay = null;
        target.txt_youxiao = null;
        target.txt_use_time = null;
        target.txt_order_id = null;
        target.txt_create_time = null;
        target.txt_pay_time = null;
        target.list_use = null;
        target.img_code = null;
        target.rl_xiaoji = null;
        target.rl_youxiaoqi = null;
        target.rl_hint_date = null;
    }
}
