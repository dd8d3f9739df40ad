package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.utils.HtmlFormat;

/**
 * Shows a piece of HTML that the caller passes in: the "title" extra goes to the action bar and
 * the "data" extra (booking notes, cost notes, a policy's content) is rendered in the WebView.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));

        WebView web_view_content = (WebView) findViewById(R.id.web_view_content);
        web_view_content.loadData(HtmlFormat.getNewContent(getIntent().getStringExtra("data")), "text/html; charset=UTF-8", null);
    }
}
