/*
 * Shows a paged list of recreation entries in an XRecyclerView with pull-to-refresh and load-more.
 * The page field holds the page last requested. onRefresh resets it to 1, and a non-empty result
 * replaces beanList and rebuilds the adapter. onLoadMore advances it and appends the returned rows
 * to beanList. Every request goes through getLieFallow, and every failure path ends in
 * stopLoading, which closes the matching indicator and undoes a load-more page advance.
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
import com.ixriza.luanchuan.adapter.LieFallowAdapter;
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

public class LieFallowActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.play_recyclerview)
    XRecyclerView play_recyclerview;

    private OkHttpUtil okHttpUtil;
    /**
     * Page last requested; it starts at 1 to match the first load in init.
     */
    private int page=1;
    private List<IntroduceBean> beanList=new ArrayList<>();

    private LieFallowAdapter lieFallowAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fallow_lie);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Creates okHttpUtil before the first getLieFallow call needs it, and registers this activity
     * as the loading listener so pull and scroll gestures reach onRefresh and onLoadMore.
     */
    private void init() {
        actionBarRoot.setTitle("休闲娱乐");

        okHttpUtil=new OkHttpUtil();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        play_recyclerview.setLayoutManager(layoutManager);
        play_recyclerview.setRefreshProgressStyle(22);
        play_recyclerview.setLoadingMoreProgressStyle(25);
        play_recyclerview.setLoadingListener(this);

        getLieFallow(page,true);
    }

    @Override
    public void onRefresh() {
        page=1;
        getLieFallow(page,true);

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and is rolled back when the request fails; it is
        // not rolled back when the page returns nothing.
        page+=1;
        getLieFallow(page,false);
    }

    /**
     * Asks for 10 rows of the given page. isRefresh decides which indicator the response completes
     * and whether the rows replace or extend beanList.
     */
    private void getLieFallow(int page, final boolean isRefresh){

        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params=new HashMap<>();
        params.put("page",""+page);
        params.put("rows","10");

        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-api.example/dsjapi/BaseRecreationInfo/GetList", params, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object data) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getLieFallow onSuccess----->>"+data);
                try {
                    Type type = new TypeToken<SuperModel<ScenicSpot>>() {}.getType();
                    if (isRefresh){
                        // The header is completed before parsing, so it stops even when parsing
                        // then throws.
                        play_recyclerview.refreshComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(data.toString(),type);
                        // A non-empty refresh replaces beanList. If the result is empty, the
                        // adapter is not rebuilt and the earlier rows stay on screen.
                        List<IntroduceBean> rows = listDta.getResult().getRows();

                        if (AHUtils.isEmpty(rows)){
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        }else{
                            beanList = rows;
                            setDataAdapter();
                            // Clears any no-more state that an earlier load-more set, so paging
                            // works again after a refresh.
                            play_recyclerview.setIsnomore(false);
                        }

                    }else{
                        play_recyclerview.loadMoreComplete();
                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(data.toString(), type);
                        List<IntroduceBean> data2 = listDta.getResult().getRows();
                        // An empty page only sets the no-more flag, which a later non-empty
                        // refresh clears.
                        if (AHUtils.isEmpty(data2)){
                            play_recyclerview.setIsnomore(true);
                        }else{
                            // Appends to beanList, the list handed to the current adapter, and
                            // notifies that adapter rather than rebuilding it.
                            beanList.addAll(data2);
                            lieFallowAdapter.notifyDataSetChanged();
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    stopLoading(isRefresh);
                }

            }

            @Override
            public void onError(Object data) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getLieFallow onError----->>"+data);
                stopLoading(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getLieFallow onFailure----->>"+error.toString());
                stopLoading(isRefresh);

            }
        });


    }

    /**
     * Ends whichever indicator the request started. For load-more it also steps page back, so
     * after page 3 fails page returns to 2 and the next onLoadMore asks for 3 again.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            play_recyclerview.refreshComplete();
        } else {
            play_recyclerview.loadMoreComplete();
            page -= 1;
        }
    }

    private void setDataAdapter() {

        // Builds a new adapter over the current beanList; it is called only after a non-empty
        // refresh.
        lieFallowAdapter=new LieFallowAdapter(mActivity,beanList);

        play_recyclerview.setAdapter(lieFallowAdapter);

    }
}
