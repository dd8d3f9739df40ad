/*
 * Looks up each required view of a RetrievePasswordNextActivity layout by id, casts it into the
 * matching field of the target, and attaches click handlers to the two buttons. unbind nulls the
 * same fields so the activity stops holding the views. bind has to run after the layout is set,
 * because findRequiredView throws when an id is missing from the view tree. Both listeners call
 * the target's single onViewClicked, which tells the buttons apart by view id.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * T is bounded by the activity so bind can write its package-private fields directly, without
 * reflection.
 */
public class RetrievePasswordNextActivity$$ViewBinder<T extends RetrievePasswordNextActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root that the finder searches; each description string appears only in the
     * error message when a view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.et1, "field 'et1'");
        target.et1 = finder.castView(view, R.id.et1, "field 'et1'");
        view = finder.findRequiredView(source, R.id.et2, "field 'et2'");
        target.et2 = finder.castView(view, R.id.et2, "field 'et2'");
        view = finder.findRequiredView(source, R.id.et3, "field 'et3'");
        target.et3 = finder.castView(view, R.id.et3, "field 'et3'");
        view = finder.findRequiredView(source, R.id.et4, "field 'et4'");
        target.et4 = finder.castView(view, R.id.et4, "field 'et4'");
        view = finder.findRequiredView(source, R.id.et5, "field 'et5'");
        target.et5 = finder.castView(view, R.id.et5, "field 'et5'");
        view = finder.findRequiredView(source, R.id.et6, "field 'et6'");
        target.et6 = finder.castView(view, R.id.et6, "field 'et6'");
        // The description names both the field and the method because this one lookup supplies the
        // field and the listener attached below.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not run the next-step check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
        target.llFirst = finder.castView(view, R.id.ll_first, "field 'llFirst'");
        view = finder.findRequiredView(source, R.id.tv_hint_1, "field 'tvHint1'");
        target.tvHint1 = finder.castView(view, R.id.tv_hint_1, "field 'tvHint1'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.et_repwd, "field 'etRepwd'");
        target.etRepwd = finder.castView(view, R.id.et_repwd, "field 'etRepwd'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        // Same debounced routing for the confirm button, which would otherwise be able to send the
        // password reset request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_second, "field 'llSecond'");
        target.llSecond = finder.castView(view, R.id.ll_second, "field 'llSecond'");
    }

    /**
     * Clears every field that bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.actionBarRoot = null;
        target.tvHint = null;
        target.et1 = null;
        target.et2 = null;
        target.et3 = null;
        target.et4 = null;
        target.et5 = null;
        target.et6 = null;
        target.btnNext = null;
        target.llFirst = null;
        target.tvHint1 = null;
        target.etNewPwd = null;
        target.etRepwd = null;
        target.btnSure = null;
        target.llSecond = null;
    }
}
