/*
 * Shows a vertical list of travel notes fetched page by page from a remote endpoint, with
 * pull-to-refresh and load-more on the list. onCreate binds the views and calls init, which sets
 * up the list and requests page 1. onRefresh and onLoadMore move the shared page counter and then
 * call getData. getData's flag tells the callback whether the response replaces or extends
 * mHouDongList. When a load-more fails, onPageFailed steps the counter back, so the next attempt
 * asks for the same page again.
 */
package com.ixriza.luanchuan.activity;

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
import com.ixriza.luanchuan.adapter.BestPlayAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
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
 * 精品游记
 */
public class BestPlayActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.action_barRoot)
    ActionBarView action_barRoot;
    @Bind(R.id.best_rc)
    XRecyclerView best_rc;
    private BestPlayAdapter huoDongAdapter;
    /**
     * Backing list for the adapter; a refresh swaps in a new list object and rebuilds the adapter,
     * while load-more appends to it in place.
     */
    private List<HomeFoodBean> mHouDongList = new ArrayList<HomeFoodBean>();
    /**
     * Index of the last page requested, starting at 1; onRefresh, onLoadMore and onPageFailed all
     * change it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_play);
        // Binding has to happen before init, because init uses both bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        action_barRoot.setTitle("精品游记");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        best_rc.setLayoutManager(mLinearLayoutManager);

        best_rc.setRefreshProgressStyle(22);
        best_rc.setLoadingMoreProgressStyle(25);
        best_rc.setLoadingListener(this);

        getData(page, true );

    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page, and the true flag makes the response replace the
        // list instead of appending to it.
        page = 1;
        getData(page, true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent, for example from 2 to 3; if the request fails,
        // onPageFailed brings it back to 2.
        page++;
        getData(page, false);
    }

    /**
     * 数据加载
     */
    private void getData(int page, final boolean isRefresh) {
        // The page parameter shadows the field and is only sent as PageIndex; every call asks for
        // four items per page.
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "4");
        parameterMap.put("PageIndex", "" + page);

        okHttpUtil.GetMD5("http://travel-portal.example/dsjapi/WebSite/GetItemsListContainCatergoyInfoNew", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestPlay onSuccess----->>" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String data = jsonObject.getString("data");
                    Log.e("jhl","result ;"+ data);
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    // In both branches the list's refresh or load-more spinner is stopped first,
                    // so the control can accept the next gesture.
                    if(isRefresh){
                        best_rc.refreshComplete();
                        List<HomeFoodBean> list1 = new Gson().fromJson(data.toString(), type);
                        // An empty first page leaves the current list and adapter untouched and
                        // only shows a toast.
                        if(AHUtils.isEmpty(list1)){
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        }else{
                            mHouDongList = list1;
                            // Re-enables load-more in case an earlier empty page had marked the
                            // list as finished.
                            best_rc.setIsnomore(false);
                            setHuoDongAdapter();
                        }
                    }else{
                        best_rc.loadMoreComplete();
                        List<HomeFoodBean> list2 = new Gson().fromJson(data.toString(), type);
                        if(AHUtils.isEmpty(list2)){
                            // An empty later page marks the list as having no more items, and the
                            // page counter stays advanced.
                            best_rc.setIsnomore(true);
                        }else{
                            mHouDongList.addAll(list2);
                            // Relies on the adapter built by an earlier refresh, since only the
                            // refresh branch creates it.
                            huoDongAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onPageFailed(isRefresh);
                }
            }

            @Override
            public void onError(Object errorString) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestPlay onError----->>" + errorString);
                onPageFailed(isRefresh);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "bestPlay onFailure----->>" + anError.toString());
                onPageFailed(isRefresh);
            }
        });
    }

    /**
     * Stops whichever spinner was running. For a failed load-more it also undoes the increment
     * from onLoadMore, so 3 falls back to 2 and the next load-more retries page 3.
     */
    private void onPageFailed(boolean isRefresh) {
        if (isRefresh) {
            best_rc.refreshComplete();
        } else {
            best_rc.loadMoreComplete();
            page--;
        }
    }

    private void setHuoDongAdapter() {
        // Each non-empty refresh creates a new adapter wrapping the current mHouDongList object.
        huoDongAdapter = new BestPlayAdapter(mActivity, mHouDongList);
        best_rc.setAdapter(huoDongAdapter);
    }
}
