/*
 * Shows recommended items four per page in a list with pull-to-refresh and load-more. onRefresh
 * and onLoadMore set page and call getHomeJingQuData, whose callback either replaces or extends
 * homeData and sets a new adapter over it. The isRefresh flag picks which list state each response
 * ends, and completeAfterError ends that state on errors.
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
import com.ixriza.luanchuan.adapter.RecommendScenicAdapter;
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

public class MomentActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    @Bind(R.id.tui_recyclerview)
    XRecyclerView tui_recyclerview;

    private OkHttpUtil okHttpUtil;
    /**
     * Page last requested; onRefresh resets it to 1, onLoadMore raises it first, and a failed
     * load-more lowers it again.
     */
    private int page=1;

    /**
     * Same instance throughout: a refresh clears and refills it, a load-more appends to it.
     */
    private final List<HomeFoodBean> homeData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        actionBarRoot.setTitle("推荐景区");//标题
        okHttpUtil=new OkHttpUtil();

        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置排列方式
        tui_recyclerview.setLayoutManager(layoutManager);
        tui_recyclerview.setRefreshProgressStyle(22);
        tui_recyclerview.setLoadingMoreProgressStyle(25);
        tui_recyclerview.setLoadingListener(this);

        // The first load starts at page 1 as a refresh.
        getHomeJingQuData(page,true);
    }


    @Override
    public void onRefresh() {

        page=1;
        getHomeJingQuData(page,true);
    }

    @Override
    public void onLoadMore() {
        page++;
        getHomeJingQuData(page,false);
    }



    /**
     * The page parameter shadows the field, so the request uses the value passed in.
     */
    private void getHomeJingQuData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageIndex", page + "");
        parameterMap.put("PageSize", "4");


        okHttpUtil.GetMD5("http://www.scenic-api.example/dsjapi/WebSite/GetItemsListByScenic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object s) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHomeJingQuData onSuccess:" + s);
                try {
                    Type listType = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
                    }.getType();
                    Gson gson = new Gson();

                    SuperListDataModel<HomeFoodBean> superListModel = gson.fromJson(s.toString(), listType);

                    List<HomeFoodBean> data = superListModel.getData();

                    if (isRefresh){

                        tui_recyclerview.refreshComplete();
                        // An empty refresh only shows a toast; rows already shown stay.
                        if(AHUtils.isEmpty(data)) {
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);


                        }else{

                            tui_recyclerview.refreshComplete();
                            tui_recyclerview.setIsnomore(false);
                            tui_recyclerview.setLoadingMoreEnabled(true);
                            // Cleared only once new data has arrived, so a failed refresh keeps
                            // the previous rows.
                            homeData.clear();
                            homeData.addAll(data);
                            setHomeJingQuAdapter(homeData);
                        }
                    }else{
                        tui_recyclerview.loadMoreComplete();
                        if(!AHUtils.isEmpty(data)){

                            homeData.addAll(data);
                            setHomeJingQuAdapter(homeData);
                        }else{

                            // An empty page ends paging; page is not lowered, and only a refresh
                            // that returns data enables loading more again.
                            tui_recyclerview.setLoadingMoreEnabled(false);
                            tui_recyclerview.setIsnomore(true);
                        }
                    }


                } catch (Exception e) {
                    // Parse failures, such as a null body, end the list state like a failed
                    // request.
                    e.printStackTrace();
                    completeAfterError(isRefresh);
                }
            }

            @Override
            public void onError(Object s) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHomeJingQuData onError:" + s);
                completeAfterError(isRefresh);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getHomeJingQuData onFailure:" + anError);
                completeAfterError(isRefresh);
            }
        });
    }


    /**
     * Builds a new adapter each time over the list passed in.
     */
    private void setHomeJingQuAdapter(List<HomeFoodBean> data) {
        RecommendScenicAdapter recommendScenicAdapter = new RecommendScenicAdapter(mActivity, data);
        tui_recyclerview.setAdapter(recommendScenicAdapter);

    }

    private void completeAfterError(boolean isRefresh) {
        if (isRefresh) {
            tui_recyclerview.refreshComplete();
        } else {
            tui_recyclerview.loadMoreComplete();
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again.
            page--;
        }
    }
}
