/*
 * Binds four view fields of the target activity to views found by id in the source, and unbind
 * clears the same fields, so both methods must name the same set.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ActionBarView;

public class HomeCateListActivity$$ViewBinder<T extends HomeCateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the source
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.id_client_recyclerview, "field 'idClientRecyclerview'");
    target.idClientRecyclerview = finder.castView(view, R.id.id_client_recyclerview, "field 'idClientRecyclerview'");
    view = finder.findRequiredView(source, R.id.id_client_rv, "field 'idClientRv'");
    target.idClientRv = finder.castView(view, R.id.id_client_rv, "field 'idClientRv'");
    view = finder.findRequiredView(source, R.id.id_client_cate, "field 'idClientCate'");
    target.idClientCate = finder.castView(view, R.id.id_client_cate, "field 'idClientCate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the views be released while the activity lives on.
    target.actionBarRoot = null;
    target.idClientRecyclerview = null;
    target.idClientRv = null;
    target.idClientCate = null;
  }
}
