/*
 * Shows a paged, pull-to-refresh list of local food entries loaded from a remote list endpoint.
 * onCreate binds the views, and initXR sets up the XRecyclerView and requests page 1. The list's
 * refresh and load-more callbacks reset or advance the shared page counter and then call
 * getLocalFoods. A refresh result replaces beanList and builds a new adapter. A load-more result
 * appends to beanList and redraws the existing adapter. When a load-more fails, the counter is
 * stepped back so the same page is requested again.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FoodNewAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.IntroduceBean;
import com.ixriza.luanchuan.bean.ScenicSpot;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//本地美食首页
public class LocalFoodActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.food_recyclerview)
    XRecyclerView food_recyclerview;
    private OkHttpUtil okHttpUtil;
    private List<IntroduceBean> beanList=new ArrayList<>();
    /**
     * The 1-based number of the last requested page. onRefresh resets it to 1, onLoadMore raises
     * it before the request, and failed load-more paths lower it again.
     */
    private int page=1;
    /**
     * Stays null until the first non-empty refresh result builds it. Load-more results call
     * notifyDataSetChanged on it.
     */
    private FoodNewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_local);
        // Binding must come before initXR, because initXR uses actionBarRoot and
        // food_recyclerview.
        ButterKnife.bind(this);
        initXR();
    }

    private void initXR() {
        actionBarRoot.setTitle("本地美食");
        okHttpUtil=new OkHttpUtil();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        food_recyclerview.setLayoutManager(layoutManager);
        food_recyclerview.setRefreshProgressStyle(22);
        food_recyclerview.setLoadingMoreProgressStyle(25);
        // Pulling down now calls onRefresh, and reaching the bottom calls onLoadMore, both on this
        // activity.
        food_recyclerview.setLoadingListener(this);
        getLocalFoods(page,true);
    }

    @Override
    public void onRefresh() {
        page=1;
        getLocalFoods(page,true);
    }

    @Override
    public void onLoadMore() {
        // Example: with page 1 shown, this requests page 2. If that request fails, page drops back
        // to 1, so the next scroll asks for page 2 again.
        page++;
        getLocalFoods(page,false);
    }
    /**
     * The page parameter shadows the field, so the catch block below must use
     * LocalFoodActivity.this.page to change the counter.
     */
    private void getLocalFoods(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page",page+"");
        // Each request asks for 10 entries of the given page.
        params.put("rows","10");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-portal.example/dsjapi/BaseRestaurantInfo/GetList", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getLocalFood onSuccess----->>" + response);
                try {
                    Type t = new TypeToken<SuperModel<ScenicSpot>>() {
                    }.getType();
                    if (isRefresh) {
                        // The spinner is stopped before parsing, so it also ends when parsing
                        // throws.
                        food_recyclerview.refreshComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), t);
                        List<IntroduceBean> rows = listDta.getResult().getRows();
                        // An empty first page only shows a toast. beanList and any adapter from an
                        // earlier refresh stay as they were.
                        if (AHUtils.isEmpty(rows)) {
                            MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        } else {
                            beanList = rows;
                            food_recyclerview.setIsnomore(false);
                            setFoodAdapters();
                        }
                    } else {
                        food_recyclerview.loadMoreComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), t);
                        List<IntroduceBean> newRows = listDta.getResult().getRows();
                        if (AHUtils.isEmpty(newRows)) {
                            // An empty later page marks the end of the list. The page counter is
                            // not stepped back here.
                            food_recyclerview.setIsnomore(true);
                        } else {
                            beanList.addAll(newRows);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Parse and runtime errors are printed and shown, and the list keeps its
                    // previous state.
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "加载失败", Toast.LENGTH_SHORT);
                    // Only load-more undoes the increment that onLoadMore made. A refresh always
                    // uses page 1.
                    if (!isRefresh) {
                        LocalFoodActivity.this.page--;
                    }
                }
            }
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getLocalFood onError----->>"+response);
                finishFailedLoad(isRefresh);
            }
            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getLocalFood onFailure----->>"+error.toString());
                finishFailedLoad(isRefresh);
            }
        });
    }

    /**
     * Stops whichever spinner matches the request type. For load-more it also decrements page, so
     * the next load-more fetches the failed page again.
     */
    private void finishFailedLoad(boolean isRefresh) {
        if (isRefresh) {
            food_recyclerview.refreshComplete();
        } else {
            food_recyclerview.loadMoreComplete();
            page--;
        }
    }

    private void setFoodAdapters() {
        adapter = new FoodNewAdapter(mActivity,beanList);
        food_recyclerview.setAdapter(adapter);
    }
}
