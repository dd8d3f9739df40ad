/*
 * Shows one travel-guide article fetched by id, with its body rendered in a WebView. onCreate
 * installs the layout, binds the annotated views and runs init. init configures the WebView, reads
 * the id extra, titles the action bar, creates okHttpUtil and looks up three more text views.
 * getNewsData then requests the article, parses the data object into a HomeRaidersModel and fills
 * the title, date, author and web content. A loading dialog spans the request and is closed by
 * each of the three callbacks.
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
import com.ixriza.luanchuan.bean.servicemodular.HomeRaidersModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RaidersDetailsActivity extends BaseActivity {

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
    /**
     * Header views are looked up with findViewById in init rather than bound. They stay null if
     * the layout lacks those ids, and onSuccess writes to them.
     */
    private TextView huodong_title;
    private TextView huodong_name;
    private TextView huodong_time;


    private OkHttpUtil okHttpUtil;
    /**
     * Article id from the intent's "id" extra, sent as Article_Id. It is set in init, which must
     * run before getNewsData.
     */
    private String id;

    private HomeRaidersModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain both the @Bind ids and the three huodong ids looked up in init.
        setContentView(R.layout.home_huodong_details);
        ButterKnife.bind(this);
        init();

        getNewsData();
    }

    private void init() {
        WebSettings webSettings = idWebView.getSettings();
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setTextZoom(115);    //字体大小为 115%
        idWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;    //拦截所有链接跳转，不加载新页面
            }
        });
        // Read here, after binding but before getNewsData sends it; if the extra is missing, the
        // parameter value is null.
        id = getIntent().getStringExtra("id");
        actionBarRoot.setTitle("攻略详情");
        okHttpUtil = new OkHttpUtil();

        huodong_title = (TextView) findViewById(R.id.huodong_title);
        huodong_name = (TextView) findViewById(R.id.huodong_name);
        huodong_time = (TextView) findViewById(R.id.huodong_time);


    }

    /**
     * 获取详情
     */
    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Article_Id", id);
        Log.e("jhl","parameterMap :"+parameterMap.toString());
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/Mobile/GetTourismArticleDetail", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object jsonObject) {
                // Closed before parsing so that a JSONException below does not leave the dialog
                // showing.
                mActivity.dismissProgressDialog();
                try {
                    JSONObject result = new JSONObject(jsonObject.toString());
                    // A response without a data key throws JSONException, which is caught below
                    // and leaves the views unfilled.
                    String data = result.getString("data");
                    Log.e("jhl","result ;"+data);
                    Type type = new TypeToken<HomeRaidersModel>(){}.getType();
                    model = new Gson().fromJson(data.toString(), type);
                    huodong_title.setText(model.getTitle());
                    // Add_Time must have at least ten characters, and only the first ten are
                    // shown. A value shaped yyyy-MM-dd HH:mm:ss therefore appears as yyyy-MM-dd.
                    huodong_time.setText(model.getAdd_Time().substring(0, 10));
                    huodong_name.setText(model.getUser_Name());
                    Log.e("janhua", model.getContent());
                    // The content goes through HtmlFormat.getNewContent before display. Passing
                    // null as the encoding means the string is not treated as base64, and the
                    // charset in the MIME type has it read as UTF-8.
                    idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Errors and network failures only dismiss the dialog; the header views and the
            // WebView are left unfilled.
            @Override
            public void onError(Object errorBean) {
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
