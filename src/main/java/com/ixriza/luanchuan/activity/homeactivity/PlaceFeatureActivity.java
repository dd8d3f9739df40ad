/*
 * Shows a paged, pull-to-refresh list of a site's characteristic items, fetched 30 at a time using
 * the site id from AccountUtils. init sets up the XRecyclerView and requests page 1. The refresh
 * and load-more callbacks reset or advance the shared page counter and then call getPlaceFeature.
 * allData collects every page: a non-empty refresh clears and refills it, a non-empty load-more
 * appends to it, and both rebuild the adapter over it. A failed request stops the spinner and, for
 * load-more, steps the page back so that page is requested again.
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
import com.ixriza.luanchuan.adapter.PlaceFeatureAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.bean.SuperListDataModel;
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

public class PlaceFeatureActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.feature_recyclerview)
    XRecyclerView feature_recyclerview;
    private OkHttpUtil okHttpUtil;
    /**
     * The 1-based number of the last requested page. onRefresh sets it to 1, onLoadMore raises it,
     * and finishFailedRequest lowers it after a failed load-more.
     */
    private int page=1;
    /**
     * Holds every page received since the last non-empty refresh, in arrival order. Each new
     * adapter is given this list.
     */
    private List<HomeFoodBean> allData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_feature);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        actionBarRoot.setTitle("本地特色");
        okHttpUtil=new OkHttpUtil();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        feature_recyclerview.setLayoutManager(layoutManager);
        feature_recyclerview.setRefreshProgressStyle(22);
        feature_recyclerview.setLoadingMoreProgressStyle(25);
        // Pulling down calls onRefresh, and reaching the bottom calls onLoadMore.
        feature_recyclerview.setLoadingListener(this);
        getPlaceFeature(page,true);

    }
    @Override
    public void onRefresh() {
        page=1;
        getPlaceFeature(page,true);
    }

    @Override
    public void onLoadMore() {
        page++;
        getPlaceFeature(page,false);
    }
    /**
     * 服务模块-本地特色
     * */
    private void getPlaceFeature(int page, final boolean isRefresh) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageIndex", page+"");
        // Example: after two load-mores from page 1, page is 3, so PageIndex is sent as "3" and
        // PageSize as "30".
        parameterMap.put("PageSize", "30");
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/WebSite/GetItemsListByCharacteristic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getPlaceFeature onSuccess:" + response);
                Type t = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
                }.getType();
                // The response is parsed once, before the branch on isRefresh, and its data list
                // drives both paths.
                SuperListDataModel<HomeFoodBean> superListModel = new Gson().fromJson(response.toString(), t);
                List<HomeFoodBean> data = superListModel.getData();
                if (isRefresh) {
                    feature_recyclerview.refreshComplete();
                    // An empty first page only shows a toast. allData and the current adapter are
                    // left unchanged.
                    if (AHUtils.isEmpty(data)) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    } else {
                        feature_recyclerview.refreshComplete();
                        feature_recyclerview.setIsnomore(false);
                        // Load-more is turned on once a non-empty first page is shown.
                        feature_recyclerview.setLoadingMoreEnabled(true);
                        // Clearing before adding keeps a refresh from stacking the new first page
                        // on top of older pages.
                        allData.clear();
                        allData.addAll(data);
                        setPlaceFeatureAdapter(allData);
                    }
                } else {
                    feature_recyclerview.loadMoreComplete();
                    if (AHUtils.isEmpty(data)) {
                        // An empty later page turns load-more off and marks the end. This lasts
                        // until a non-empty refresh turns load-more back on.
                        feature_recyclerview.setLoadingMoreEnabled(false);
                        feature_recyclerview.setIsnomore(true);
                    } else {
                        // Appending and then rebuilding the adapter makes the list show every page
                        // received so far.
                        allData.addAll(data);
                        setPlaceFeatureAdapter(allData);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getPlaceFeature onError:" + response);
                finishFailedRequest(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getPlaceFeature onFailure:" + error);
                finishFailedRequest(isRefresh);
            }
        });

    }

    /**
     * Stops whichever spinner matches the request type. For load-more it also decrements page, so
     * the next scroll repeats the failed page.
     */
    private void finishFailedRequest(boolean isRefresh) {
        if (isRefresh) {
            feature_recyclerview.refreshComplete();
        } else {
            feature_recyclerview.loadMoreComplete();
            page--;
        }
    }

    private void setPlaceFeatureAdapter(List<HomeFoodBean> data) {
        // A new adapter is built for each result over the accumulated list of items.
        PlaceFeatureAdapter placeFeatureAdapter=new PlaceFeatureAdapter(mActivity,data);
        feature_recyclerview.setAdapter(placeFeatureAdapter);
    }
}
