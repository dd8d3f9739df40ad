/*
 * Shows one hot-news article fetched by id. onCreate binds the views, then init sets up the
 * content WebView and reads the article id from the launching intent. getNewsData then posts that
 * id to the detail endpoint and, on success, parses the data member with Gson to fill the title,
 * date, publisher label and HTML body. The loading dialog opened before the request is dismissed
 * on each of the three callback paths.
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

public class ZiXunHotDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_name_official)
    TextView idNameOfficial;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;


    private  HomeRaidersModel model;
    private String id;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixunhot_details);
        // Binding has to come before init, which configures the bound WebView and action bar.
        ButterKnife.bind(this);
        init();
        getNewsData();
    }


    private void init() {
        WebSettings settings = idContentText.getSettings();
        settings.setSupportZoom(true);
        // Page text is drawn at 115 percent of its default size.
        settings.setTextZoom(115);

        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return true;// block navigation from links in the content
            }
        });

        // The id extra is read once here and later sent as Article_Id; if the intent has no such
        // extra, the map holds a null value.
        id = getIntent().getStringExtra("id");
        actionBarRoot.setTitle("资讯详情");
        okHttpUtil = new OkHttpUtil();
    }


    private void getNewsData() {
        // Each callback closes this dialog first, before any parsing, so a parse error cannot
        // leave it open.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("Article_Id", id);

        okHttpUtil.GetMD5("http://www.tour-service.example/dsjapi/Mobile/GetHotSpotInfoListDetail", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                try {
                    // The response is read as a JSON object whose data member holds the article;
                    // getString throws JSONException when data is absent, which lands in the catch
                    // below.
                    JSONObject object = new JSONObject(response.toString());
                    String result = object.getString("data");
                    Log.e("detail", "result ;" + result);
                    final Type type = new TypeToken<HomeRaidersModel>() {
                    }.getType();
                    // A JSON null data member shows the no-data toast and leaves the views empty.
                    if (object.isNull("data")) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    } else {
                         // result is already a String, so toString returns it unchanged; Gson maps
                         // its members onto HomeRaidersModel.
                         model = new Gson().fromJson(result.toString(), type);
                        idTitleText.setText(model.getTitle());
                        // Only the first ten characters of Add_Time are shown.
                        idTimeText.setText(model.getAdd_Time().substring(0,10));
                        idNameOfficial.setText("栾川资讯平台发布");
                        Log.e("content",model.getContent());
                        // The body is passed through HtmlFormat.getNewContent and loaded as HTML,
                        // with the charset given in the MIME type.
                        idContentText.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }

                } catch (JSONException e) {
                    // Parse errors are logged and the no-data toast is shown.
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                }

            }

            // The error and failure paths only close the dialog; the screen stays empty with no
            // message.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
            }
        });
    }


    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }
}
