/*
 * Shows one article's details. onCreate inflates the layout, binds the views, sets up the WebView
 * and reads the article id from the launching intent, then requests the article from the server.
 * On success the JSON "data" value is parsed with Gson into a HomeRaidersModel. Its title, time
 * prefix and HTML content fill the text views and the WebView, and an empty or null payload shows
 * a short toast instead. Each of the three callbacks first dismisses the loading dialog that was
 * opened before the request.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomeRaidersModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HotDetailsActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.id_adderss_name)
    TextView idAdderssName;
    @Bind(R.id.id_web_view)
    WebView idWebView;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;

    private OkHttpUtil okHttpUtil;
    private String id;
    private HomeRaidersModel model;

    /**
     * init must run before getNewsData because the request needs id and okHttpUtil, and init
     * itself needs the views already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_hot_details);
        ButterKnife.bind(this);
        init();
        getNewsData();
    }

    private void init() {
        WebSettings webSettings = idWebView.getSettings();
        //支持缩放
        webSettings.setSupportZoom(true);

        //文字缩放比例 115%
        webSettings.setTextZoom(115);

        // Returning true for every link keeps taps inside the loaded HTML from navigating the
        // WebView away from the article. This overload is only called on API 24 and later.
        idWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 拦截页面内的链接跳转
                return true;
            }
        });

        // With no "id" extra this is null, and null is then put in the request's Article_Id
        // parameter.
        id = getIntent().getStringExtra("id");
        actionBarRoot.setTitle("活动详情");
        okHttpUtil = new OkHttpUtil();
    }

    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        String url = "http://www.app-host.example/dsjapi/Mobile/GetActivityArticleDetail";
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("Article_Id" ,id);
        Log.e("jhl","param :" +paramMap.toString());
        okHttpUtil.GetMD5(url, paramMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getNewsData onSuccess--->>" + response);

                try {
                    JSONObject object = new JSONObject(response.toString());
                    // getString throws JSONException when the key is absent. When "data" is JSON
                    // null it returns the text "null", which is why the isNull test below is
                    // needed besides isEmpty.
                    String result = object.getString("data");
                    Log.e("jhl","result ;" + result);

                    Type type = new TypeToken<HomeRaidersModel>() {
                    }.getType();
                    // An empty or null "data" value means there is no article.
                    if (!result.isEmpty() && !object.isNull("data")) {
                        model = new Gson().fromJson(result.toString(), type);
                        idTitleText.setText(model.getTitle());
                        // Keeps only the first ten characters of Add_Time, so the value must be at
                        // least that long. A shorter one throws StringIndexOutOfBoundsException,
                        // which the JSONException handler does not catch.
                        idTimeText.setText(model.getAdd_Time().substring(0, 10));
                        idAdderssName.setText(model.getTitle());
                        Log.e("janhua",model.getContent());
                        // The article body is HTML and is shown after HtmlFormat.getNewContent
                        // processes it, with the MIME type declaring UTF-8.
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()),"text/html; charset=UTF-8", null);
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    // A JSON error leaves the screen unfilled with no message; the loading dialog
                    // was already dismissed above.
                    e.printStackTrace();
                }

            }

            // A server error here, or a network failure in onFailure, only closes the dialog, so
            // the screen stays empty with no message.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
