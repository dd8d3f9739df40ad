/*
 * Loads a recruitment list once, when the activity is created, and shows it in a vertical
 * RecyclerView; there is no refresh or paging. onCreate binds the views, sets up the list, creates
 * the HTTP helper and sets the title in init, then requests. init must run before getData, because
 * getData uses okHttpUtil. On success, the "data" field of the JSON response is read as an array
 * and converted by Gson into RecruitListModel objects. That list replaces mAllBillList, and a new
 * adapter is installed.
 */
package com.ixriza.luanchuan.activity;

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
import com.ixriza.luanchuan.adapter.RecruitServeAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.RecruitListModel;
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

public class RecruitListActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.bill_all_list)
    RecyclerView billAllList;

    private OkHttpUtil okHttpUtil;
    /**
     * Starts empty. Each success replaces it with the list Gson parsed; nothing is appended.
     */
    private List<RecruitListModel> mAllBillList = new ArrayList<RecruitListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        ButterKnife.bind(this);
        initView();
        init();
        // Called last, after the views and the HTTP helper it needs have been set up.
        getData();


    }


    private void init() {
        okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("找工作");
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
    }

    private void getData() {
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // The parameter map is empty, so the request carries no parameters of its own.
        okHttpUtil.GetMD5("http://www.tour-service.example/dsjapi/Tourism/GetRecruitList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // If "data" is missing or isn't an array, the JSONException is only printed:
                    // no adapter is set and no toast appears, though the dialog has already been
                    // dismissed.
                    String result = jsonObject.getString("data");
                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<RecruitListModel>>() {
                    }.getType();
                    // The TypeToken supplies the generic List<RecruitListModel> type, which Gson
                    // needs to build typed elements.
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);

                    setClassifyAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + response);
                // Error and failure show the same fixed "load failed" toast after dismissing the
                // dialog.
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

    private void setClassifyAdapter() {
        RecruitServeAdapter nearbyAdapter = new RecruitServeAdapter(mActivity, mAllBillList);
        billAllList.setAdapter(nearbyAdapter);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
