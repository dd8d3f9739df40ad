/*
 * Lists the recommended dishes of the company named by the "companyId" intent extra, in a
 * two-column XRecyclerView with pull-to-refresh and load-more. Both gestures go through getData
 * with a page number. A refresh resets the page to 1, replaces the list and installs a new
 * adapter. Load-more increments the page, appends the returned rows to the same list and notifies
 * the current adapter. If a load-more request errors or fails, the page number is stepped back, so
 * the next attempt asks for the same page again. The first load in onCreate runs as a refresh.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.RecommendedDishesAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SellFoodItemBean;
import com.ixriza.luanchuan.bean.SellFoodObjectBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedDishesActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    private XRecyclerView all_list;
    private OkHttpUtil okHttpUtil;
    /**
     * The 1-based page last requested. getData's parameter shadows this field, so the callbacks
     * reach it as RecommendedDishesActivity.this.page.
     */
    private int page = 1;
    /**
     * Assigned only by a refresh response. Load-more appends to it, so it depends on a refresh
     * having completed first.
     */
    private List<SellFoodItemBean> recomendFoodList;
    private String companyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_dishes);
        initActionBar();
        actionBarView.setTitle("菜品推荐");
        initView();
        // The first load runs as a refresh so that the list and the adapter get created.
        getData(1,true);
    }

    private void initView() {
        okHttpUtil = new OkHttpUtil();
        // getStringExtra returns null when the extra is absent; the value is then sent as the
        // companyId parameter in every request.
        companyId = getIntent().getStringExtra("companyId");
        all_list = (XRecyclerView) findViewById(R.id.all_list);
        // Two spans per row, laid out vertically, give the two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_list.setLayoutManager(layoutManager);
        all_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        all_list.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        all_list.setLoadingListener(this);
    }



    /**
     * A new adapter is built on every refresh. Load-more later calls notifyDataSetChanged on
     * whatever adapter this method set.
     */
    private void setAdapter() {
        RecommendedDishesAdapter allListAdapter = new RecommendedDishesAdapter(mActivity, recomendFoodList);
        all_list.setAdapter(allListAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page,true);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request. For example, after page 1 a scroll asks for
        // page 2; if that request fails, the error handlers bring the page back to 1.
        page++;
        getData(page,false);
    }

    /**
     * isRefresh tells the shared callback which path to take: replace the list and call
     * refreshComplete, or append and call loadMoreComplete.
     */
    private void getData(int page,boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // The page goes out as a string, with a fixed page size of 10 and IsRecommend set to 1.
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");
        parameterMap.put("IsRecommend", "1");
        parameterMap.put("companyId", companyId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-service.example/dsjapi/BaseFoodNewInfoAPI/LoadListByUserApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "RecommendedDishesActivity getData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<SellFoodObjectBean>>() {
                }.getType();
                // The TypeToken keeps the generic type SuperModel<SellFoodObjectBean> available to
                // Gson at runtime.
                SuperModel<SellFoodObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                if(isRefresh){
                    // Refresh replaces the list wholesale with the returned rows, which may be
                    // empty.
                    recomendFoodList = superModel.getResult().getRows();
                    // A null rows value becomes an empty list, so a later addAll has a list to
                    // append to.
                    if (recomendFoodList == null) {
                        recomendFoodList = new ArrayList<SellFoodItemBean>();
                    }
                    all_list.refreshComplete();
                    // After the null replacement, only the size check decides. An empty result
                    // shows a toast and still sets an adapter, which clears rows left from an
                    // earlier load.
                    if (recomendFoodList == null || recomendFoodList.size()==0) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        setAdapter();
                    } else {
                        all_list.setVisibility(View.VISIBLE);
                        all_list.refreshComplete();
                        // Turns load-more back on, since an earlier end-of-data response may have
                        // switched it off.
                        all_list.setIsnomore(false);
                        all_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    }
                }else{
                    // Ends the load-more state first, whether or not rows came back.
                    all_list.loadMoreComplete();
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        recomendFoodList.addAll(superModel.getResult().getRows());
                        all_list.getAdapter().notifyDataSetChanged();
                    } else {//没有更多数据
                        // An empty page counts as the end: load-more stays off until the next
                        // refresh turns it on again. The page number is not stepped back here.
                        all_list.setLoadingMoreEnabled(false);
                        all_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onError:" + response);
                if (isRefresh) {
                    all_list.refreshComplete();
                } else {
                    all_list.loadMoreComplete();
                    // Undoes the increment from onLoadMore, so a retry asks for the same page.
                    RecommendedDishesActivity.this.page--;
                }
                try {
                    // The error body is read as JSON and its "Message" is shown. If the body isn't
                    // such JSON, the JSONException is only printed and no toast appears.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String roleId = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, roleId, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onFailure:" + error);
                if (isRefresh) {
                    all_list.refreshComplete();
                } else {
                    all_list.loadMoreComplete();
                    RecommendedDishesActivity.this.page--;
                }
                // A failure always shows a fixed retry message instead of anything from the
                // server.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }
}
