/*
 * Shows a pull-to-refresh list of scenic spots fetched ten rows per request, ordered by
 * CreateTime. onCreate builds the list view and then issues the first refresh request. A refresh
 * replaces mhomespotModelList with the rows of the response's result, while a load-more appends
 * them. setHomeJingQuAdapter creates the adapter once and afterwards hands it the current list. A
 * failed request ends the matching indicator and, for load-more, steps page back.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.HomeJingQuAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomeSpotObjectBean;
import com.ixriza.luanchuan.bean.servicemodular.HomespotModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingQuAndJiuDianActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.actionBarRoot)
    ActionBarView   actionBarRoot;
    @Bind(R.id.client_recyclerview)
    XRecyclerView clientRecyclerview;
    private         OkHttpUtil okHttpUtil;
    /**
     * Index of the last page requested. onLoadMore raises it before each request, and
     * onJingQuRequestFailed lowers it when that request fails.
     */
    private int page = 1;
    private List<HomespotModel>                  mhomespotModelList            = new ArrayList<>();
    /**
     * Created on the first non-empty result and reused for every later update.
     */
    HomeJingQuAdapter homeGongLueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingqu_jiudian);
        ButterKnife.bind(this);
        initView();
        // initView must run first because it creates okHttpUtil, which this request uses.
        getJingQuData(1,true);
    }

    private void initView() {
        actionBarRoot.setTitle("景区景点");
        okHttpUtil = new OkHttpUtil();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        clientRecyclerview.setLayoutManager(layoutManager);
        clientRecyclerview.setRefreshProgressStyle(22);
        clientRecyclerview.setLoadingMoreProgressStyle(25);
        clientRecyclerview.setLoadingListener(this);
    }

    /**
     * The page parameter shadows the field and is sent as pageCurrent.
     */
    private void getJingQuData(int page,final  boolean IsRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent",String.valueOf(page));
        parameterMap.put("pageSize","10");    //每页条数
        parameterMap.put("orderBy","CreateTime");    //排序方式
        String url = "http://www.travel-portal.example/dsjapi/BaseTicketNewInfoAPI/LoadListApprovedNoSearch";
        okHttpUtil.GetMD5ResponseBoolean(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getJingQuData onSuccess:"+response);
                Type type = new TypeToken<SuperModel<HomeSpotObjectBean>>(){}.getType();
                SuperModel<HomeSpotObjectBean> homespotModelList = new Gson().fromJson(response.toString(), type);

                if (IsRefresh) {
                    mhomespotModelList = homespotModelList.getResult().getRows();
                    // Missing rows become an empty list, so a later load-more can append to it.
                    if (mhomespotModelList == null) {
                        mhomespotModelList = new ArrayList<>();
                    }
                    clientRecyclerview.refreshComplete();
                    if(mhomespotModelList != null && mhomespotModelList.size() != 0){
                        clientRecyclerview.setVisibility(View.VISIBLE);
                        clientRecyclerview.refreshComplete();
                        clientRecyclerview.setIsnomore(false);
                        // Turns load-more back on, since an earlier empty load-more switches it
                        // off.
                        clientRecyclerview.setLoadingMoreEnabled(true);
                        setHomeJingQuAdapter();
                    }else{
                        // An empty refresh only shows a toast; the adapter is neither created nor
                        // updated.
                        MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                    }
                }else{
                    clientRecyclerview.loadMoreComplete();
                    if(!ListUtils.isEmpty(homespotModelList.getResult().getRows())){
                        // Rows are appended to the shared list, and the whole list is passed to
                        // the adapter again.
                        mhomespotModelList.addAll(homespotModelList.getResult().getRows());
                        setHomeJingQuAdapter();
                    }else{
                        // An empty page stops paging until a refresh that returns rows re-enables
                        // it; page keeps its raised value.
                        clientRecyclerview.setLoadingMoreEnabled(false);
                        clientRecyclerview.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getJingQuData onError:"+response);
                onJingQuRequestFailed(IsRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getJingQuData onFailure:"+error);
                onJingQuRequestFailed(IsRefresh);
            }
        });   }

    private void setHomeJingQuAdapter() {
        if(homeGongLueAdapter == null){
            homeGongLueAdapter = new HomeJingQuAdapter(mActivity,mhomespotModelList);
            clientRecyclerview.setAdapter(homeGongLueAdapter);
        }else{
            // setDataNotication receives the current list, which after a refresh is a different
            // object from the one the adapter was built with.
            homeGongLueAdapter.setDataNotication(mhomespotModelList);
        }
    }

    /**
     * Unlike onHuoDongLoadFailed, this shows no toast. Only load-more steps page back, since a
     * refresh always requests page 1.
     */
    private void onJingQuRequestFailed(boolean IsRefresh) {
        if (IsRefresh) {
            clientRecyclerview.refreshComplete();
        } else {
            clientRecyclerview.loadMoreComplete();
            page--;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Requests page 1 directly, the same value just stored in page.
        getJingQuData(1,true);
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 shown, page becomes 3 and pageCurrent=3 is requested.
        page++;
        getJingQuData(page,false);
    }
}
