/*
 * Shows a paged list of strategy routes in an XRecyclerView that supports pull-to-refresh and
 * load-more. The activity registers itself as the list's loading listener. onRefresh resets page
 * to 1 and onLoadMore advances it, and both go through getStrategy, which requests 30 items for
 * that page while a progress dialog is shown. A refresh result replaces the stored list, a
 * load-more result is appended, and either way a new StrategyAdapter is set. Every callback closes
 * the dialog, and on a parse error or request failure completeLoading ends whichever indicator the
 * request started.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.StrategyAdapter;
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

public class StrategyActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.strate_recyclerview)
    XRecyclerView strate_recyclerview;
    private OkHttpUtil okHttpUtil;
    /**
     * One-based page index shared by onRefresh and onLoadMore; it is the only record of how far
     * loading has gone.
     */
    private int page = 1;
    private List<HomeFoodBean> mHomeGongLueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        actionBarRoot.setTitle("攻略路线");
        // okHttpUtil must exist before the first getStrategy call at the end of init.
        okHttpUtil = new OkHttpUtil();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        strate_recyclerview.setLayoutManager(layoutManager);
        strate_recyclerview.setRefreshProgressStyle(22);
        strate_recyclerview.setLoadingMoreProgressStyle(25);
        // Registering this activity routes pull-to-refresh and load-more gestures to onRefresh and
        // onLoadMore.
        strate_recyclerview.setLoadingListener(this);
        getStrategy(page, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getStrategy(page, true);
    }

    @Override
    public void onLoadMore() {
        // For example, after the first page, page becomes 2 and getStrategy requests PageIndex 2.
        page += 1;
        getStrategy(page, false);
    }

    /*攻略路线数据*/
    private void getStrategy(int paage, final boolean isRefresh) {
        // PageIndex comes from the paage argument, not the page field. isRefresh is final so the
        // callbacks can choose between replacing and appending, and between the two indicators to
        // complete.
        mActivity.showLoadingProgressDialog();
        String url = "http://www.tourism-app.example/dsjapi/Mobile/GetTourismList";
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        // Each request asks for up to 30 items.
        parameterMap.put("PageSize", "30");
        parameterMap.put("PageIndex", String.valueOf(paage));
        okHttpUtil.GetMD5(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getGongLueData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // "data" must exist as a JSON list. On JSONException the indicator is
                    // completed in the catch block.
                    String result = jsonObject.getString("data");
                    Log.e("jhl", "getGongLueData result ;" + result);
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    // This response's items are parsed first and merged in the branch below.
                    List<HomeFoodBean> pageList = new Gson().fromJson(result.toString(), type);
                    // A refresh replaces mHomeGongLueList with the new page; an empty result keeps
                    // the old list and only shows a toast.
                    if (isRefresh) {
                        strate_recyclerview.refreshComplete();
                        if (AHUtils.isEmpty(pageList)) {
                            MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        } else {
                            strate_recyclerview.refreshComplete();
                            strate_recyclerview.setIsnomore(false);
                            strate_recyclerview.setLoadingMoreEnabled(false);
                            mHomeGongLueList = pageList;
                            setDataAdapter();
                        }
                    } else {
                        // A load-more result is appended to the existing list, for example 30
                        // items then 30 more gives 60. An empty page disables further load-more
                        // and marks the list as having no more items.
                        strate_recyclerview.loadMoreComplete();
                        if (!AHUtils.isEmpty(pageList)) {
                            mHomeGongLueList.addAll(pageList);
                            // A fresh adapter over the whole merged list is set, rather than the
                            // old one being notified.
                            setDataAdapter();
                        } else {
                            strate_recyclerview.setLoadingMoreEnabled(false);
                            strate_recyclerview.setIsnomore(true);
                        }
                    }
                } catch (JSONException e) {
                    // The stored list is left as it was, and a load-failure toast follows the
                    // indicator being completed.
                    e.printStackTrace();
                    completeLoading(isRefresh);
                    MyToast.showToast(mActivity, "数据加载失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                // Errors and failures close the dialog, log, and complete the refresh or
                // load-more indicator.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getGongLueData onError:" + response);
                completeLoading(isRefresh);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getGongLueData onFailure:" + anError);
                completeLoading(isRefresh);
            }
        });
    }

    /**
     * Ends only the indicator that matches the request kind: refreshComplete for a refresh,
     * loadMoreComplete for load-more, so the other gesture's state is untouched.
     */
    private void completeLoading(boolean isRefresh) {
        if (isRefresh) {
            strate_recyclerview.refreshComplete();
        } else {
            strate_recyclerview.loadMoreComplete();
        }
    }

    private void setDataAdapter() {
        // Rebuilds the adapter over mHomeGongLueList; it runs only after the list has changed with
        // at least one new item.
        StrategyAdapter strategyAdapter = new StrategyAdapter(mActivity, mHomeGongLueList);
        strate_recyclerview.setAdapter(strategyAdapter);
    }

}
