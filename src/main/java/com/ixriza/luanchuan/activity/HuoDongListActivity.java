/*
 * Shows a pull-to-refresh list of activities fetched from a web endpoint, four rows per request. A
 * refresh resets page to 1, replaces mHouDongList with the parsed rows and builds a new adapter. A
 * load-more raises page, appends the parsed rows and notifies the existing adapter. Both go
 * through getHuoDongData, whose callbacks close the progress dialog and end the matching loading
 * indicator. On any failure, onHuoDongLoadFailed ends the indicator and, for load-more, moves page
 * back so the next attempt asks for the same page.
 */
package com.ixriza.luanchuan.activity;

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
import com.ixriza.luanchuan.adapter.HuoDongAdapter;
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

public class HuoDongListActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.client_recyclerview)
    XRecyclerView clientRecyclerview;
    private OkHttpUtil okHttpUtil;
    private List<HomeFoodBean> mHouDongList = new ArrayList<>();
    private HuoDongAdapter huoDongAdapter;
    /**
     * Index of the last page requested, starting at 1. Example: after pages 1 and 2 have loaded,
     * page is 2; a load-more makes it 3, and if that request fails it returns to 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_list);
        ButterKnife.bind(this);
        okHttpUtil = new OkHttpUtil();
        initView();
    }

    private void initView() {
        actionBarRoot.setTitle("热门活动");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        clientRecyclerview.setLayoutManager(mLinearLayoutManager);
        clientRecyclerview.setRefreshProgressStyle(22);
        clientRecyclerview.setLoadingMoreProgressStyle(25);
        clientRecyclerview.setLoadingListener(this);
        // The first load runs in refresh mode, so it is the call that creates huoDongAdapter.
        getHuoDongData(page,true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getHuoDongData(page,true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; onHuoDongLoadFailed lowers it again if the request
        // fails.
        page ++;
        getHuoDongData(page,false);
    }

    /**
     * The page parameter shadows the field and is only sent as PageIndex. IsRefresh decides
     * whether the rows replace the list or are appended to it.
     */
    private void getHuoDongData(int page,final boolean IsRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        // PageIndex is the 1-based page counter, and PageSize fixes four rows per request.
        parameterMap.put("PageSize","4");
        parameterMap.put("PageIndex",String.valueOf(page));
        String url = "http://www.travel-portal.example/dsjapi/Mobile/GetActivityList";
        okHttpUtil.GetMD5(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHuoDongData onSuccess:"+response);
                try {
                    JSONObject jsb = new JSONObject(response.toString());
                    // The rows are the JSON array under "data". If that key is missing, the
                    // JSONException is handled below as a failed load.
                    String result = jsb.getString("data");
                    Log.e("jhl","result ;"+result);
                    Type type = new TypeToken<List<HomeFoodBean>>(){}.getType();
                    // On the refresh path the indicator is ended before the list is replaced.
                    if (IsRefresh) {
                        clientRecyclerview.refreshComplete();
                        mHouDongList = new Gson().fromJson(result.toString(), type);
                        if(AHUtils.isEmpty(mHouDongList)){
                            // An empty first page shows a toast and an adapter over an empty list.
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                            // A fresh list, so that later load-more calls have something to append
                            // to.
                            mHouDongList = new ArrayList<>();
                            setHuoDongAdapter();
                        }else{
                            // Clears any end-of-list state left by an earlier empty load-more.
                            clientRecyclerview.setIsnomore(false);
                            setHuoDongAdapter();
                        }
                    }else{
                        clientRecyclerview.loadMoreComplete();
                        List<HomeFoodBean> data2 = new Gson().fromJson(result.toString(), type);
                        if(AHUtils.isEmpty(data2)){
                            // An empty page marks the end of the list, and page keeps its raised
                            // value.
                            clientRecyclerview.setIsnomore(true);
                        }else{
                            mHouDongList.addAll(data2);
                            // Relies on huoDongAdapter having been created by an earlier
                            // successful refresh.
                            huoDongAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHuoDongLoadFailed(IsRefresh);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHuoDongData onError:"+response);
                onHuoDongLoadFailed(IsRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHuoDongData onFailure:"+error);
                onHuoDongLoadFailed(IsRefresh);
            }
        });
    }
    /**
     * Called on every refresh, because mHouDongList is then a new list object.
     */
    private void setHuoDongAdapter() {
        huoDongAdapter = new HuoDongAdapter(mActivity,mHouDongList);
        clientRecyclerview.setAdapter(huoDongAdapter);
    }

    /**
     * Ends whichever indicator the request started with. Only load-more steps page back, since a
     * refresh always asks for page 1.
     */
    private void onHuoDongLoadFailed(boolean IsRefresh) {
        if (IsRefresh) {
            clientRecyclerview.refreshComplete();
        } else {
            clientRecyclerview.loadMoreComplete();
            page--;
        }
        MyToast.showToast(mActivity,"加载失败",Toast.LENGTH_SHORT);
    }
}
