/*
 * ButterKnife binder for the complaint fragment. bind finds each required view in source, casts
 * it, and stores it in the matching target field. It also attaches debouncing click listeners that
 * all route to target.setItOnclick: the type selector, the four image slots, and the submit
 * button. unbind clears the stored fields. The description strings name the field or method, so
 * ButterKnife's error message says what is missing when a required view is absent.
 */
package com.ixriza.luanchuan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class ComplainFragmnet$$ViewBinder<T extends ComplainFragmnet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, because each view is assigned to its field and
    // given its listener before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_t, "field 'btn_select_t' and method 'setItOnclick'");
    target.btn_select_t = finder.castView(view, R.id.btn_select_t, "field 'btn_select_t'");
    // DebouncingOnClickListener ignores a click that comes in too soon after one it already
    // handled, so a quick double tap calls setItOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_complain, "field 'edit_complain'");
    target.edit_complain = finder.castView(view, R.id.edit_complain, "field 'edit_complain'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_people, "field 'edit_people'");
    target.edit_people = finder.castView(view, R.id.edit_people, "field 'edit_people'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'image_one' and method 'setItOnclick'");
    target.image_one = finder.castView(view, R.id.image_one, "field 'image_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_two, "field 'image_two' and method 'setItOnclick'");
    target.image_two = finder.castView(view, R.id.image_two, "field 'image_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_three, "field 'image_three' and method 'setItOnclick'");
    target.image_three = finder.castView(view, R.id.image_three, "field 'image_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_four, "field 'image_four' and method 'setItOnclick'");
    target.image_four = finder.castView(view, R.id.image_four, "field 'image_four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    // The submit button only gets a listener; it has no field on the target, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_complain, "method 'setItOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views, which
   * still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.btn_select_t = null;
    target.edit_name = null;
    target.edit_complain = null;
    target.edit_phone = null;
    target.edit_people = null;
    target.image_one = null;
    target.image_two = null;
    target.image_three = null;
    target.image_four = null;
  }
}
