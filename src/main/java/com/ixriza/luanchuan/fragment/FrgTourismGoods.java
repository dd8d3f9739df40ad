/*
 * Fragment whose initView returns no view and whose initData does nothing, so it shows nothing of
 * its own.
 */
package com.ixriza.luanchuan.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.ixriza.luanchuan.base.BaseFragment;

public class FrgTourismGoods extends BaseFragment {
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData() {

    }
}
