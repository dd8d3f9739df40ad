/*
 * Wires OrderFillingCarActvity's annotated fields to the views of its inflated layout, and
 * detaches them again. bind looks up each ID in source through the ButterKnife Finder, casts the
 * view to the field's type and stores it on the target. The pay row also gets a click listener
 * that forwards to the target's onViewClicked. unbind nulls the same nineteen fields, so the
 * activity no longer holds those views.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class OrderFillingCarActvity$$ViewBinder<T extends com.ixriza.luanchuan.activity.OrderFillingCarActvity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with the quoted description when the ID is
     * missing from source, so the layout must contain all nineteen IDs before binding; the one
     * view local is reused for every lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_ruzhu, "field 'tvRuzhu'");
        target.tvRuzhu = finder.castView(view, R.id.tv_ruzhu, "field 'tvRuzhu'");
        view = finder.findRequiredView(source, R.id.tv_lidian, "field 'tvLidian'");
        target.tvLidian = finder.castView(view, R.id.tv_lidian, "field 'tvLidian'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
        target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.tv_gouse_type, "field 'tvGouseType'");
        target.tvGouseType = finder.castView(view, R.id.tv_gouse_type, "field 'tvGouseType'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_cost1, "field 'tvCost1'");
        target.tvCost1 = finder.castView(view, R.id.tv_cost1, "field 'tvCost1'");
        view = finder.findRequiredView(source, R.id.tv_cost2, "field 'tvCost2'");
        target.tvCost2 = finder.castView(view, R.id.tv_cost2, "field 'tvCost2'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        // The description names both the field and the click method, because this one view serves
        // both bindings and a missing ID breaks both.
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        // DebouncingOnClickListener ignores further clicks that arrive before it resets, so a
        // quick double tap on the pay row reaches onViewClicked once, which matters because a call
        // there may post a new order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view is passed through so onViewClicked can switch on its ID.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
        target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
        view = finder.findRequiredView(source, R.id.ll_id, "field 'llId'");
        target.llId = finder.castView(view, R.id.ll_id, "field 'llId'");
        view = finder.findRequiredView(source, R.id.ll_id_input, "field 'llIdInput'");
        target.llIdInput = finder.castView(view, R.id.ll_id_input, "field 'llIdInput'");
    }

    /**
     * Nulls every field set in bind, in the same order, so the target stops referencing views once
     * its layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.actionBarRoot = null;
        target.tvName = null;
        target.tvRuzhu = null;
        target.tvLidian = null;
        target.tvIntro = null;
        target.tvHint = null;
        target.etName = null;
        target.etPhone = null;
        target.tvFapiao = null;
        target.llHead = null;
        target.tvGouseType = null;
        target.tvPrice = null;
        target.tvCost1 = null;
        target.tvCost2 = null;
        target.llBottom = null;
        target.llPay = null;
        target.etId = null;
        target.llId = null;
        target.llIdInput = null;
    }
}
