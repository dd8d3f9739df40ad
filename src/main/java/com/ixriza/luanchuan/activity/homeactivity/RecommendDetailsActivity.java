/*
 * Shows the detail of one article. It reads the article id and title from the launching intent and
 * requests that article from a detail endpoint. init sets up the WebView and calls getDetails
 * once. The success callback parses the first element of the response's data array into model,
 * then writes its title, date and HTML content to the views. The error and failure callbacks only
 * dismiss the progress dialog and log, so the views stay empty.
 */
package com.ixriza.luanchuan.activity.homeactivity;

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

//推荐攻略详情
public class RecommendDetailsActivity extends BaseActivity{

   @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView id_title_text;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.id_content_text)
    WebView id_content_text;
    private String id;
    /**
     * Starts as an empty model and is replaced by the parsed article when data holds at least one
     * element.
     */
    private HomeRaidersModel model=new HomeRaidersModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_recommend);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WebSettings webSettings =  id_content_text.getSettings();
        //让WebView支持可以缩放
        webSettings.setSupportZoom(true);
        //以百分之115的字体大小来显示网页
        webSettings.setTextZoom(115);
        id_content_text.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from navigating, so tapping a link inside the
                // loaded content loads nothing.
                return true;
            }
        });
        // id becomes the Article_Id request parameter. title only sets the action bar text.
        id=getIntent().getStringExtra("id");
        String title=getIntent().getStringExtra("title");
        actionBarRoot.setTitle(title);
        getDetails();
    }
    //获取数据
    private void getDetails() {
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil=new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Article_Id", id);
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/WebSite/GetArticleDetail", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","bestDetails onSuccess---->>"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // getString throws JSONException when "data" is missing, which sends control
                    // to the catch below. The catch only prints the stack trace.
                    String result = jsonObject.getString("data");
                    Type t = new TypeToken<HomeRaidersModel>() {
                    }.getType();
                    // An empty string or an empty array such as [] shows the "no data" toast
                    // instead of parsing.
                    if (!result.isEmpty() && new JSONArray(result).length() > 0) {
                        // "data" holds a one-element array, so its first element is parsed as
                        // one object, for example [{...}] gives {...}.
                        model = new Gson().fromJson(new JSONArray(result).getJSONObject(0).toString(), t);
                        id_title_text.setText(model.getTitle());
                        // Add_Time must have at least ten characters, because substring(0, 10)
                        // throws on shorter values.
                        txt_time.setText(model.getAdd_Time().substring(0, 10));
                        // The article body goes through HtmlFormat.getNewContent and is loaded
                        // into the WebView as HTML text, with UTF-8 named in the MIME type.
                        id_content_text.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Object response) {
                // Unlike the empty-data case, no toast is shown, so the title, time and content
                // stay blank.
                mActivity.dismissProgressDialog();
                Log.e("tag","bestDetails onError---->>"+response);
            }
            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag","bestDetails onFailure---->>"+error.toString());
            }
        });
    }
}
