/*
 * Shows a paged, sortable list of tourism activities fetched from a remote API in an
 * XRecyclerView. onCreate builds the views and loads page 1, and pull-to-refresh, load-more and
 * both sort popups all go through getData, which sends the page number, page size, orderBy and
 * sort as request parameters. On a refresh the response callback replaces mAllDataList and builds
 * a new adapter; on a load-more it appends to the list and notifies the current adapter. The
 * fields page, orderBy and sort carry state between these paths, and tapping a row opens the
 * detail screen with that row's id.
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.LvYouActAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.XianLuBean;
import com.ixriza.luanchuan.bean.XianLuItemBean;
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

public class TourismActActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    private XRecyclerView xianlu_list;
    private TextView tv_sort_star;
    private TextView tv_sort_price;
    private LinearLayout ll_sort_star;
    private LinearLayout ll_sort_price;
    /**
     * Backing list for the adapter. Refresh and error paths replace the reference and then call
     * setAdapter, while load-more appends to it in place and only notifies the existing adapter.
     */
    private List<XianLuItemBean> mAllDataList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    /**
     * One-based page number sent as pageCurrent; onLoadMore advances it before requesting.
     */
    private int page = 1;
    private PopupWindow starSortPop, priceSortPop;
    /**
     * Index 0 of ORDER_BY is the default; index 1 is set by the star popup and index 2 by the
     * price popup. In SORTS, popup position 0 picks index 0 and any other position picks index 1.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "SalePrice"};
    private final String[] SORTS = {"DESC", "ASC"};

    /**
     * Until a popup choice changes them, requests use "CreateTime" with "DESC".
     */
    private String orderBy = ORDER_BY[0];
    private String sort = SORTS[0];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_act);

        okHttpUtil = new OkHttpUtil();

        initView();
        // The first load runs as a refresh so an adapter gets set. The load-more path calls
        // getAdapter().notifyDataSetChanged() and needs an adapter to exist already.
        getData(1, true);
    }


    private void initView() {
        initActionBar();
        actionBarView.setTitle("旅游活动");
        okHttpUtil = new OkHttpUtil();
        xianlu_list = (XRecyclerView) findViewById(R.id.xianlu_list);

        tv_sort_star = (TextView) findViewById(R.id.tv_sort_star);
        tv_sort_price = (TextView) findViewById(R.id.tv_sort_price);
        ll_sort_star = (LinearLayout) findViewById(R.id.ll_sort_star);
        ll_sort_price = (LinearLayout) findViewById(R.id.ll_sort_price);
        ll_sort_star.setOnClickListener(this);
        ll_sort_price.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xianlu_list.setLayoutManager(layoutManager);
        xianlu_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xianlu_list.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore
        // below.
        xianlu_list.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the field here means the next onLoadMore requests page 2.
        page = 1;
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request; a failed load-more steps it back, and
        // refresh and a new sort order set it back to 1.
        page += 1;
        getData(page, false);
    }

    /**
     * The parameter shadows the page field, so the callbacks change the field through
     * TourismActActivity.this.page. For example, a load-more from page 2 sends pageCurrent "3" and
     * pageSize "10".
     */
    private void getData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort", sort);
        // Exactly one of onSuccess, onError or onFailure ends the request, and each of them
        // dismisses the dialog shown above.
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-portal.example/dsjapi/BaseActiveActivityNewInfoAPI/LoadActiveListApprovedNoSearch",
                parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onSuccess:" + response);
                Type type = new TypeToken<SuperModel<XianLuBean>>() {
                }.getType();
                // The body is parsed as a SuperModel wrapping a XianLuBean, and
                // getResult().getRows() yields the rows of this page.
                SuperModel<XianLuBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    // The fresh rows replace the list and may be null; the branch below swaps in
                    // an empty list so that setAdapter never receives null.
                    mAllDataList = superModel.getResult().getRows();
                    xianlu_list.refreshComplete();
                    if (mAllDataList != null && mAllDataList.size() != 0) {
                        xianlu_list.setVisibility(View.VISIBLE);
                        xianlu_list.refreshComplete();
                        // Turns load-more back on, because an earlier empty page may have disabled
                        // it and set the no-more footer.
                        xianlu_list.setIsnomore(false);
                        xianlu_list.setLoadingMoreEnabled(true);
                        Log.e("hhh", "TourismActActivity getData mAllDataList:" + mAllDataList.toString());
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                    }
                    setAdapter();
                } else {
                    xianlu_list.loadMoreComplete();
                    // An empty page ends paging: load-more stays disabled until the next refresh
                    // with rows turns it back on. Unlike the error paths, page is not stepped back
                    // here.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllDataList.addAll(superModel.getResult().getRows());
                        xianlu_list.getAdapter().notifyDataSetChanged();
                    } else {
                        xianlu_list.setLoadingMoreEnabled(false);
                        xianlu_list.setIsnomore(true);
                    }
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onError:" + response);
                try {
                    // The error body's "Message" field is shown as a toast. If the body isn't JSON
                    // or lacks that key, the JSONException is only printed, and the list state is
                    // still recovered below.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A refresh error leaves an empty list. A load-more error steps page back, so a
                // request for page 3 that fails returns the counter to 2 and the next load-more
                // asks for 3 again.
                if (isRefresh) {
                    xianlu_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    xianlu_list.loadMoreComplete();
                    TourismActActivity.this.page -= 1;
                }
            }

            @Override
            public void onFailure(ANError error) {
                // A request failure gets a generic toast and the same recovery as onError.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                if (isRefresh) {
                    xianlu_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    xianlu_list.loadMoreComplete();
                    TourismActActivity.this.page -= 1;
                }
            }
        });
    }

    /**
     * Builds a new adapter over the current mAllDataList on every call. Refreshes, errors and the
     * local sorts all use it.
     */
    private void setAdapter() {
        LvYouActAdapter lvYouXianLuAdapter = new LvYouActAdapter(mActivity, mAllDataList, onListItemCallBack);
        xianlu_list.setAdapter(lvYouXianLuAdapter);
    }

    /**
     * The row is looked up by position in mAllDataList, so that list must match what the adapter
     * displays.
     */
    private OnListItemCallBack onListItemCallBack = new OnListItemCallBack() {
        @Override
        public void onClick(Object mItem, int position) {
            startActivity(new Intent(mActivity, TourismActDetailsActivity.class)
                    .putExtra("id", mAllDataList.get(position).getId()));
        }
    };

    /**
     * Each sort control creates its popup once and reuses it afterwards. The item listener is
     * registered again through the static PopUtils setter on every tap, just before the popup is
     * shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_star:
                if (starSortPop == null) {
                    starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, ll_sort_star, tv_sort_star);
                }
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 0 selects "DESC"; any other position selects "ASC".
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }
                        // Only one ordering is active at a time, so the price label is reset. The
                        // order switches to "Score" and the list reloads from page 1 as a refresh.
                        tv_sort_price.setText("价格");
                        orderBy = ORDER_BY[1];
                        page = 1;
                        getData(page, true);
                    }
                });
                // The popup opens only when it isn't already showing, anchored below the control
                // and 10 pixels lower.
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
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }
                        // Mirrors the star branch: the star label is reset and the order switches
                        // to "SalePrice" before the reload from page 1.
                        tv_sort_star.setText("智能排序");
                        orderBy = ORDER_BY[2];
                        page = 1;
                        getData(page, true);
                    }
                });
                if (priceSortPop != null && !priceSortPop.isShowing()) {
                    priceSortPop.showAsDropDown(ll_sort_price, 0, 10);
                }
                break;
        }
    }

    /**
     * Sorts only the rows already loaded, by SalePrice, without a request. When num > 0 the
     * arguments are swapped (o2 against o1) for the reverse order; otherwise o1 is compared with
     * o2. The PopUtils.compare result is cast to int, and the adapter is rebuilt afterwards.
     * Nothing happens on a null or empty list.
     */
    private void priceSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<XianLuItemBean>() {
                @Override
                public int compare(XianLuItemBean o1, XianLuItemBean o2) {
                    return num > 0 ? (int) PopUtils.compare(o2.getSalePrice(), o1.getSalePrice()) : (int) PopUtils.compare(o1.getSalePrice(), o2.getSalePrice());
                }
            });
            setAdapter();
        }
    }

    /**
     * Works like priceSort, but compares getScore values; num > 0 again swaps the operands, and
     * the adapter is rebuilt only when the list has rows.
     */
    private void starSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<XianLuItemBean>() {
                @Override
                public int compare(XianLuItemBean o1, XianLuItemBean o2) {
                    return num > 0 ? (int) PopUtils.compare(o2.getScore(), o1.getScore()) : (int) PopUtils.compare(o1.getScore(), o2.getScore());
                }
            });
            setAdapter();
        }
    }
}
