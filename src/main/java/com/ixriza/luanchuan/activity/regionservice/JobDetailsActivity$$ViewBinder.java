/*
 * Connects JobDetailsActivity to its layout: bind looks up fifteen views by id, casts each one to
 * its field's type and stores it in the activity. It also routes clicks on the phone number view
 * to the activity's onClick. unbind sets the same fifteen fields back to null, so the activity
 * drops its view references.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

public class JobDetailsActivity$$ViewBinder<T extends JobDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // binding stops at the first view that is missing. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'idName'");
    target.idName = finder.castView(view, R.id.id_name, "field 'idName'");
    view = finder.findRequiredView(source, R.id.id_salary, "field 'idSalary'");
    target.idSalary = finder.castView(view, R.id.id_salary, "field 'idSalary'");
    view = finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.idText = finder.castView(view, R.id.id_text, "field 'idText'");
    view = finder.findRequiredView(source, R.id.gongz_address, "field 'gongzAddress'");
    target.gongzAddress = finder.castView(view, R.id.gongz_address, "field 'gongzAddress'");
    view = finder.findRequiredView(source, R.id.id_jingy, "field 'idJingy'");
    target.idJingy = finder.castView(view, R.id.id_jingy, "field 'idJingy'");
    view = finder.findRequiredView(source, R.id.jingy_text, "field 'jingyText'");
    target.jingyText = finder.castView(view, R.id.jingy_text, "field 'jingyText'");
    view = finder.findRequiredView(source, R.id.education, "field 'education'");
    target.education = finder.castView(view, R.id.education, "field 'education'");
    view = finder.findRequiredView(source, R.id.education_text, "field 'educationText'");
    target.educationText = finder.castView(view, R.id.education_text, "field 'educationText'");
    view = finder.findRequiredView(source, R.id.id_gs_text, "field 'idGsText'");
    target.idGsText = finder.castView(view, R.id.id_gs_text, "field 'idGsText'");
    view = finder.findRequiredView(source, R.id.company_text, "field 'companyText'");
    target.companyText = finder.castView(view, R.id.company_text, "field 'companyText'");
    view = finder.findRequiredView(source, R.id.id_adderss_text, "field 'idAdderssText'");
    target.idAdderssText = finder.castView(view, R.id.id_adderss_text, "field 'idAdderssText'");
    view = finder.findRequiredView(source, R.id.id_name_text, "field 'idNameText'");
    target.idNameText = finder.castView(view, R.id.id_name_text, "field 'idNameText'");
    // The description names both the field and the method because this one view serves both, so an
    // error message points at both uses.
    view = finder.findRequiredView(source, R.id.id_tel_text, "field 'idTelText' and method 'onClick'");
    target.idTelText = finder.castView(view, R.id.id_tel_text, "field 'idTelText'");
    // The debouncing listener passes the tapped view to target.onClick and ignores a further click
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_content_text, "field 'idContentText'");
    target.idContentText = finder.castView(view, R.id.id_content_text, "field 'idContentText'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind set. Any binding added above needs a matching null
    // assignment here.
    target.actionBarRoot = null;
    target.idName = null;
    target.idSalary = null;
    target.idText = null;
    target.gongzAddress = null;
    target.idJingy = null;
    target.jingyText = null;
    target.education = null;
    target.educationText = null;
    target.idGsText = null;
    target.companyText = null;
    target.idAdderssText = null;
    target.idNameText = null;
    target.idTelText = null;
    target.idContentText = null;
  }
}
