/*
 * Binds the advice form's views into an AdviseFragment. Each view is found by id in the source and
 * cast into its field. Every clickable view gets a debouncing listener that calls the fragment's
 * single handler, setItOnclick. unbind clears the fields again.
 */
package com.ixriza.luanchuan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

/**
 * The bind order follows the ids, and no step depends on another, so views can be added or removed
 * freely. A new field here also needs a matching line in unbind.
 */
public class AdviseFragment$$ViewBinder<T extends com.ixriza.luanchuan.fragment.AdviseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error raised when a required view is absent from
    // the layout. Renaming a field or method should update it so that message stays accurate.
    view = finder.findRequiredView(source, R.id.btn_select_t, "field 'btn_select_t' and method 'setItOnclick'");
    target.btn_select_t = finder.castView(view, R.id.btn_select_t, "field 'btn_select_t'");
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled. Quick double taps therefore reach setItOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
    // The three text inputs are bound as fields only. They get no listener, since the form reads
    // them when it is submitted.
    view = finder.findRequiredView(source, R.id.edit_advise, "field 'edit_advise'");
    target.edit_advise = finder.castView(view, R.id.edit_advise, "field 'edit_advise'");
    view = finder.findRequiredView(source, R.id.edit_people, "field 'edit_people'");
    target.edit_people = finder.castView(view, R.id.edit_people, "field 'edit_people'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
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
    // The submit button has a listener but no field, so unbind has nothing of its to clear.
    view = finder.findRequiredView(source, R.id.btn_advise, "method 'setItOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setItOnclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped. The click listeners stay on the views and still point
    // at the fragment.
    target.btn_select_t = null;
    target.edit_advise = null;
    target.edit_people = null;
    target.edit_phone = null;
    target.image_one = null;
    target.image_two = null;
    target.image_three = null;
    target.image_four = null;
  }
}
