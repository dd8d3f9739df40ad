/*
 * Shows one notice, fetched from the server by the id passed in the intent. onCreate binds the
 * views, then init configures the WebView, reads the id and creates the HTTP helper. Only after
 * that does getNewsData start the request, because it needs both the id and the helper. On success
 * the JSON "data" object is parsed into a NoticeDataModel, and its date, title, contacts and HTML
 * contents fill the views. Each callback dismisses the loading dialog.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.NoticeDataModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_name_official)
    TextView idNameOfficial;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.id_content_text)
    WebView idContentText;


    /**
     * Read from the "id" intent extra. If the extra is absent, the id stays null and is put into
     * the request parameters as is.
     */
    private String id;

    /**
     * Written only by the success callback, so it stays null until a response parses.
     */
    private NoticeDataModel model;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_details);
        ButterKnife.bind(this);
        init();
        getNewsData();

    }

    private void init() {

        WebSettings webSettings = idContentText.getSettings();
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setTextZoom(115);
        // Returning true keeps links in the notice body from navigating this view.
        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        id = getIntent().getStringExtra("id");

        actionBarRoot.setTitle("通知公告");

        okHttpUtil = new OkHttpUtil();
    }

    private void getNewsData() {
        // Each of the three callbacks dismisses this dialog as its first step, before any parsing,
        // so the dialog closes even when parsing fails.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);
        Log.e("jhl", "id  :" + id);
        okHttpUtil.GetMD5("http://www.travel-portal.example/dsjapi/Tourism/GetTouristNoticeModel", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mActivity.dismissProgressDialog();
                try {
                    JSONObject js = new JSONObject(obj.toString());
                    // getString throws JSONException when "data" is missing, and the catch below
                    // only prints it, which leaves the views empty. A JSON null comes back as the
                    // text "null", which Gson turns into a null model, and the check below then
                    // returns.
                    String result = js.getString("data");
                    Log.e("jhl", "result ;" + result);
                    Type type = new TypeToken<NoticeDataModel>() {
                    }.getType();
                    model = new Gson().fromJson(result.toString(), type);
                    if (model == null) {
                        return;
                    }
                    Log.e("jhl", "data :" + model.getTitle());
                    // UpdateTime must be non-null and at least ten characters long. For a value
                    // shaped like "yyyy-MM-dd HH:mm:ss", the first ten characters give the day. A
                    // shorter value throws StringIndexOutOfBoundsException, which the
                    // JSONException catch does not handle.
                    String time = model.getUpdateTime().substring(0, 10);

                    idTimeText.setText(time);
                    idTitleText.setText(model.getTitle());
                    String newContent = HtmlFormat.getNewContent(model.getContents());
                    idContentText.loadData(newContent, "text/html; charset=UTF-8", null);

                    idNameOfficial.setText(model.getContacts());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Errors and failures only close the dialog. The screen keeps its empty views and
            // shows no message.
            @Override
            public void onError(Object obj) {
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
