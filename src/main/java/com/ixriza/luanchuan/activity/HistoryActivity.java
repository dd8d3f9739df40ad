/*
 * Shows one of three lists of introductory text, chosen by the "type" extra, under a title taken
 * from the "name" extra. init sends control to one of three fetch methods. Each sends the same GET
 * through OkHttpUtil.GetMD5, with a site id and a request for page 1 of size 100, to its own
 * endpoint. All three handle the reply the same way: on success the "data" member is parsed with
 * Gson into HomeFoodBean items and shown through a HistoryAdapter. On an error or a failure they
 * dismiss the loading dialog and show a toast.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.HistoryAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乱川介绍页
 *
 */

public class HistoryActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.list_view)
    ListView listView;

    /**
     * Selector from the intent: "1" for the introduction, "2" for the history, "3" for the
     * historical geography; any other value fetches nothing.
     */
    private String type;
    private String name;
    private OkHttpUtil okHttpUtil;
    /**
     * Starts as an empty list and is replaced by the list each successful response parses to.
     */
    private List<HomeFoodBean> homeFoodBean=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // type is compared with equals right away, so starting the activity without this extra
        // throws.
        type=getIntent().getStringExtra("type");
        name=getIntent().getStringExtra("name");
        actionBarRoot.setTitle(name);
        okHttpUtil=new OkHttpUtil();
        // The three checks are separate ifs, but the values are distinct, so at most one request
        // starts.
        if (type.equals("1")){//乱川简介
            getIntroduceData();
        }
        if (type.equals("2")){//乱川历史
            getHistoryData();
        }
        if (type.equals("3")){//历史地理
            getGeographyData();
        }
    }

    /**
     * 乱川简介
     */
    private void getIntroduceData(){
        // Each callback closes this dialog first, before any parsing, so a parse error cannot
        // leave it showing.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        // Asks for page 1 with a page size of 100 and never requests a later page.
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.tourportal.example/dsjapi/WebSite/GetAboutList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    // The reply is a JSON object whose "data" member holds the list; getString
                    // returns that member as text, which Gson then parses as a list of
                    // HomeFoodBean. Example: {"data":[{…},{…}]} yields two items and an adapter
                    // with two rows.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String text = jsonObject.getString("data");
                    Gson gson = new Gson();
                    // This local Type shadows the type field inside the callback, so the intent's
                    // selector is not used here.
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    homeFoodBean = gson.fromJson(text.toString(), type);
                    // When AHUtils reports the list empty, a no-data toast is shown and the list
                    // view keeps the adapter it already had.
                    if (!AHUtils.isEmpty(homeFoodBean)) {
                        HistoryAdapter historyAdapter=new HistoryAdapter(mActivity,homeFoodBean);
                        listView.setAdapter(historyAdapter);
                    }else {
                        MyToast.showToast(mActivity,"暂无数据，请稍后重试",Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not a JSON object, or that has no "data" member, ends up
                    // here with a generic retry toast.
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    // The error body is expected to carry a "Message" string, which is shown as it
                    // is; if it cannot be read, only the stack trace is printed and no toast
                    // appears.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String text = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, text, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                // Transport-level failures get a generic retry toast rather than a message from
                // the server.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 乱川历史
     */
    private void getHistoryData(){//乱川历史
        // Same request and parsing as getIntroduceData; only the endpoint and the context passed
        // to the no-data toast differ.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.tourportal.example/dsjapi/WebSite/GetHistoryList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String text = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    homeFoodBean = gson.fromJson(text.toString(), type);
                    if (!AHUtils.isEmpty(homeFoodBean)) {
                        HistoryAdapter historyAdapter=new HistoryAdapter(mActivity,homeFoodBean);
                        listView.setAdapter(historyAdapter);
                    }else {
                        MyToast.showToast(HistoryActivity.this,"暂无数据，请稍后重试",Toast.LENGTH_SHORT);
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
                    String text = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, text, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 历史地理
     */
    private void getGeographyData(){//历史地理
        // A third copy of the same flow, aimed at the geography list endpoint.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.tourportal.example/dsjapi/WebSite/GetGeographyList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getHotelData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String text = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    // Each successful load replaces homeFoodBean and builds a new adapter rather
                    // than updating the old one.
                    homeFoodBean = gson.fromJson(text.toString(), type);
                    if (!AHUtils.isEmpty(homeFoodBean)) {
                        HistoryAdapter historyAdapter=new HistoryAdapter(mActivity,homeFoodBean);
                        listView.setAdapter(historyAdapter);
                    }else {
                        MyToast.showToast(mActivity,"暂无数据，请稍后重试",Toast.LENGTH_SHORT);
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
                    String text = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, text, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }
}
