/*
 * Loads a transport guide list from a remote endpoint and shows it in a RecyclerView under an
 * action bar titled for traffic guidance. onCreate binds the annotated view fields with
 * ButterKnife, then init creates the HTTP helper and configures the list, and only then does
 * getTrafficData send the request. The success callback parses the "data" array into
 * LostarticleModel items, replaces mTrafficList and sets an AllTrafficAdapter over it. Every
 * callback dismisses the loading dialog first.
 */
package com.ixriza.luanchuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AllTrafficAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;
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

public class AllTrafficActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarView;
    @Bind(R.id.traffic_recyclerview)
    RecyclerView traffic_recyclerview;
    private OkHttpUtil okHttpUtil;
    /**
     * Replaced as a whole by each successful response; it starts empty so it is never null.
     */
    private List<LostarticleModel> mTrafficList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_all);
        // Must precede init, which dereferences actionBarView and traffic_recyclerview, the fields
        // this call assigns.
        ButterKnife.bind(this);
        init();
        // Needs okHttpUtil, which init creates.
        getTrafficData();


    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        actionBarView.setTitle("交通指南");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mActivity);
        linearLayoutManager.setScrollEnabled(true);
        traffic_recyclerview.setLayoutManager(linearLayoutManager);
        traffic_recyclerview.setLayoutManager(mLinearLayoutManager);
        traffic_recyclerview.setItemAnimator(new DefaultItemAnimator());

    }

    private void getTrafficData() {

        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.tourism.example/dsjapi/Tourism/GetTouristGudieList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Dismissed before parsing so the dialog closes even when parsing throws.
                mActivity.dismissProgressDialog();
                try {

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // A missing "data" key throws JSONException here; the catch below only prints
                    // it, so no adapter is set.
                    String result = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(result);
                    Log.e("result000000", result);
                    Type type = new TypeToken<List<LostarticleModel>>() {
                    }.getType();
                    // An empty "data" array gives an empty list and an adapter with no rows.
                    mTrafficList = new Gson().fromJson(jsonArray.toString(), type);
                    setTrafficAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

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

    private void setTrafficAdapter() {

        // A new adapter is built on the current list each time a response is parsed.
        AllTrafficAdapter allTrafficAdapter = new AllTrafficAdapter(mActivity, mTrafficList);
        traffic_recyclerview.setAdapter(allTrafficAdapter);
    }

    /**
     * Wraps LinearLayoutManager with a flag that can switch vertical scrolling off; the default is
     * on.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Scrolls only when the flag and the parent class both allow it.
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
