/*
 * Shows scenic-spot introductions in an XRecyclerView with pull-to-refresh and load-more,
 * requesting five rows per page. init configures the list and loads page 1 as a refresh. onRefresh
 * resets page to 1, and onLoadMore increments page before requesting it. A refresh replaces
 * beanList and builds a new adapter, while a load-more appends to beanList and notifies the
 * existing adapter, so a load-more relies on an earlier refresh having created it. On error,
 * failure or exception, stopLoading ends the spinner and, for a load-more, steps page back so the
 * same page is requested again.
 */
package com.ixriza.luanchuan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.SpotIntroduceAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.IntroduceBean;
import com.ixriza.luanchuan.bean.ScenicSpot;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 景区介绍
 */
public class ScenicIntroduceFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView spot_recyclerview;
    /**
     * Replaced wholesale by a refresh and handed to a new adapter; a load-more appends to it in
     * place.
     */
    private List<IntroduceBean> beanList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    private SpotIntroduceAdapter spotIntroduceAdapter;
    /**
     * The last page loaded, counted from 1. Refresh resets it to 1.
     */
    private int page=1;
    @Override
    public View initView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.fragment_introduce_scenic, null);
        init(view);

        return view;
    }

    private void init(View view){
        okHttpUtil=new OkHttpUtil();

        spot_recyclerview=(XRecyclerView)view.findViewById(R.id.spot_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spot_recyclerview.setLayoutManager(layoutManager);
        spot_recyclerview.setRefreshProgressStyle(22);
        spot_recyclerview.setLoadingMoreProgressStyle(25);
        spot_recyclerview.setLoadingListener(this);
        // The first load is done as a refresh so that setDataAdapter creates the adapter that
        // load-more later notifies.
        getScenicIntorduce(1,true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        page=1;
        getScenicIntorduce(1,true);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and decremented by stopLoading if the request
        // fails. For example, 2 becomes 3, a failure brings it back to 2, and the next load-more
        // asks for 3 again.
        page++;
        getScenicIntorduce(page,false);
    }
    /**
     * 获取景区介绍的网络访问数据
     */
    private void getScenicIntorduce(int page, final boolean isRefresh){
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("page", page+"");
        parameterMap.put("rows", "5");
        okHttpUtil.GetMD5ResponseBoolean("https://travel-portal.example/dsjapi/BaseScenicInfo/GetList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getScenicIntorduce onSuccess---->>" + response);
                try {
                    Type type = new TypeToken<SuperModel<ScenicSpot>>() {}.getType();
                    if (isRefresh){
                        // The refresh spinner stops before parsing, so it ends even if parsing
                        // throws; the catch then calls stopLoading as well.
                        spot_recyclerview.refreshComplete();

                        SuperModel<ScenicSpot> listDta =new Gson().fromJson(response.toString(), type);
                        List<IntroduceBean> rows=listDta.getResult().getRows();
                        // An empty first page shows a toast and keeps the old list and adapter
                        // unchanged.
                        if(AHUtils.isEmpty(rows)){
                            MyToast.showToast(mActivity,"暂无数据", Toast.LENGTH_SHORT);
                        }else{
                            beanList=rows;
                            // Clears a no-more flag left by an earlier load-more, so scrolling can
                            // load further pages again.
                            spot_recyclerview.setIsnomore(false);
                            setDataAdapter();
                        }
                    }else {
                        spot_recyclerview.loadMoreComplete();
                        SuperModel<ScenicSpot> listDta =new Gson().fromJson(response.toString(), type);
                        List<IntroduceBean> newRows=listDta.getResult().getRows();
                        if(AHUtils.isEmpty(newRows)){
                            // An empty page marks the list as having no more data; page is not
                            // stepped back here.
                            spot_recyclerview.setIsnomore(true);
                        }else{
                            beanList.addAll(newRows);
                            spotIntroduceAdapter.notifyDataSetChanged();
                        }


                    }
                } catch (Exception e) {
                    // Any parse or null error is printed and ends the load as a failed request
                    // does; the list and adapter keep their previous contents.
                    e.printStackTrace();
                    stopLoading(isRefresh);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getScenicIntorduce onError---->>" + response);
                stopLoading(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getScenicIntorduce onFailure---->>" + error.toString());
                stopLoading(isRefresh);
            }
        });

    }

    /**
     * Ends the matching spinner. Only a load-more undoes the page increment, because a refresh
     * always requests page 1.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            spot_recyclerview.refreshComplete();
        } else {
            spot_recyclerview.loadMoreComplete();
            page--;
        }
    }

    /**
     * A new adapter is built on each refresh that returns rows, wrapping the current beanList.
     */
    private void setDataAdapter(){
        spotIntroduceAdapter=new SpotIntroduceAdapter(mActivity,beanList);
        spot_recyclerview.setAdapter(spotIntroduceAdapter);
    }
}
