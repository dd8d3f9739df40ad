/*
 * Shows a paged list of car rental reservation items that the server returns ordered by creation
 * time. The score and price popups sort the rows already loaded on the client instead of fetching
 * again. Pull-to-refresh replaces mAllDataList, load-more appends to it, and a failed load-more
 * moves page back one. Sorting reorders mAllDataList in place and then calls setAdapter, so the
 * item click, which reads mAllDataList by position, opens the row that is shown.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ReservationAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.ReservationBean;
import com.ixriza.luanchuan.bean.ReservationObjBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.callback.OnListItemCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.Constant;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficleaseActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    private XRecyclerView choose_guide_list;
    private LinearLayout ll_sort_price;
    private TextView tv_sort_price;
    private LinearLayout ll_sort_star;
    private TextView tv_sort_star;
    /**
     * Stays null until the first refresh response. After that it is never null, because an empty
     * or missing row list is replaced by a new empty list.
     */
    private List<ReservationBean> mAllDataList;
    private OkHttpUtil okHttpUtil;
    private PopupWindow starSortPop;
    private PopupWindow priceSortPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_guide);
        initView();
        getData(1, true);

    }

    /**
     * Holds the last page requested; onLoadMore raises it and endFailedRequest lowers it when a
     * load-more fails.
     */
    private int page = 1;

    private void initView() {
        initActionBar();
        actionBarView.setTitle("租车");

        okHttpUtil = new OkHttpUtil();
        choose_guide_list = (XRecyclerView) findViewById(R.id.choose_guide_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        choose_guide_list.setLayoutManager(layoutManager);
        choose_guide_list.setRefreshProgressStyle(22);
        choose_guide_list.setLoadingMoreProgressStyle(25);
        choose_guide_list.setLoadingListener(this);

        ll_sort_price = (LinearLayout) findViewById(R.id.ll_sort_price);
        ll_sort_price.setOnClickListener(this);
        tv_sort_price = (TextView) findViewById(R.id.tv_sort_price);
        ll_sort_star = (LinearLayout) findViewById(R.id.ll_sort_star);
        ll_sort_star.setOnClickListener(this);
        tv_sort_star = (TextView) findViewById(R.id.tv_sort_star);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Resets paging so the next load-more asks for page 2.
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; endFailedRequest sets it back if the request fails, so the
        // same page is asked for again.
        page++;
        getData(page, false);
    }

    //租车
    private void getData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");

        // The server order is always CreateTime and no sort direction is sent, so the popups never
        // change what the server returns.
        parameterMap.put("orderBy", "CreateTime");

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicapp.example/dsjapi/BaseReservationServiceNewInfoAPI/LoadListApprovedNoSearchTraffic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onSuccess:" + response);
                Type type = new TypeToken<SuperModel<ReservationObjBean>>() {
                }.getType();
                // Parsed as SuperModel<ReservationObjBean>, whose result holds the rows of this
                // page.
                SuperModel<ReservationObjBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    mAllDataList = superModel.getResult().getRows();
                    choose_guide_list.refreshComplete();

                    if (mAllDataList != null && mAllDataList.size() != 0) {
                        choose_guide_list.setVisibility(View.VISIBLE);
                        choose_guide_list.refreshComplete();
                        // Turns load-more back on after an earlier empty page turned it off.
                        choose_guide_list.setIsnomore(false);
                        choose_guide_list.setLoadingMoreEnabled(true);
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        // The empty list is set before setAdapter so the adapter and later addAll
                        // calls get a non-null list.
                        mAllDataList = new ArrayList<>();
                    }
                    // Runs on both branches, so an empty refresh also clears the rows shown.
                    setAdapter();
                } else {
                    choose_guide_list.loadMoreComplete();
                    // An empty or missing row list on load-more ends paging: load-more is turned
                    // off and the no-more footer is shown, while page keeps its raised value.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
                        choose_guide_list.setLoadingMoreEnabled(false);
                        choose_guide_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onError:" + response);
                // Stops the spinner and, for a load-more, moves page back one.
                endFailedRequest(isRefresh);

                try {
                    // Shows the server's Message field; if the body is not JSON with that field,
                    // the exception is only printed.
                    String message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onFailure:" + error);
                endFailedRequest(isRefresh);

                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void endFailedRequest(boolean isRefresh) {
        if (isRefresh) {
            choose_guide_list.refreshComplete();
        } else {
            choose_guide_list.loadMoreComplete();
            page--;
        }
    }

    ReservationAdapter guideListAdapter;

    /**
     * Binds the adapter on the first call and afterwards passes the current list through
     * seDataChanged, because a refresh replaces the list object.
     */
    private void setAdapter() {
        if (guideListAdapter == null) {
            guideListAdapter = new ReservationAdapter(mActivity, mAllDataList, onListItemCallBack);
            choose_guide_list.setAdapter(guideListAdapter);
        } else {
            guideListAdapter.seDataChanged(mAllDataList);
        }
    }

    private OnListItemCallBack onListItemCallBack = new OnListItemCallBack() {
        @Override
        public void onClick(Object mItem, int position) {
            // The id is taken from mAllDataList at the clicked position, so this stays correct
            // after a local sort.
            startActivity(new Intent(mActivity, CarRentalDetailsActivity.class).putExtra("id", mAllDataList.get(position).getId()));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_star:
                if (starSortPop == null) {
                    // The popup is built once with the score options and then reused.
                    starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, ll_sort_star, tv_sort_star);
                }
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Position 0 becomes num 1 and any other position becomes -1, which
                        // starSort uses to pick the direction.
                        int num = position == 0 ? 1 : -1;
                        starSort(num);
                    }
                });
                // Shown 10 pixels below the header, and only when it is not already showing.
                if (starSortPop != null && !starSortPop.isShowing()) {
                    starSortPop.showAsDropDown(ll_sort_star, 0, 10);
                }
                break;
            case R.id.ll_sort_price:
                if (priceSortPop == null) {
                    priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT, ll_sort_price, tv_sort_price);
                }
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The price popup uses the same position mapping: 0 gives 1, anything else
                        // gives -1.
                        int num = position == 0 ? 1 : -1;
                        priceSort(num);
                    }
                });
                if (priceSortPop != null && !priceSortPop.isShowing()) {
                    priceSortPop.showAsDropDown(ll_sort_price, 0, 10);
                }
                break;
        }
    }

    /**
     * Only the loaded pages are sorted. Rows that a later load-more appends come in server order
     * after the sorted rows, so the whole list is sorted again only when an option is picked
     * again. A num greater than 0 swaps the arguments passed to PopUtils.compare, which reverses
     * the order that num <= 0 gives.
     */
    private void priceSort(final int num) {
        //按价格对列表进行本地排序
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<ReservationBean>() {
                @Override
                public int compare(ReservationBean o1, ReservationBean o2) {
                    if (num > 0) {
                        return (int) PopUtils.compare(o2.getSalePrice(), o1.getSalePrice());
                    } else {
                        return (int) PopUtils.compare(o1.getSalePrice(), o2.getSalePrice());
                    }
                }
            });
            setAdapter();
        }
    }

    /**
     * Works like priceSort but by score; an empty or null list is left alone and the adapter is
     * not touched.
     */
    private void starSort(final int num) {
        //按评分对列表进行本地排序
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<ReservationBean>() {
                @Override
                public int compare(ReservationBean o1, ReservationBean o2) {
                    if (num > 0) {
                        return (int) PopUtils.compare(o2.getScore(), o1.getScore());
                    } else {
                        return (int) PopUtils.compare(o1.getScore(), o2.getScore());
                    }
                }
            });
            setAdapter();
        }
    }
}
