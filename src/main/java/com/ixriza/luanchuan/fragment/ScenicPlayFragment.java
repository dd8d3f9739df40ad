/*
 * Shows a paged, vertically scrolling list of scenic video entries fetched from the server, five
 * per request. The first page loads as soon as the view is built. Pull-to-refresh resets to page 1
 * and replaces the list, while load-more asks for the next page and appends to it. The shared page
 * field holds the last requested page and is stepped back when a load-more request errors or its
 * response cannot be parsed, so the next attempt asks for the same page. Each response is parsed
 * with Gson into SuperModel<BeautyScenic>, and its rows reach ScenicPlayAdapter through beanList.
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
import com.ixriza.luanchuan.adapter.ScenicPlayAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.BeautyBean;
import com.ixriza.luanchuan.bean.BeautyScenic;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScenicPlayFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView play_recyclerview;
    private ScenicPlayAdapter scenicPlayAdapter;
    /**
     * Backing list for the adapter: a non-empty refresh replaces the reference and builds a new
     * adapter, while load-more appends to it in place and only notifies the current adapter.
     */
    private List<BeautyBean> beanList = new ArrayList<BeautyBean>();

    private OkHttpUtil okHttpUtil;

    /**
     * 1-based index of the most recent request; onRefresh sets it to 1, onLoadMore increments it
     * before requesting, and stopLoading decrements it after a failed load-more.
     */
    private int page = 1;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_play_scenic, null);
        init(view);
        return view;
    }

    @Override
    public void initData() {

    }

    private void init(View view) {
        okHttpUtil = new OkHttpUtil();
        play_recyclerview = (XRecyclerView) view.findViewById(R.id.play_recyclerview);
        //设置数据的布局方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        play_recyclerview.setLayoutManager(layoutManager);

        //设置刷新和加载更多的进度样式
        play_recyclerview.setRefreshProgressStyle(22);
        play_recyclerview.setLoadingMoreProgressStyle(25);

        play_recyclerview.setLoadingListener(this);

        // The initial load is treated as a refresh, so it ends with refreshComplete and builds the
        // adapter on success.
        getBeautyScenic(page,true);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        getBeautyScenic(page,true);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Example: after the first page, page is 1, so this requests page 2; if that request
        // fails, stopLoading returns page to 1.
        page = page + 1;
        getBeautyScenic(page,false);

    }


    /**
     * The page parameter shadows the field, so the request uses the value passed in; isRefresh
     * selects which completion call runs and whether rows replace or extend beanList.
     */
    private void getBeautyScenic(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Site_Id", AccountUtils.Site_Id);
        params.put("title", "meijingzhibo");
        //显示第几页
        params.put("pageCurrent", page + "");
        //每页的数据个数
        params.put("pageSize", "5");

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/Category/GetScenicViedoList", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                List<BeautyBean> data2;
                Log.e("tag", "getBeautyScenic onSuccess---->>" + response);
                try {
                    Type type = new TypeToken<SuperModel<BeautyScenic>>() {
                    }.getType();
                    SuperModel<BeautyScenic> listDta;
                    if (isRefresh) {
                        // The refresh indicator is stopped before parsing; if parsing then throws,
                        // the catch calls stopLoading, which stops it again harmlessly.
                        play_recyclerview.refreshComplete();
                        listDta = new Gson().fromJson(response.toString(), type);
                        List<BeautyBean> rows = listDta.getResult().getRows();
                        // An empty first page only shows a toast, leaving the previous list and
                        // adapter on screen.
                        if (AHUtils.isEmpty(rows)) {//没有数据了
                            MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        } else {
                            beanList = rows;
                            // Clears any end-of-data state set by an earlier load-more, so
                            // scrolling can load pages again.
                            play_recyclerview.setIsnomore(false);
                            setDataAdapter();
                        }
                    } else {
                        play_recyclerview.loadMoreComplete();
                        listDta = new Gson().fromJson(response.toString(), type);
                        data2 = listDta.getResult().getRows();
                        if (AHUtils.isEmpty(data2)) {//没有数据了
                            // An empty page marks the end of the list; page keeps its incremented
                            // value here.
                            play_recyclerview.setIsnomore(true);
                        } else {
                            // Appending relies on scenicPlayAdapter having been built by an
                            // earlier non-empty refresh from this same list.
                            beanList.addAll(data2);
                            scenicPlayAdapter.notifyDataSetChanged();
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
                Log.e("tag", "getBeautyScenic onError---->>" + response);
                stopLoading(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getBeautyScenic onFailure---->>" + error.toString());
                stopLoading(isRefresh);
            }
        });
    }

    /**
     * Ends whichever indicator the request started; only a load-more changes page, undoing the
     * increment from onLoadMore.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            play_recyclerview.refreshComplete();
        } else {
            play_recyclerview.loadMoreComplete();
            page--;
        }
    }

    /**
     * A new adapter is created on every non-empty refresh, so the list scrolls from a fresh data
     * set.
     */
    private void setDataAdapter() {
        scenicPlayAdapter = new ScenicPlayAdapter(mActivity, beanList);
        play_recyclerview.setAdapter(scenicPlayAdapter);
    }
}
