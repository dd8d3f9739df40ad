/*
 * Shows an introduction taken from the "Introduce" argument in a WebView and registers that view
 * with the pager under index 0. initMyView URL-decodes the text first. If the result starts with
 * "http" it loads it as a page address; otherwise it wraps it with HtmlFormat.getNewContent and
 * loads it as HTML. Links tapped inside the page are not followed.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import java.net.URLDecoder;

public class Frg_Tourism_line_jieshao extends BaseFragment {
    private CustomAutoHeightViewPager cavp;
    /**
     * Static and set by newInstance; the text shown is read from this fragment's own arguments
     * instead.
     */
    private static String Introduce;
    private View view;

    public Frg_Tourism_line_jieshao() {

    }

    public static Frg_Tourism_line_jieshao newInstance(Bundle args, CustomAutoHeightViewPager c) {
        Frg_Tourism_line_jieshao frg_Tourism_line_jieshao = new Frg_Tourism_line_jieshao();
        Introduce = args.getString("Introduce");
        frg_Tourism_line_jieshao.setArguments(args);
        frg_Tourism_line_jieshao.cavp = c;
        return frg_Tourism_line_jieshao;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_jingqujieshao, null);
        if (cavp != null) {
            cavp.setObjectForPosition(view, 0);
        }
        initMyView();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initMyView() {
        try {
            // With no arguments, content is null.
            String content = getArguments() != null ? getArguments().getString("Introduce") : null;
            // URLDecoder turns percent escapes and '+' into characters. For example, "a%20b+c"
            // becomes "a b c". A null content makes decode throw, and the catch below then skips
            // all of the WebView setup.
            content = URLDecoder.decode(content, "UTF-8");
            Log.e("hhh", "Frg_JingQuJieShao initMyView introduce:" + content);
            WebView mWebView = (WebView) view.findViewById(R.id.wv_web);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setTextZoom(115);
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            // An empty result, or text that does not begin with "http", goes through the HTML
            // wrapper instead of loadUrl.
            if (!TextUtils.isEmpty(content) && content.startsWith("http")) {
                mWebView.loadUrl(content);
            } else {
                mWebView.loadData(HtmlFormat.getNewContent(content), "text/html; charset=UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
