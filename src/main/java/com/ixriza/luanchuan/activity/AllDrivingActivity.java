/*
 * Loads a list of self-drive camps from a remote endpoint and shows it in a vertical RecyclerView
 * under a titled action bar. onCreate inflates the layout and runs init, which looks up the views,
 * attaches a layout manager and starts the request. On success the callback parses the response's
 * "data" array into LostarticleModel items, replaces mNoticeList and builds a ServicelostAdapter
 * over it. Each of the three callbacks first dismisses the loading dialog that was shown before
 * the request.
 */
package com.ixriza.luanchuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ServicelostAdapter;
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

public class AllDrivingActivity extends BaseActivity {

    private ActionBarView actionBarRoot;
    private RecyclerView billAllList;
    private OkHttpUtil okHttpUtil;
    /**
     * Empty until a response arrives; onSuccess assigns a new list instead of changing this one,
     * and the adapter is then built on whatever list the field holds.
     */
    private List<LostarticleModel> mNoticeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_all);
        init();
    }

    private void init() {

        actionBarRoot = (ActionBarView) findViewById(R.id.action_barRoot);
        billAllList = (RecyclerView) findViewById(R.id.service_notice_rc);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This custom manager is the one attached to the list; with scrolling enabled it scrolls
        // vertically like a plain LinearLayoutManager.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);
        billAllList.setLayoutManager(linearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
        actionBarRoot.setTitle("自驾营地");
        okHttpUtil = new OkHttpUtil();
        // Runs last because the request uses okHttpUtil and the callback fills billAllList, both
        // set above.
        getCampListData();

    }

    private void getCampListData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.tourism.example/dsjapi/Tourism/GetTouristSelfCampList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","zijia-->>"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Reads "data" as text and reparses it as an array; a missing key or a
                    // non-array value throws JSONException, which leaves the list and the adapter
                    // unchanged.
                    String result  = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<LostarticleModel>>() {}.getType();
                    // For a response of {"data":[]} this yields an empty list, and an adapter with
                    // no rows is still set.
                    mNoticeList = new Gson().fromJson(jsonArray.toString(), type);
                    setCampListAdapter();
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

    private void setCampListAdapter() {
        ServicelostAdapter homeGongLueAdapter = new ServicelostAdapter(mActivity,mNoticeList);
        billAllList.setAdapter(homeGongLueAdapter);
    }

    public class CustomLinearLayoutManager extends LinearLayoutManager{

        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag){
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Both must allow it: with the flag false this returns false whatever the parent class
            // says.
            return isScrollEnabled && super.canScrollVertically();
        }
    }

}
