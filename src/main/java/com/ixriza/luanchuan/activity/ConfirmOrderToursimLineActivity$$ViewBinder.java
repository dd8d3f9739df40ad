/*
 * Wires ConfirmOrderToursimLineActivity's layout views into its fields for ButterKnife, and routes
 * four of them to its click handler. bind looks up each id in source through the finder, casts the
 * view to the field's type and stores it on target. The minus, plus, departure-date and pay views
 * also get a debouncing listener that calls target.onViewClicked. unbind clears the same sixteen
 * fields so the activity drops its view references.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class ConfirmOrderToursimLineActivity$$ViewBinder<T extends ConfirmOrderToursimLineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single view local is reused for every lookup, so each click listener has to be
        // attached right after its own lookup, before the next assignment overwrites view.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every id listed here must exist in the inflated layout; the description string only
        // feeds that message.
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
        view = finder.findRequiredView(source, R.id.tv_shangpinbaohan, "field 'tvShangpinbaohan'");
        target.tvShangpinbaohan = finder.castView(view, R.id.tv_shangpinbaohan, "field 'tvShangpinbaohan'");
        view = finder.findRequiredView(source, R.id.rl_baohan, "field 'rlBaohan'");
        target.rlBaohan = finder.castView(view, R.id.rl_baohan, "field 'rlBaohan'");
        view = finder.findRequiredView(source, R.id.tv_mudidi, "field 'tvMudidi'");
        target.tvMudidi = finder.castView(view, R.id.tv_mudidi, "field 'tvMudidi'");
        view = finder.findRequiredView(source, R.id.tv_xingchengtianshu, "field 'tvXingchengtianshu'");
        target.tvXingchengtianshu = finder.castView(view, R.id.tv_xingchengtianshu, "field 'tvXingchengtianshu'");
        // For ids that are both a field and a click target, the description names both, so a
        // missing view reports every binding it breaks.
        view = finder.findRequiredView(source, R.id.curt_num, "field 'curtNum' and method 'onViewClicked'");
        target.curtNum = finder.castView(view, R.id.curt_num, "field 'curtNum'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
        // double tap reaches onViewClicked once; the handler tells the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'onViewClicked'");
        target.addNum = finder.castView(view, R.id.add_num, "field 'addNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chufariqi, "field 'tvChufariqi' and method 'onViewClicked'");
        target.tvChufariqi = finder.castView(view, R.id.tv_chufariqi, "field 'tvChufariqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_chufariqi, "field 'llChufariqi'");
        target.llChufariqi = finder.castView(view, R.id.ll_chufariqi, "field 'llChufariqi'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
        target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * unbind only nulls the fields and leaves the click listeners set on the views, so any later
     * use of these fields on target finds null.
     */
    @Override
    public void unbind(T target) {
        target.actionBarRoot = null;
        target.tvIntro = null;
        target.tvShangpinbaohan = null;
        target.rlBaohan = null;
        target.tvMudidi = null;
        target.tvXingchengtianshu = null;
        target.curtNum = null;
        target.num = null;
        target.addNum = null;
        target.tvChufariqi = null;
        target.llChufariqi = null;
        target.etName = null;
        target.etPhone = null;
        target.tvCost = null;
        target.llPay = null;
        target.llBottom = null;
    }
}
