/*
 * Fetches the site's hot-spot news list in one request and shows it in a vertical RecyclerView.
 * onCreate binds the views, creates the HTTP helper, sets up the list layout and then calls
 * getHuoDongData. That call sends the site id together with a fixed page index and page size. Its
 * success callback parses the "data" array into HomeFoodBean objects and installs a fresh
 * HomeZiXunAdapter on that list.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.HomeZiXunAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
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
 * 热点资讯列表
 */
public class HomeHotspotListActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.client_recyclerview)
    RecyclerView clientRecyclerview;

    private OkHttpUtil okHttpUtil;
    /**
     * The whole field is replaced by each successful parse, so any earlier contents are discarded
     * rather than appended to.
     */
    private List<HomeFoodBean> mHouDongList = new ArrayList<>();
    /**
     * It is never changed here, so every request asks for page 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_list);
        ButterKnife.bind(this);
        okHttpUtil = new OkHttpUtil();
        // initView must run before the data request, so that the layout manager is in place by the
        // time the adapter is set.
        initView();
        getHuoDongData();
    }

    private void initView() {

        actionBarRoot.setTitle("热点资讯");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        clientRecyclerview.setLayoutManager(mLinearLayoutManager);
        clientRecyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    private void getHuoDongData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);

        // With a page size of 100 and the page fixed at 1, a single request returns at most 100
        // items.
        parameterMap.put("PageSize", "100");
        parameterMap.put("PageIndex", String.valueOf(page));
        okHttpUtil.GetMD5("http://www.regionportal.example/dsjapi/Mobile/GetHotSpotInfoList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHuoDongData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("jhl", "result ;" + result);
                    // isNull is true when "data" is absent or holds JSON null. In that case only a
                    // "no data" toast is shown and no adapter is set.
                    if (jsonObject.isNull("data")) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }else{
                        Type type = new TypeToken<List<HomeFoodBean>>() {
                        }.getType();
                        // Gson reads the data string as a JSON array of HomeFoodBean.
                        mHouDongList = new Gson().fromJson(result.toString(), type);
                        setHuoDongAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Unlike the detail screen, server errors and transport failures here only close the
            // dialog and log. The user sees no message and the list stays empty.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHuoDongData onError:" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHuoDongData onFailure:" + anError);
            }
        });
    }

    private void setHuoDongAdapter() {
        // A new adapter is built around the latest list each time, so a repeated request replaces
        // the displayed data rather than merging into it.
        HomeZiXunAdapter huoDongAdapter = new HomeZiXunAdapter(mActivity, mHouDongList);
        clientRecyclerview.setAdapter(huoDongAdapter);
    }
}
