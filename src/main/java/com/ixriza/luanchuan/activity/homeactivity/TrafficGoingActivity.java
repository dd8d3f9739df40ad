/*
 * Shows a vertical, paged list of traffic information with pull-to-refresh and load-more. init
 * configures the list and requests page 1 as a refresh. onRefresh and onLoadMore set the shared
 * page counter and call getTrafficGoiing, whose callback parses the response into beanList. A
 * refresh rebuilds the adapter; a load-more appends rows and notifies the adapter. Every failure
 * path ends in onLoadFailed.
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
import com.ixriza.luanchuan.adapter.TrafficGoingAdapter;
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

/*交通出行*/
public class TrafficGoingActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.traffic_recyclerview)
    XRecyclerView traffic_recyclerview;

    private OkHttpUtil okHttpUtil;

    /**
     * Next page to request, starting at 1: onRefresh resets it, onLoadMore advances it,
     * onLoadFailed rolls it back.
     */
    private int page = 1;

    /**
     * Never reassigned: a refresh clears and refills it, and a load-more appends to it.
     */
    private List<IntroduceBean> beanList = new ArrayList<>();
    private TrafficGoingAdapter trafficGoingAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_going);
        // Binding must come before init, which uses both bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        actionBarRoot.setTitle("交通出行");

        okHttpUtil = new OkHttpUtil();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        traffic_recyclerview.setLayoutManager(layoutManager);

        traffic_recyclerview.setRefreshProgressStyle(22);
        traffic_recyclerview.setLoadingMoreProgressStyle(25);
        // Pulling down calls onRefresh and scrolling to the end calls onLoadMore.
        traffic_recyclerview.setLoadingListener(this);

        getTrafficGoiing(page, true);
    }


    //刷新数据
    @Override
    public void onRefresh() {
        page = 1;
        getTrafficGoiing(page, true);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Advanced before the request, so a failed page 3 drops page back to 2 and the next
        // load-more asks for 3 again.
        page++;
        getTrafficGoiing(page,false);
    }


    /*
    *获取交通出行信息接口
    * */
    private void getTrafficGoiing(int page, final boolean isRefresh){

        // Each of the three callbacks dismisses this dialog first. The page argument shadows the
        // field, and isRefresh is final so the anonymous callback can read it.
        mActivity.showLoadingProgressDialog();

        HashMap<String,String> params = new HashMap<>();
        params.put("page",page+"");
        // Sends the page number and a fixed row count of ten, both as strings.
        params.put("rows",10+"");

        String url = "http://www.tourism-api.example/dsjapi/BaseTourismTrafficInfo/GetList";

        okHttpUtil.GetMD5ResponseBoolean(url, params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getTrafficGoiing onSuccess----->>"+response);

                try {
                    Type type = new TypeToken<SuperModel<ScenicSpot>>() {}.getType();

                    // An empty refresh only shows a toast and leaves beanList and the adapter as
                    // they were. Otherwise the list is replaced, the no-more flag is reset so
                    // load-more works again, and a new adapter is set.
                    if (isRefresh){
                        traffic_recyclerview.refreshComplete();

                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(),type);



                        List<IntroduceBean> rows = listDta.getResult().getRows();

                        if (AHUtils.isEmpty(rows)){
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        }else{
                            beanList.clear();
                            beanList.addAll(rows);

                            traffic_recyclerview.setIsnomore(false);
                            setDataAdapter();
                        }


                    }else{
                        // An empty page marks the list as having no more data. Otherwise rows are
                        // appended and the adapter from the last non-empty refresh is notified.
                        traffic_recyclerview.loadMoreComplete();

                        SuperModel<ScenicSpot> listDta = new Gson().fromJson(response.toString(),type);
                        List<IntroduceBean> rows = listDta.getResult().getRows();
                        if (AHUtils.isEmpty(rows)){
                            traffic_recyclerview.setIsnomore(true);
                        }else{
                            beanList.addAll(rows);

                            trafficGoingAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any parse exception, such as malformed JSON or a null result, ends loading
                    // like a network failure and also shows a toast.
                    e.printStackTrace();
                    onLoadFailed(isRefresh);
                    MyToast.showToast(mActivity,"加载失败",Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getTrafficGoiing onError----->>"+response);
                onLoadFailed(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getTrafficGoiing onFailure----->>"+error.toString());
                onLoadFailed(isRefresh);
            }
        });
    }

    private void onLoadFailed(boolean isRefresh){
        if (isRefresh){
            traffic_recyclerview.refreshComplete();
        }else{
            // Undoes the increment from onLoadMore so the same page is requested next time.
            page--;
            traffic_recyclerview.loadMoreComplete();
        }
    }

    private void setDataAdapter(){
        // A new adapter over beanList is built on every non-empty refresh.
        trafficGoingAdapter = new TrafficGoingAdapter(mActivity,beanList);
        traffic_recyclerview.setAdapter(trafficGoingAdapter);
    }
}
