/*
 * Lists personnel entries fetched from the server in a vertical RecyclerView. onCreate binds the
 * views, initView sets the layout manager and animator, and init creates the HTTP helper and sets
 * the title. Then getData, which needs the helper, requests the list with no parameters. A
 * successful response's "data" array is parsed into PersonnelListModel objects and handed to a new
 * PersonnelAdapter. Errors and failures close the dialog and show a short toast.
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
import com.ixriza.luanchuan.adapter.modularadapter.PersonnelAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.PersonnelListModel;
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

public class PersonnelListActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.bill_all_list)
    RecyclerView billAllList;

    private OkHttpUtil okHttpUtil;
    /**
     * Starts empty. Each successful parse replaces the whole list rather than adding to it, and
     * the adapter receives this list object.
     */
    private List<PersonnelListModel> mAllBillList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        ButterKnife.bind(this);
        // initView must run before the adapter is set, because a RecyclerView lays out no items
        // without a layout manager.
        initView();
        init();
        getData();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("招人才");
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 获取人才列表数据并显示
     */
    private void getData() {
        showLoadingProgressDialog();
        // The map is left empty because the list request takes no parameters.
        HashMap<String, String> parms = new HashMap<String, String>();
        okHttpUtil.GetMD5("http://www.travel-portal.example/dsjapi/Tourism/GetPersonnelList", parms, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("jhl", "result ;" + result);
                    // JSONException is thrown when "data" is missing or is not an array. The catch
                    // only prints it, so no adapter is set and no toast is shown.
                    JSONArray array = new JSONArray(result);
                    Type type = new TypeToken<List<PersonnelListModel>>() {
                    }.getType();
                    // Gson maps each array element to a PersonnelListModel. An empty array gives
                    // an empty list and an empty adapter.
                    mAllBillList = new Gson().fromJson(array.toString(), type);
                    setClassifyAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + response);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + anError);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call creates a new adapter rather than updating an existing one.
     */
    private void setClassifyAdapter() {
        PersonnelAdapter surrendered = new PersonnelAdapter(mActivity, mAllBillList);
        billAllList.setAdapter(surrendered);
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
