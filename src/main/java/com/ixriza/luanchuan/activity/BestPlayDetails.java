/*
 * Displays one travel note, with its title, author name, date and HTML body, loaded from a remote
 * endpoint by the id passed in the starting intent. onCreate binds the views and calls init, which
 * configures the web view, reads the id and then calls getDetails. The callback parses the
 * response into model and fills the views from it. On network errors and failures it only closes
 * the progress dialog and logs, so the views keep whatever the layout gave them.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品游记详情
 */
public class BestPlayDetails extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView id_title_text;
    @Bind(R.id.id_name_official)
    TextView id_name_official;
    @Bind(R.id.id_time_text)
    TextView id_time_text;
    @Bind(R.id.id_content_text)
    WebView id_content_text;

    /**
     * Article id read from the intent extra "id" and sent as Article_Id; it is null when the extra
     * is absent.
     */
    private String id;
    /**
     * Last parsed note, set only when the response carries data.
     */
    private HomeRaidersModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_best);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WebSettings webSettings = id_content_text.getSettings();
        webSettings.setSupportZoom(true);
        // 设置 WebView 的字体大小，默认为 100，参数为百分比
        webSettings.setTextZoom(115);
        // Returning true for each request stops the web view from navigating away from the loaded
        // note when a link is tapped.
        id_content_text.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // The id has to be read before getDetails, which sends it.
        id = getIntent().getStringExtra("id");
        actionBarRoot.setTitle("游记详情");
        getDetails();
    }

    /**
     * 获取游记详情
     */
    private void getDetails() {
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Article_Id", id);

        okHttpUtil.GetMD5("http://travel-portal.example/dsjapi/WebSite/GetArticleDetail", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestDetails onSuccess---->>" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // getString returns an array's JSON text as well, and it throws when the key
                    // is missing, which sends control to the catch below.
                    String data = jsonObject.getString("data");
                    JSONArray dataArray = jsonObject.optJSONArray("data");
                    // When data is an array, only its first element is kept, and an empty array
                    // becomes an empty string; for example, [] yields "" and the no-data toast.
                    if (dataArray != null) {
                        data = dataArray.length() > 0 ? dataArray.get(0).toString() : "";
                    }
                    Log.e("jhl","result ;"+data);
                    Type type = new TypeToken<HomeRaidersModel> () {
                    }.getType();
                    if (!data.isEmpty()){
                        // An array has already been reduced to its first element, so this parses
                        // as a single HomeRaidersModel.
                        model = new Gson().fromJson(data, type);
                        id_title_text.setText(model.getTitle());
                        id_name_official.setText(model.getUser_Name());
                        // Only the first ten characters of the add time are shown, so the string
                        // is expected to be at least ten characters long.
                        id_time_text.setText(model.getAdd_Time().substring(0,10));
                        String newContent = model.getContent();
                        // The body HTML goes through HtmlFormat first and is then loaded as UTF-8
                        // HTML text.
                        id_content_text.loadData(HtmlFormat.getNewContent(newContent), "text/html; charset=UTF-8", null);
                    }else{
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    // A JSON error only prints its trace; the dialog was already dismissed at the
                    // start of onSuccess.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object errorString) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestDetails onError---->>" + errorString);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestDetails onFailure---->>" + anError.toString());
            }
        });
    }
}
