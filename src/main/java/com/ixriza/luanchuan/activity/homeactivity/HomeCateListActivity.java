/*
 * Fills three horizontal food lists from one listing endpoint, each request differing only in its
 * kind value and target RecyclerView. onCreate inflates the layout, binds views, sets up layout
 * managers and creates the HTTP helper before starting the three requests, since the requests use
 * okHttpUtil and their callbacks use the bound views. A successful response is parsed by Gson into
 * SuperModel<HomeFoodListBean>; its rows go into the shared mAllBillList field and a new adapter
 * is built over that field for the matching list. Each loader shows the loading dialog on request
 * and every callback dismisses it.
 */
package com.ixriza.luanchuan.activity.homeactivity;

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
import com.ixriza.luanchuan.adapter.modularadapter.FoodTraditionAdapter;
import com.ixriza.luanchuan.adapter.modularadapter.HomeFoodBranchAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListBean;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：
 * 乡村野味之美食列表+本地推荐之美食列表+传统美食之美食列表
 */
public class HomeCateListActivity extends BaseActivity {
    /**
     * The four view fields are set by the generated view binder in ButterKnife.bind and are null
     * before that call.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_client_recyclerview)
    RecyclerView idClientRecyclerview;
    @Bind(R.id.id_client_rv)
    RecyclerView idClientRv;
    @Bind(R.id.id_client_cate)
    RecyclerView idClientCate;
    /**
     * Created in init; the loaders dereference it, so they may only run after init has been
     * called.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Holds the rows of the latest response. All three loaders' callbacks assign or append to this
     * one field, and each adapter is built over whichever list the field holds when that adapter
     * is created.
     */
    private List<HomeFoodListModel> mAllBillList = new ArrayList<HomeFoodListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_cate_listview);
        // Binding must follow setContentView, because the view lookups search the inflated layout;
        // reversing the two makes the required-view lookups fail.
        ButterKnife.bind(this);
        initView();
        init();
        // The loaders are started back to back with page 1 and isRefresh true, so each success
        // callback replaces the stored rows rather than appending to them.
        getHotelData(1, true);
        getLocalData(1, true);
        getTraditionData(1, true);
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        //设置ActionBarViews
        actionBarRoot.setTitle("本地美食");
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because one layout manager instance
     * cannot be attached to more than one RecyclerView.
     */
    private void initView() {
        LinearLayoutManager layoutManagerRecyclerview = new LinearLayoutManager(this);
        layoutManagerRecyclerview.setOrientation(LinearLayoutManager.HORIZONTAL);
        idClientRecyclerview.setLayoutManager(layoutManagerRecyclerview);
        idClientRecyclerview.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManagerRv = new LinearLayoutManager(this);
        layoutManagerRv.setOrientation(LinearLayoutManager.HORIZONTAL);
        idClientRv.setLayoutManager(layoutManagerRv);
        idClientRv.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManagerCate = new LinearLayoutManager(this);
        layoutManagerCate.setOrientation(LinearLayoutManager.HORIZONTAL);
        idClientCate.setLayoutManager(layoutManagerCate);
        idClientCate.setItemAnimator(new DefaultItemAnimator());
    }
    //乡村野味获取数据
    private void getHotelData(int pageCurrent, final boolean isRefresh) {
        // The query asks for up to 50 rows per page, ordered by CreateTime; pageCurrent is sent as
        // its decimal string, so page 1 becomes "1". The kind value selects which list comes back.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //请求参数
        parameterMap.put("pageCurrent", pageCurrent + "");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "xiangcunyewei");
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                // The anonymous TypeToken subclass keeps the full generic type so Gson can build
                // the nested SuperModel<HomeFoodListBean>; parsing with SuperModel.class alone
                // would lose the HomeFoodListBean argument.
                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                // On refresh the field is replaced by the response rows; the list is made visible
                // and given an adapter only when there is at least one row, so null or empty rows
                // leave its visibility unchanged and set no adapter.
                if (isRefresh) {
                    mAllBillList = superModel.getResult().getRows();
                    if (mAllBillList != null && mAllBillList.size() != 0) {
                        idClientRecyclerview.setVisibility(View.VISIBLE);
                        setHotekAdapter();
                    }
                } else {
                    // When appending, the rows are added to whatever list the field currently
                    // holds and a new adapter replaces the old one instead of notifying it.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllBillList.addAll(superModel.getResult().getRows());
                        setHotekAdapter();
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                JSONObject jsnobject;
                try {
                    // The error body is read as JSON and its Message string is shown as a toast;
                    // if the body is not JSON or has no Message key, the JSONException is only
                    // printed and the user sees nothing.
                    jsnobject = new JSONObject(response.toString());
                    String message = jsnobject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                // Transport failures get a fixed toast instead of a server message.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setHotekAdapter() {
        // A fresh HomeFoodBranchAdapter is built over the current mAllBillList on every call and
        // replaces any adapter already on the first list.
        HomeFoodBranchAdapter nearbyAdapter = new HomeFoodBranchAdapter(mActivity, mAllBillList);
        idClientRecyclerview.setAdapter(nearbyAdapter);
    }
    //本地推荐获取数据
    private void getLocalData(int pageCurrent, final boolean isRefresh) {
        // Same request and callback logic as getHotelData; only the kind value "bendituijian" and
        // the target list idClientRv differ.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //请求参数
        parameterMap.put("pageCurrent", pageCurrent + "");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "bendituijian");
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    // This assignment also replaces whatever rows the other two loaders' callbacks
                    // stored in the field.
                    mAllBillList = superModel.getResult().getRows();
                    if (mAllBillList != null && mAllBillList.size() != 0) {
                        idClientRv.setVisibility(View.VISIBLE);
                        setLocalAdapter();
                    }
                } else {
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllBillList.addAll(superModel.getResult().getRows());
                        setLocalAdapter();
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                JSONObject jsnobject;
                try {
                    jsnobject = new JSONObject(response.toString());
                    String message = jsnobject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setLocalAdapter() {
        // Same adapter class as the first list; only the target RecyclerView differs.
        HomeFoodBranchAdapter nearbyAdapter = new HomeFoodBranchAdapter(mActivity, mAllBillList);
        idClientRv.setAdapter(nearbyAdapter);
    }

    //传统美食获取数据
    private void getTraditionData(int pageCurrent, final boolean isRefresh) {
        // Differs from the other two loaders only by kind "chuantongmeishi" and by feeding
        // idClientCate.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //请求参数
        parameterMap.put("pageCurrent", pageCurrent + "");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "chuantongmeishi");
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    mAllBillList = superModel.getResult().getRows();
                    if (mAllBillList != null && mAllBillList.size() != 0) {
                        idClientCate.setVisibility(View.VISIBLE);
                        setTraditionAdapter();
                    }
                } else {
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllBillList.addAll(superModel.getResult().getRows());
                        setTraditionAdapter();
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                JSONObject jsnobject;
                try {
                    jsnobject = new JSONObject(response.toString());
                    String message = jsnobject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setTraditionAdapter() {
        // The third list is the only one shown through FoodTraditionAdapter rather than
        // HomeFoodBranchAdapter.
        FoodTraditionAdapter nearbyAdapter = new FoodTraditionAdapter(mActivity, mAllBillList);
        idClientCate.setAdapter(nearbyAdapter);
    }
    @OnClick({

    })
    public void onClick(View v) {
        v.getId();
    }
}
