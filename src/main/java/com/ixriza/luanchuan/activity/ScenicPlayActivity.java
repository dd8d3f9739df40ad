/*
 * Shows a vertical, paged list of scenic video items loaded from a server five rows at a time.
 * Pull-to-refresh resets the page counter to 1 and rebuilds the adapter from the first page.
 * Load-more advances the counter and appends rows to the shared beanList, then notifies the
 * existing adapter. The page field is shared by the listener methods and the request callbacks,
 * and a failed load-more rolls it back so the same page is asked for again. Each request shows a
 * loading dialog, and all three callbacks dismiss it.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ScenicPlayAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.BeautyBean;
import com.ixriza.luanchuan.bean.BeautyScenic;
import com.ixriza.luanchuan.bean.SuperModel;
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

/**
 * 美景直播 play_recyclerview
 */
public class ScenicPlayActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private XRecyclerView play_recyclerview;
    private ActionBarView actionBarRoot;
    private OkHttpUtil okHttpUtil;

    private ScenicPlayAdapter scenicPlayAdapter;
    /**
     * Backing list for the adapter: a refresh replaces this reference with a new list, while
     * load-more appends to it in place, so only a refresh needs a new adapter.
     */
    private List<BeautyBean> beanList = new ArrayList<>();
    /**
     * 1-based number of the page last requested, sent as pageCurrent.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_play_scenic);

        init();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();

        play_recyclerview = (XRecyclerView) findViewById(R.id.play_recyclerview);
        actionBarRoot = (ActionBarView) findViewById(R.id.actionBarRoot);

        actionBarRoot.setTitle("美景直播");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        play_recyclerview.setLayoutManager(layoutManager);
        play_recyclerview.setRefreshProgressStyle(22);
        play_recyclerview.setLoadingMoreProgressStyle(25);
        // With this activity as listener, pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        play_recyclerview.setLoadingListener(this);

        // The first load takes the refresh path, so it is the one that creates scenicPlayAdapter.
        getBeautyScenic(page, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getBeautyScenic(page, true);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request. If the request fails, the callbacks step it
        // back, so a failed page 3 leaves page at 2 and the next pull asks for 3 again.
        page++;
        getBeautyScenic(page, false);
    }

    /**
     * The page parameter shadows the field, so the callbacks write the counter through
     * ScenicPlayActivity.this.page.
     */
    private void getBeautyScenic(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("Site_Id", AccountUtils.Site_Id);
        params.put("title", "meijingzhibo");
        params.put("pageCurrent", "" + page);
        params.put("pageSize", "5");
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-portal.example/dsjapi/Category/GetScenicViedoList", params, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getBeautyScenic onSuccess---->>" + response);
                try {

                    // An anonymous TypeToken subclass keeps the generic SuperModel<BeautyScenic>
                    // type so Gson can build the nested rows.
                    Type type = new TypeToken<SuperModel<BeautyScenic>>() {
                    }.getType();

                    //下拉刷新
                    if (isRefresh) {
                        play_recyclerview.refreshComplete();
                        SuperModel<BeautyScenic> listDta = new Gson().fromJson(response.toString(), type);
                        beanList = listDta.getResult().getRows();
                        // A missing rows array is replaced by an empty list so the adapter never
                        // gets null.
                        if (beanList == null) {
                            beanList = new ArrayList<>();
                        }

                        if (AHUtils.isEmpty(beanList)) {
                            MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                            setDataAdapter();
                        } else {
                            // Clears a no-more state left by an earlier load-more, so paging works
                            // again after a refresh.
                            play_recyclerview.setIsnomore(false);
                            setDataAdapter();
                        }
                    } else {

                        //上拉加载
                        play_recyclerview.loadMoreComplete();
                        SuperModel<BeautyScenic> listDta = new Gson().fromJson(response.toString(), type);
                        List<BeautyBean> data2 = listDta.getResult().getRows();

                        // An empty page marks the end of the list, so further pulls show the
                        // no-more footer.
                        if (AHUtils.isEmpty(data2)) {
                            play_recyclerview.setIsnomore(true);
                        } else {
                            beanList.addAll(data2);
                            scenicPlayAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception e) {
                    // Only load-more rolls back the counter, because a refresh always starts from
                    // page 1.
                    if (!isRefresh) {
                        ScenicPlayActivity.this.page--;
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getBeautyScenic onError---->>" + response);
                // Stops whichever indicator, refresh or load-more, was started for this request.
                if (isRefresh) {
                    play_recyclerview.refreshComplete();
                } else {
                    play_recyclerview.loadMoreComplete();
                    ScenicPlayActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getBeautyScenic onFailure---->>" + error.toString());
                if (isRefresh) {
                    play_recyclerview.refreshComplete();
                } else {
                    play_recyclerview.loadMoreComplete();
                    ScenicPlayActivity.this.page--;
                }
            }
        });
    }

    private void setDataAdapter() {

        scenicPlayAdapter = new ScenicPlayAdapter(mActivity, beanList);
        play_recyclerview.setAdapter(scenicPlayAdapter);
    }
}
