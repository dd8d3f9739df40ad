/*
 * Shows an HTML introduction in a WebView. initView inflates the frg_jingqujieshao layout and
 * hands it to the pager under index 1. It then wraps the "intro" argument with
 * HtmlFormat.getNewContent and loads the result as UTF-8 HTML. Links tapped inside the page are
 * not followed.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

public class Frg_JiuDainJieShao extends BaseFragment {
    /**
     * The pager passed to newInstance for this instance.
     */
    private CustomAutoHeightViewPager cavp;
    private WebView wv_web;
    private View view;
    private String intro = "";

    public Frg_JiuDainJieShao() {

    }

    public static Frg_JiuDainJieShao newInstance(Bundle args, CustomAutoHeightViewPager c) {
        Frg_JiuDainJieShao frg_jingQuJieShao = new Frg_JiuDainJieShao();
        frg_jingQuJieShao.setArguments(args);
        frg_jingQuJieShao.cavp = c;
        return frg_jingQuJieShao;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout must provide a WebView with id wv_web, because initView() looks it up by that
        // id.
        view = inflater.inflate(R.layout.frg_jingqujieshao, null);
        if (cavp != null) {
            cavp.setObjectForPosition(view, 1);
        }
        initView();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initView() {
        wv_web = (WebView) view.findViewById(R.id.wv_web);
        WebSettings webSettings = wv_web.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(115);
        // Returning true from shouldOverrideUrlLoading keeps the WebView from navigating when a
        // link in the loaded content is tapped.
        wv_web.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // Replaces the empty default with the "intro" argument, which is read only here, after the
        // view exists.
        intro = getArguments().getString("intro");
        wv_web.loadData(HtmlFormat.getNewContent(intro), "text/html; charset=UTF-8", null);

    }

}
