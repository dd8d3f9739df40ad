/*
 * Shows one record (title, summary, image and HTML body) on a detail screen, using the "type"
 * Intent extra to choose where the record comes from. onCreate inflates the layout and binds the
 * views, then init sets up the WebView and dispatches on type. It either calls one of five
 * fetchers or, for "5" with a record attached, shows that record directly. Each fetcher sends the
 * same paging parameters to its own list endpoint, decodes the "data" field into a HomeFoodBean
 * list and shows the first entry. Every callback closes the loading dialog and reports problems
 * with a toast. The fetchers share the homeFoodBean and model fields.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAnHuaDetaActivity extends BaseActivity {

    /**
     * The bound fields are package-visible because the generated binder assigns them directly.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_name_text)
    TextView idNameText;
    @Bind(R.id.id_content_text)
    TextView idContentText;
    @Bind(R.id.item_sv_img)
    SimpleDraweeView itemSvImg;
    @Bind(R.id.id_web_view)
    WebView idWebView;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    private OkHttpUtil okHttpUtil;
    /**
     * Starts as an empty list and is replaced by each decoded response. Data that decodes to JSON
     * null sets it to null, which the size check in each callback allows for.
     */
    private List<HomeFoodBean> homeFoodBean=new ArrayList<>();
    /**
     * The record on screen, taken from the first list entry or from the Intent's record. It stays
     * null until one of these arrives.
     */
    private HomeFoodBean model;
    /**
     * Chooses the data source in init. init calls equals on it, so the caller must supply this
     * extra. Inside each callback a local Type variable of the same name shadows it.
     */
    private String type;
    /**
     * Used as given for the action bar title.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_jianjie_detals_activity);
        okHttpUtil = new OkHttpUtil();
        // Binding must follow setContentView because the views are looked up in the content just
        // set. init must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        //禁用WebView的滚动条
        idWebView.setVerticalScrollBarEnabled(false);
        // Allows zooming and draws text at 120 percent of the WebView's default size.
        WebSettings settings = idWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setTextZoom(120);
        // Returning true for every navigation request keeps the WebView on the loaded content, so
        // tapping a link inside it opens nothing.
        idWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        actionBarRoot.setTitle(name);
        // Each value picks one data source. "1" and "4" both load the about list, "5" shows the
        // record a list passed (the 行政区划 tile passes none: the region list's first), and any
        // other value loads nothing, leaving the layout defaults on screen.
        if (type.equals("1")){
            // These checks are separate ifs rather than an else-if chain, but type holds a single
            // value, so at most one source is used.
            getIntroduceData();
        }
        if (type.equals("2")){
            getHistoryData();
        }
        if (type.equals("3")){
            getGeographyData();
        }
        if (type.equals("4")){
            getIntroduceData();
        }
        // When a record is attached, the else branch shows it without any request or loading
        // dialog. It fills the same views in the same way as the fetchers.
        if (type.equals("5") && !getIntent().hasExtra("item_xingzheng")){
            getZoningData();
        } else if (type.equals("5")){
            //详情数据由上一页面通过Intent传入
                    HomeFoodBean item_xingzheng = (HomeFoodBean) getIntent().getExtras().getSerializable("item_xingzheng");
                    model = item_xingzheng;
                    idNameText.setText(item_xingzheng.getTitle());
                    idContentText.setText(item_xingzheng.getZhaiYao());
                    // Img_Url is appended unchanged to the fixed prefix, so it must hold a path
                    // relative to that prefix.
                    itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+item_xingzheng.getImg_Url()));
                    idWebView.loadData(HtmlFormat.getNewContent(item_xingzheng.getContent()), "text/html; charset=UTF-8", null);
        }
        if (type.equals("6")){
            getCustomsData();
        }
    }

    //简介
    private void getIntroduceData() {
        // Requests the first page of the about list for the account's site and shows its first
        // record. The dialog opened here is closed by whichever of the three callbacks runs.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        // PageSize 100 with PageIndex 1 asks for a single page of up to 100 records. Only index 0
        // is ever displayed, so later records are decoded but not shown.
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.scenic-portal.example/dsjapi/WebSite/GetAboutList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is closed before parsing so it disappears even when parsing throws.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    // The body must be a JSON object. getString turns a "data" array into its JSON
                    // text for Gson. A missing "data" key throws JSONException, which leads to the
                    // failure toast below.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("data");
                    // The TypeToken keeps the generic element type, so Gson builds HomeFoodBean
                    // objects and not maps.
                    Type type = new TypeToken<List<HomeFoodBean>>() {}.getType();
                    homeFoodBean = new Gson().fromJson(message.toString(), type);
                    // For example, data "[]" gives a list of size 0 and data null gives a null
                    // list. Both cases reach the no-data toast instead of reading index 0.
                    if (homeFoodBean != null && homeFoodBean.size()>0){
                        model = homeFoodBean.get(0);//取第一个
                        idNameText.setText(model.getTitle());
                        idContentText.setText(model.getZhaiYao());
                        itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+model.getImg_Url()));
                        // The content goes into the WebView through HtmlFormat, with UTF-8 declared
                        // in the MIME type.
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }else {
                        MyToast.showToast(HomeAnHuaDetaActivity.this, "暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    // Error bodies are expected to be JSON with a Message string, which is shown
                    // as is. If the body is not JSON or lacks Message, the exception is only
                    // printed and the user sees no toast.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError response) {
                // A transport-level failure shows a fixed text; nothing from the ANError reaches
                // the user.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });

    }

    //历史沿革
    private void getHistoryData() {
        // Same parameters, parsing and display as getIntroduceData, but against the history list
        // endpoint. Its callbacks handle the three outcomes in the same way.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.scenic-portal.example/dsjapi/WebSite/GetHistoryList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("data");
                    Type type = new TypeToken<List<HomeFoodBean>>() {}.getType();
                    homeFoodBean = new Gson().fromJson(message.toString(), type);
                    // As in the about list, only the first record is shown, and an empty or null
                    // list ends in the no-data toast.
                    if (homeFoodBean != null && homeFoodBean.size()>0){
                        model = homeFoodBean.get(0);//取第一个
                        idNameText.setText(model.getTitle());
                        idContentText.setText(model.getZhaiYao());
                        itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+model.getImg_Url()));
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }else {
                        MyToast.showToast(HomeAnHuaDetaActivity.this, "暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });

    }

    //地理概况
    private void getGeographyData() {
        // Fetches the geography list with the same site and paging parameters and shows its first
        // record through the same views.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.scenic-portal.example/dsjapi/WebSite/GetGeographyList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("data");
                    Type type = new TypeToken<List<HomeFoodBean>>() {}.getType();
                    homeFoodBean = new Gson().fromJson(message.toString(), type);
                    if (homeFoodBean != null && homeFoodBean.size()>0){
                        model = homeFoodBean.get(0);//取第一个
                        idNameText.setText(model.getTitle());
                        idContentText.setText(model.getZhaiYao());
                        itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+model.getImg_Url()));
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }else {
                        // The no-data and failure toasts here are shown through mActivity. The
                        // result for the user matches the first two fetchers.
                        MyToast.showToast(mActivity, "暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });

    }

    //行政区划
    private void getZoningData() {
        // Runs only for type "5" when the Intent carries no record. It then shows the first entry
        // of the region list in place of the attached record.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.scenic-portal.example/dsjapi/WebSite/GetRegionList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("data");
                    Type type = new TypeToken<List<HomeFoodBean>>() {}.getType();
                    homeFoodBean = new Gson().fromJson(message.toString(), type);
                    // A region list with at least one entry replaces model, so the screen shows
                    // the same views as in the attached-record path.
                    if (homeFoodBean != null && homeFoodBean.size()>0){
                        model = homeFoodBean.get(0);//取第一个
                        idNameText.setText(model.getTitle());
                        idContentText.setText(model.getZhaiYao());
                        itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+model.getImg_Url()));
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }else {
                        MyToast.showToast(mActivity, "暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });

    }

    //风俗
    private void getCustomsData() {
        // Fetches the customs list for type "6", with the same parameters and the same
        // first-record display as the other fetchers.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.scenic-portal.example/dsjapi/WebSite/GetCustomsList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("data");
                    Type type = new TypeToken<List<HomeFoodBean>>() {}.getType();
                    homeFoodBean = new Gson().fromJson(message.toString(), type);
                    // Both this fetcher's toasts and its first-record display match the geography
                    // and region fetchers.
                    if (homeFoodBean != null && homeFoodBean.size()>0){
                        model = homeFoodBean.get(0);//取第一个
                        idNameText.setText(model.getTitle());
                        idContentText.setText(model.getZhaiYao());
                        itemSvImg.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+model.getImg_Url()));
                        idWebView.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                    }else {
                        MyToast.showToast(mActivity, "暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    // As in the other fetchers, only a JSON error body that contains Message
                    // produces a toast. Any other error body is only printed.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError response) {
                // Closing the dialog first means it never stays open after a failed request.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });

    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
