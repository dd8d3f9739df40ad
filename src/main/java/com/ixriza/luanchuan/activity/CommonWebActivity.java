package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;

/**
 * Opens a banner's link: the "title" extra goes to the action bar and the "url" extra is loaded
 * in the WebView. Links tapped in the page open in the same WebView.
 */
public class CommonWebActivity extends BaseActivity {

    private WebView common_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));

        common_web_view = (WebView) findViewById(R.id.common_web_view);
        common_web_view.getSettings().setJavaScriptEnabled(true);
        common_web_view.setWebViewClient(new WebViewClient());
        common_web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        common_web_view.destroy();
    }
}
