/*
 * Lists travel goods ten per page in a pull-to-refresh list. onCreate sets up the list and loads
 * page 1; pulling down reloads page 1 and replaces the rows, and scrolling to the end requests the
 * next page and appends it. The page field tracks the last page requested. stopLoading ends the
 * list's spinner and, for load-more, undoes the page step when a request or its parsing fails.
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
import com.ixriza.luanchuan.adapter.TravelNewAdapter;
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

public class TravelGoodsActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.trave_recyclerview)
    XRecyclerView trave_recyclerview; //带有下拉刷新的RecyclerView
    private TravelNewAdapter adapter;
    /**
     * Rows currently shown; a successful refresh replaces this list and load-more appends to it.
     */
    private List<IntroduceBean> beanList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    /**
     * Starts at 1 and is reset to 1 on each refresh.
     */
    private int page = 1; //当前页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_goods);
        ButterKnife.bind(this);
        initXR();
    }

    private void initXR() {
        actionBarRoot.setTitle("旅游商品");
        okHttpUtil=new OkHttpUtil();
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trave_recyclerview.setLayoutManager(layoutManager);
        trave_recyclerview.setRefreshProgressStyle(22); // 刷新样式
        trave_recyclerview.setLoadingMoreProgressStyle(25); // 加载更多样式
        // This activity receives the list's pull-down and load-more callbacks.
        trave_recyclerview.setLoadingListener(this);
        getTravelGoodss(page,true);
    }

    @Override //下拉刷新
    public void onRefresh() {
        page=1;
        getTravelGoodss(page,true);
    }

    @Override //上拉加载
    public void onLoadMore() {
        // The page count is raised before the request; a failed request steps it back.
        page=page+1;
        getTravelGoodss(page,false);
    }





    /**
     * The page parameter hides the field, so the request uses the value passed in. isRefresh picks
     * the parsing branch and also which spinner stopLoading ends.
     */
    private void getTravelGoodss(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> params=new HashMap<>();
        params.put("page", page+"");
        // rows fixes the page size at 10.
        params.put("rows", "10");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-app.example/dsjapi/BaseTourismGoodsInfo/GetList", params, new ParsedRequestCallBack() {

                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLocalFood onSuccess----->>" + response);
                        try {
                            Type type = new TypeToken<SuperModel<ScenicSpot>>() {
                            }.getType();
                            if (isRefresh) {
                                // The spinner is stopped before parsing, so a parse failure calls
                                // refreshComplete a second time through stopLoading.
                                trave_recyclerview.refreshComplete();
                                SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), type);
                                List<IntroduceBean> rows=listDta.getResult().getRows();
                                // An empty first page shows a toast and leaves the previous list
                                // and adapter in place.
                                if (AHUtils.isEmpty(rows)){
                                    MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                                }else {
                                    // A successful refresh takes the new rows as the list, clears
                                    // the no-more flag so load-more works again, and builds a
                                    // fresh adapter around them.
                                    beanList=rows;
                                    trave_recyclerview.setIsnomore(false);
                                    setTravelAdapters();
                                }
                            } else {
                                trave_recyclerview.loadMoreComplete();
                                SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), type);
                                List<IntroduceBean> rows=listDta.getResult().getRows();
                                if (AHUtils.isEmpty(rows)){
                                    // An empty page marks the end of the data; page keeps its
                                    // stepped value here, since only stopLoading steps it back.
                                    trave_recyclerview.setIsnomore(true);
                                } else {
                                    // New rows go onto beanList, and the adapter built in
                                    // setTravelAdapters is told to redraw.
                                    beanList.addAll(rows);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLoading(isRefresh);
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLocalFood onError----->>" + response);
                        stopLoading(isRefresh);
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLocalFood onFailure----->>" + error.toString());
                        stopLoading(isRefresh);
                    }
                });
    }









    /**
     * Builds a new adapter on the current beanList. It is called only after a refresh that
     * returned rows.
     */
    private void setTravelAdapters() {
        adapter = new TravelNewAdapter(mActivity,beanList);
        trave_recyclerview.setAdapter(adapter);
    }

    /**
     * Ends whichever spinner is running. For load-more it also steps page back: after a failed
     * request for page 3, page returns to 2 and the next load-more asks for page 3 again.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            trave_recyclerview.refreshComplete();
        } else {
            trave_recyclerview.loadMoreComplete();
            page = page - 1;
        }
    }
}
