/*
 * Shows a vertical list of investment entries that are fetched from the tourism service for a type
 * and sub-type passed in the launching intent. onCreate binds the views, configures the
 * RecyclerView, reads the intent extras and creates the HTTP helper, and only then starts the
 * request, because getData uses okHttpUtil and both type strings. On success, the response's data
 * array becomes InvestmentListModel objects and a new InvestmentAdapter is attached. On either
 * failure callback the progress dialog is closed and a toast saying that loading failed is shown.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.InvestmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.InvestmentListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招商投资
 */

public class InvestmentListActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.bill_all_list)
    RecyclerView billAllList;

    /**
     * Holds the entries currently shown. Each successful response replaces the whole list rather
     * than adding to it, and the list stays empty until the first response.
     */
    private List<InvestmentListModel> mAllBillList = new ArrayList<>();

    private OkHttpUtil okHttpUtil;
    /**
     * Title taken from the intent extra. It is used for the action bar and is also passed on to
     * the adapter.
     */
    private String title;
    private String AttractInvestmentType;
    private String AttractInvestmentTypeSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        // Binding must come first, because initView and init both use actionBarRoot and
        // billAllList, which stay null until they are bound.
        ButterKnife.bind(this);
        initView();
        init();
        getData();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        title = getIntent().getStringExtra("title");
        AttractInvestmentType = getIntent().getStringExtra("AttractInvestmentType");
        AttractInvestmentTypeSub = getIntent().getStringExtra("AttractInvestmentTypeSub");
        actionBarRoot.setTitle(title);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // A vertical LinearLayoutManager lays the items out in one column. Without a layout
        // manager the RecyclerView displays nothing.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
    }

    private void getData() {
        showLoadingProgressDialog();
        // Both query values come straight from intent extras, so a missing extra is put into the
        // map as null.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("AttractInvestmentType", AttractInvestmentType);
        parameterMap.put("AttractInvestmentTypeSub", AttractInvestmentTypeSub);
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/Tourism/GetAttractInvestmentTypeList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is closed before parsing starts, so it disappears even when parsing
                // throws.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    // The body must be an object whose data field holds an array, so a data array
                    // of two objects yields two models. A missing data key throws JSONException,
                    // which is printed, and the list that was already shown stays in place.
                    String result = new JSONObject(response.toString()).getString("data");
                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    // The anonymous TypeToken subclass captures the generic
                    // List<InvestmentListModel> type, which Gson needs in order to build typed
                    // elements instead of maps.
                    Type type = new TypeToken<List<InvestmentListModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    setClassifyAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object data) {
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + data);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + error);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each call builds a new adapter over the current list instead of notifying an existing one,
     * so it must run after mAllBillList has been replaced.
     */
    private void setClassifyAdapter() {
        InvestmentAdapter nearbyAdapter = new InvestmentAdapter(mActivity, mAllBillList, title);
        billAllList.setAdapter(nearbyAdapter);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
