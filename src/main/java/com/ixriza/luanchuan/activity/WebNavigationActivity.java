/*
 * Opens a web page inside a WebView for an item named by the launching intent. initData reads the
 * "id" and "name" extras, sets the name as the action-bar title and calls getUrls. getUrls sends
 * the id to a remote service, and when the JSON reply has a true "Status" it hands the "Result"
 * string to loadUrl as the address to open. A loading dialog appears when the request starts and
 * while the page loads; it is dismissed when the page completes, on a load error, or on any
 * request outcome. Back presses step through the page history before closing the screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.json.JSONObject;

public class WebNavigationActivity extends BaseActivity {
    private WebView webView;
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_web);
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
    }
    private void initData() {
        String electronicsId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("name");
        actionBarRoot.setTitle(title);
        webView = (WebView) findViewById(R.id.web_iew);
        getUrls(electronicsId);
    }

    private void loadUrl(String url) {
        // JavaScript is turned on before loading, and the link and progress clients are attached
        // right after, in this same call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the view the navigation is handled here, after the address
                // has been loaded into this same view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Dismisses the dialog so a failed load does not leave it on screen.
                mActivity.dismissProgressDialog();
                Log.e("打印日志", "网页加载失败");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("tag", "new Progress--->>" + newProgress);
                // Any progress below 100 shows the dialog again, so it stays up through the load
                // and only goes away once a report of 100 arrives.
                if (newProgress == 100) {
                    mActivity.dismissProgressDialog();
                    Log.e("打印日志", "加载完成");
                } else {
                    mActivity.showLoadingProgressDialog();
                }
            }
        });
    }

    /**
     * 根据传过来的id 查询
     */
    private void getUrls(String ElectronicId) {
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("Id", ElectronicId);
        // The id travels under the key "Id". Every callback below dismisses the dialog shown at
        // the start of this method.
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/Electronic/GetElectronic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "getUrls  onSuccess--->>" + response);
                mActivity.dismissProgressDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.toString());
                    // getBoolean throws if "Status" is missing or not a boolean; like malformed
                    // JSON, that lands in the catch and no page is loaded. A false Status also
                    // loads nothing.
                    boolean Status = jsonObject.getBoolean("Status");
                    if (Status) {
                        String result = jsonObject.getString("Result");
                        loadUrl(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "getUrls  onError--->>" + response);
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "getUrls  onFailure--->>" + error.toString());
                mActivity.dismissProgressDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled here, and auto-repeated events go to the
        // default handling. If there is page history the WebView goes back one page; otherwise the
        // activity finishes. Either way the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the action bar so the page gets the full height, and any other
        // orientation shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            actionBarRoot.setVisibility(View.GONE);
        } else {
            actionBarRoot.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }
}
