/*
 * Shows the frg_yonghudianping layout without binding any data. initView inflates the layout and
 * runs a setup step that has no body, and initData is empty. newInstance only attaches the given
 * Bundle as this fragment's arguments.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;

public class Frg_Tourism_line_dianping extends BaseFragment {
    private View view;

    public Frg_Tourism_line_dianping() {
    }

    public static Frg_Tourism_line_dianping newInstance(Bundle args) {
        Frg_Tourism_line_dianping frg_tourism_line_yonghudianping = new Frg_Tourism_line_dianping();
        frg_tourism_line_yonghudianping.setArguments(args);
        return frg_tourism_line_yonghudianping;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_yonghudianping, null);
        initMyView();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initMyView() {

    }


}
