/*
 * Loads one list of guide entries from a remote endpoint and shows it in a vertically scrolling
 * list. onCreate binds the views, creates the HTTP helper, configures the list, then starts the
 * request while a progress dialog is shown. On success the response's "data" array is parsed with
 * Gson into LostarticleModel items, which replace the stored list and get a new HomeTourAdapter;
 * an empty array only shows a no-data toast. Each of the three callbacks closes the dialog first,
 * and the error and failure paths only log.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.content.Context;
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
import com.ixriza.luanchuan.adapter.modularadapter.HomeTourAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpotListActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.client_recyclerview)
    RecyclerView clientRecyclerview;
    private OkHttpUtil okHttpUtil;
    private List<LostarticleModel> mServiceFoodList = new ArrayList<>();
    private int page = 1;//当前页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daolan_list);
        ButterKnife.bind(this);
        // The helper is created before getLostData runs, since the request goes through it.
        okHttpUtil = new OkHttpUtil();
        init();
        getLostData();
    }

    private void init() {
        actionBarRoot.setTitle("全景导览");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The custom manager lets vertical scrolling be switched off; here it is left enabled, so
        // it scrolls like a plain vertical LinearLayoutManager.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);
        clientRecyclerview.setLayoutManager(linearLayoutManager);
        clientRecyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    private void getLostData() {
        mActivity.showLoadingProgressDialog();
        String url = "http://www.tourism-app.example/dsjapi/Tourism/GetTouristEleGuideList";
        // The request carries no parameters, so GetMD5 is given an empty map.
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        okHttpUtil.GetMD5(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getNoticeData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // getString throws JSONException if "data" is missing, and new JSONArray
                    // throws if it is not an array. Both land in the catch, which only prints the
                    // trace, so no adapter is set and no toast appears.
                    String result = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(result);

                    Log.e("jhl", "result ;" + result);
                    Type type = new TypeToken<List<LostarticleModel>>() {
                    }.getType();
                    // Gson maps each array element to a LostarticleModel, and the result replaces
                    // the whole list rather than adding to it.
                    mServiceFoodList = new Gson().fromJson(jsonArray.toString(), type);
                    // get(0) is read only when size is above 0, so an empty array skips that log
                    // and shows the toast instead.
                    if (mServiceFoodList.size() > 0) {
                        Log.e("jhl", "data :" + mServiceFoodList.get(0).getTitle());
                        setServiceAdapter();
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getNoticeData onError:" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getNoticeData onFailure:" + anError);
            }
        });
    }

    private void setServiceAdapter() {
        // A new adapter is built around the current list each time; it is only called after a
        // non-empty parse.
        HomeTourAdapter homeGongLueAdapter = new HomeTourAdapter(mActivity, mServiceFoodList);
        clientRecyclerview.setAdapter(homeGongLueAdapter);
    }

    /**
     * Inner, non-static layout manager whose vertical scrolling can be toggled at runtime through
     * setScrollEnabled.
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
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
