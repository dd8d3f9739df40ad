/*
 * Shows one lost-and-found item, fetched by the id in the launching intent: its title, contact,
 * date and HTML body. onCreate binds the views, then init reads the id and creates the HTTP
 * helper. getNewsData sends the request only after that, since it needs both. The success callback
 * fills the views from the parsed NoticeDataModel, and both failure callbacks just close the
 * progress dialog.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.NoticeDataModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 失物招领详情
 */

public class LostArticleDetailsActivity extends BaseActivity {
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
    private String id;
    private OkHttpUtil okHttpUtil;
    /**
     * The record from the last successful response. It is null when data is the JSON null.
     */
    private NoticeDataModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_details);
        ButterKnife.bind(this);
        init();
        getNewsData();
    }

    private void init() {
        // The id must be set before getNewsData runs because it is the only request parameter.
        id = getIntent().getStringExtra("id");
        actionBarRoot.setTitle("物品详情");
        okHttpUtil = new OkHttpUtil();
    }

    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/Tourism/GetTouristLostModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                try {
                    String result = new JSONObject(response.toString()).getString("data");
                    Log.e("jhl", "result ;" + result);
                    Type type = new TypeToken<NoticeDataModel>() {}.getType();
                    model = new Gson().fromJson(result.toString(), type);
                    // A null model means the data field held null. In that case the views keep
                    // their layout content.
                    if (model == null) {
                        return;
                    }
                    idTitleText.setText(model.getTitle());
                    // Keeps only the first ten characters of the update time, so a timestamp that
                    // begins with a yyyy-MM-dd date is cut down to just that date.
                    String time = model.getUpdateTime().substring(0, 10);
                    idTimeText.setText(time);
                    // loadData takes the body, the MIME type and an encoding. The charset is given
                    // inside the MIME type, and a null encoding means the body is not treated as
                    // base64.
                    idContentText.loadData(HtmlFormat.getNewContent(model.getContents()), "text/html; charset=UTF-8", null);
                    idNameOfficial.setText(model.getContacts());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object data) {
                // Both failure paths only close the progress dialog, and no message is shown to
                // the user.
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
        switch (view.getId()) {
        }
    }
}
