/*
 * Shows one introduction in a WebView on a page of a CustomAutoHeightViewPager. newInstance stores
 * the bundle as arguments and keeps the pager. initView inflates the layout, registers it with the
 * pager at position 0, and calls initMyView. initMyView URL-decodes the "Introduce" argument and
 * loads it either as an address or as inline HTML built by HtmlFormat.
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

/**
 * Introduce is static, so it is shared by every instance; each instance shows the introduction from
 * its own arguments and registers with the pager it was created with.
 */
public class Frg_guide_details_jieshao extends BaseFragment {
    private static String Introduce;
    private CustomAutoHeightViewPager cavp;
    private View view;

    public static Frg_guide_details_jieshao newInstance(Bundle bundle, CustomAutoHeightViewPager CAVP) {
        Frg_guide_details_jieshao f = new Frg_guide_details_jieshao();
        // Read before setArguments; initMyView reads the introduction from the arguments bundle.
        Introduce = bundle.getString("Introduce");
        f.setArguments(bundle);
        f.cavp = CAVP;
        return f;
    }

    /**
     * 初始化界面
     */
    @Override
    public View initView(LayoutInflater layoutInflater) {
        view = layoutInflater.inflate(R.layout.frg_jingqujieshao, null);
        // cavp is set only by newInstance, so an instance made any other way skips the pager
        // registration.
        if (cavp != null) {
            cavp.setObjectForPosition(view, 0);
        }

        initMyView();
        return view;
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {

    }

    private void initMyView() {
        try {
            // URLDecoder turns "+" and "%XX" escapes into characters, for example "a+b%21" becomes
            // "a b!". If the argument is missing, the catch below ends the method and nothing is
            // loaded.
            String introduce = URLDecoder.decode(getArguments().getString("Introduce"), "UTF-8");
            Log.e("hhh", "Frg_JingQuJieShao initMyView introduce:" + introduce);
            WebView wv_web = (WebView) view.findViewById(R.id.wv_web);
            WebSettings settings = wv_web.getSettings();
            settings.setSupportZoom(true);
            settings.setTextZoom(115);
            // Returning true from shouldOverrideUrlLoading keeps the WebView on its current
            // content when a link is tapped.
            wv_web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }

            });
            if (!TextUtils.isEmpty(introduce) && introduce.startsWith("http")) {
                wv_web.loadUrl(introduce);
            } else {
                // The charset is carried in the MIME type string, and the separate encoding
                // argument is null.
                wv_web.loadData(HtmlFormat.getNewContent(introduce), "text/html; charset=UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
