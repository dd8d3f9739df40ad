/*
 * Shows a paged list of hotels in an XRecyclerView, ten rows per request. initXR sets up the list
 * and loads page 1 as a refresh. A refresh resets to page 1 and replaces the list, while load-more
 * requests the next page and appends to it. The shared page field tracks the last requested page
 * and is rolled back when a load-more request fails. The adapter is created the first time rows
 * arrive.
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
import com.ixriza.luanchuan.adapter.HotelNewAdapter;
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

public class HotelInnActivity extends BaseActivity implements XRecyclerView.LoadingListener{

   
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.hotel_recyclerview)
    XRecyclerView hotel_recyclerview;

    private List<IntroduceBean> beanList = new ArrayList<>();
    /**
     * Null until the first non-empty response. A refresh replaces it with a new adapter over the
     * new list.
     */
    private HotelNewAdapter adapter;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_inn);
        ButterKnife.bind(this);
        initXR();
    }

    private void initXR() {
        actionBarRoot.setTitle("酒店客栈");
        okHttpUtil = new OkHttpUtil();
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotel_recyclerview.setLayoutManager(linearLayoutManager);
        hotel_recyclerview.setRefreshProgressStyle(22);

        hotel_recyclerview.setLoadingMoreProgressStyle(25);

        hotel_recyclerview.setLoadingListener(this);

        // The first load goes through the refresh path, so its rows replace beanList and create
        // the adapter.
        getHotel(page, true);
    }

    @Override
    public void onRefresh() {
        page=1;
        getHotel(page, true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and stays advanced when that page comes back
        // empty; a failed request steps it back.
        page=page+1;
        getHotel(page, false);
    }

    /**
     * yes selects refresh, which replaces the list, or load-more, which appends to it. The page
     * parameter shadows the field, so the callbacks read the page that was requested. Example:
     * with the field at 2, onLoadMore sets 3 and sends page "3" with rows "10". An empty result
     * leaves the field at 3 and flags no-more, while a failure sets it back to 2.
     */
    private void getHotel(int page,  boolean yes) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("rows", "10");
        okHttpUtil.GetMD5ResponseBoolean("http://www.app-host.example/dsjapi/BaseHotelInfo/GetList", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getHotelInn onSuccess---->>>"+response);
                try {
                    Type type = new TypeToken<SuperModel<ScenicSpot>>(){}.getType();
                    if (yes) {
                        // The refresh indicator is stopped before parsing, so it clears even if
                        // parsing throws.
                        hotel_recyclerview.refreshComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), type);
                        List<IntroduceBean> rows = listDta.getResult().getRows();
                        if (AHUtils.isEmpty(rows)) {
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        } else {
                            // The list is swapped for the new rows object, so a fresh adapter is
                            // built around it instead of notifying the old one.
                            beanList = rows;
                            // Re-enables load-more, which an earlier empty page may have switched
                            // off.
                            hotel_recyclerview.setIsnomore(false);
                            setHotelAdapters();
                        }
                    } else {
                        hotel_recyclerview.loadMoreComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(), type);
                        List<IntroduceBean> newRows = listDta.getResult().getRows();
                        if (AHUtils.isEmpty(newRows)) {
                            // An empty page marks the end, so further load-more is reported as
                            // finished.
                            hotel_recyclerview.setIsnomore(true);
                        } else {
                            beanList.addAll(newRows);
                            // The adapter is still null here when every earlier response was
                            // empty, so the first appended rows create it.
                            if (adapter == null) {
                                setHotelAdapters();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (!yes) {
                        HotelInnActivity.this.page = page - 1;
                    }
                }
            }

            // onError and onFailure end the same way. Each stops whichever indicator is running
            // and, for load-more, undoes the page advance so the next attempt retries that page.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getHotelInn onError---->>>"+response);
                if (yes) {
                    hotel_recyclerview.refreshComplete();
                } else {
                    hotel_recyclerview.loadMoreComplete();
                    HotelInnActivity.this.page = page - 1;
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getHotelInn onFailure---->>>" + anError.toString());
                if (yes) {
                    hotel_recyclerview.refreshComplete();
                } else {
                    hotel_recyclerview.loadMoreComplete();
                    HotelInnActivity.this.page = page - 1;
                }
            }
        });
    }

    private void setHotelAdapters(){
        adapter = new HotelNewAdapter(mActivity,beanList);
        hotel_recyclerview.setAdapter(adapter);
    }
}
