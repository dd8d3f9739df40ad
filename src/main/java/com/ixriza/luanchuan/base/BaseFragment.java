/*
 * Splits the fragment lifecycle into two hooks. onCreateView returns whatever initView builds.
 * onActivityCreated calls initData once the host activity exists, so initData can rely on the
 * views.
 */
package com.ixriza.luanchuan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类：子类在initView中创建视图，在initData中加载数据
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting page; set on attach, before initView runs.
     */
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires every host to be a BaseActivity; any other activity throws
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed on, so subclasses inflate without a parent.
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化视图，返回Fragment的根视图
     */
    public abstract View initView(LayoutInflater inflater);

    /**
     * 初始化数据，在视图创建之后调用
     */
    public abstract void initData();
}
