/*
 * Binds the four ProposalActivity views that the layout must contain, and sends clicks on both tab
 * buttons to adviseOnClick. Each lookup is a required one, so if an id is missing from the layout,
 * binding fails with the description string, which names the field and the method. unbind clears
 * the same four fields.
 */
package com.ixriza.luanchuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomViewPager;

public class ProposalActivity$$ViewBinder<T extends ProposalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.btn_complain, "field 'btn_complain' and method 'adviseOnClick'");
    target.btn_complain = finder.castView(view, R.id.btn_complain, "field 'btn_complain'");
    // Each tab button gets its own debouncing listener, which drops rapid repeat clicks. It passes
    // the clicked view on, so adviseOnClick can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.adviseOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_advise, "field 'btn_advise' and method 'adviseOnClick'");
    target.btn_advise = finder.castView(view, R.id.btn_advise, "field 'btn_advise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.adviseOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advise_viewpager, "field 'advise_viewpager'");
    target.advise_viewpager = finder.castView(view, R.id.advise_viewpager, "field 'advise_viewpager'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.btn_complain = null;
    target.btn_advise = null;
    target.advise_viewpager = null;
  }
}
