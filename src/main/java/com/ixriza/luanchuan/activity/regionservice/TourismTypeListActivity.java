/*
 * Screen that fetches a list of tourism entries for one category and shows them in a vertical
 * RecyclerView. onCreate binds the views, sets up the list, reads the title and type extras, then
 * starts one request. The success callback parses the response's data array into mAllBillList and
 * attaches a new TourTypeAdapter. An empty result shows a toast instead. Error, failure and parse
 * problems only hide the loading dialog and log.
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
import com.ixriza.luanchuan.adapter.modularadapter.TourTypeAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.TourTypeListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//景点列表
public class TourismTypeListActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    @Bind(R.id.bill_all_list)
    RecyclerView  billAllList;

    private OkHttpUtil        okHttpUtil;
    /**
     * Replaced wholesale by each successful response rather than appended to, and handed to the
     * adapter as is.
     */
    private List<TourTypeListModel> mAllBillList = new ArrayList<>();
    private String title;
    /**
     * Category key from the launching intent, sent as the request's type parameter; a missing
     * extra leaves it null.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView touches billAllList, and init
        // must set okHttpUtil and type before getData uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        ButterKnife.bind(this);
        initView();
        init();
        getData();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        actionBarRoot.setTitle(title);
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
    }

    private void getData() {
        // The dialog opened here is dismissed first in every callback, so a parse error cannot
        // leave it on screen.
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("type", type);

        okHttpUtil.GetMD5("http://www.regionguide.example/dsjapi/Tourism/GetInformationList", parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "getClassifyData onSuccess:" + data);
                        JSONObject jsonObjectResult;
                        try {
                            jsonObjectResult = new JSONObject(data.toString());
                            String result = jsonObjectResult.getString("data");
                            Log.e("jhl", "result ;" + result);
                            // The data value is read as text, parsed as a JSON array, and its text
                            // handed to Gson.
                            JSONArray jarray = new JSONArray(result);
                            // The TypeToken keeps the generic List element type at runtime so Gson
                            // builds TourTypeListModel objects. This local Type hides the type
                            // field inside this block.
                            Type type = new TypeToken<List<TourTypeListModel>>() {
                            }.getType();
                            mAllBillList = new Gson().fromJson(jarray.toString(), type);
                            // When AHUtils.isEmpty reports no entries, a short toast is shown and
                            // no adapter is set, so the list stays blank.
                            if (AHUtils.isEmpty(mAllBillList)) {
                                MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                            } else {
                                setClassifyAdapter();
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, and the list keeps whatever
                            // adapter it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object data) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl11111", "data :" + data);
                    }

                    @Override
                    public void onFailure(ANError anError) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl222222", "data :" + anError);
                    }
                });
    }

    /**
     * Builds a fresh adapter on each call over the current mAllBillList, replacing any earlier
     * one.
     */
    private void setClassifyAdapter() {
        TourTypeAdapter nearbyAdapter = new TourTypeAdapter(mActivity, mAllBillList);
        billAllList.setAdapter(nearbyAdapter);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
