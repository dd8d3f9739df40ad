/*
 * Shows a paged list of guides loaded from a remote endpoint, lets the user re-sort it by score or
 * price, and opens a detail screen for the tapped guide. onCreate builds the views and loads page
 * 1. Pull-to-refresh resets to page 1, while load-more advances the page counter and fetches the
 * next one. getData sends the page number, a page size of 10 and the current orderBy/sort values.
 * Its callback either replaces mAllDataList and rebuilds the adapter (refresh) or appends rows to
 * it (load more). When a request fails, completeLoad stops the spinner and rolls back a load-more
 * increment, so the same page is asked for again.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.ixriza.luanchuan.adapter.GuideListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.GuideBean;
import com.ixriza.luanchuan.bean.GuideItemBean;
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

public class ChooseGuideActivity extends BaseActivity implements XRecyclerView
        .LoadingListener, View.OnClickListener{

    /**
     * 1-based number of the last page requested; onLoadMore raises it before the request is sent,
     * and completeLoad lowers it again if that request fails.
     */
    private int page = 1;
    private OkHttpUtil okHttpUtil;
    /**
     * Rows currently shown. A refresh replaces it and a load-more appends to it, and the item
     * click handler reads it by adapter position.
     */
    private List<GuideItemBean> mAllDataList;
    private XRecyclerView choose_guide_list;
    private TextView tv_sort_star, tv_sort_price;
    private LinearLayout ll_sort_star, ll_sort_price;
    private PopupWindow starSortPop, priceSortPop;

    /**
     * The values here are sent verbatim as the orderBy and sort parameters. ORDER_BY[0] is the
     * default, ORDER_BY[1] is chosen by the star dropdown and ORDER_BY[2] by the price dropdown;
     * SORTS[0] goes with the first popup item and SORTS[1] with any other.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "SalePrice"};
    private final String[] SORTS = {"DESC", "ASC"};
    private String orderBy = ORDER_BY[0], sort = SORTS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_guide);
        initView();
        getData(1, true);
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("导游预约");
        okHttpUtil = new OkHttpUtil();
        choose_guide_list = (XRecyclerView)findViewById(R.id.choose_guide_list);

        tv_sort_star = (TextView) findViewById(R.id.tv_sort_star);
        tv_sort_price = (TextView) findViewById(R.id.tv_sort_price);
        ll_sort_star = (LinearLayout) findViewById(R.id.ll_sort_star);
        ll_sort_price = (LinearLayout) findViewById(R.id.ll_sort_price);

        ll_sort_star.setOnClickListener(this);
        ll_sort_price.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        choose_guide_list.setLayoutManager(layoutManager);

        choose_guide_list.setRefreshProgressStyle(22);
        choose_guide_list.setLoadingMoreProgressStyle(25);
        // Registers this activity so the list calls onRefresh on pull-down and onLoadMore when
        // scrolled to the end.
        choose_guide_list.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting here means the next load-more asks for page 2, not one past an older, deeper
        // position.
        page = 1;
        getData(1,true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. Example: with page at 2, a load-more asks for 3; if that
        // fails, completeLoad sets page back to 2, and the next scroll asks for 3 again.
        page+=1;
        getData(page,false);
    }

    /**
     * Handed to every adapter built in setAdapter. The position indexes mAllDataList, the same
     * list each adapter is built from, and the guide id is passed to the detail screen under the
     * "id" key.
     */
    private OnListItemCallBack onListItemCallBack = new OnListItemCallBack() {
        @Override
        public void onClick(Object mItem, int position) {
            startActivity(new Intent(mActivity, GuideDetailsActivity.class)
                    .putExtra("id",mAllDataList.get(position).getId()));
        }
    };

    /**
     * The page parameter shadows the field; callers pass either 1 or the field. isRefresh decides
     * between replacing and appending. The loading dialog shown here is dismissed in each of the
     * three callbacks.
     */
    private void getData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort", sort);

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseReservationServiceNewInfoAPI/LoadListApprovedNoSearch",
                parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onSuccess:" + response);

                // The TypeToken captures the generic type so Gson can build a SuperModel whose
                // result holds GuideBean rows.
                Type type = new TypeToken<SuperModel<GuideBean>>() {}.getType();
                SuperModel<GuideBean> superModel = new Gson().fromJson(response.toString(), type);
                Log.e("jhl", "sssss :" + superModel.getResult().getRows());
                if (isRefresh) {
                    mAllDataList = superModel.getResult().getRows();
                    choose_guide_list.refreshComplete();

                    // On an empty refresh a toast is shown and the adapter is rebuilt from an
                    // empty list, so no earlier rows stay on screen.
                    if (mAllDataList == null || mAllDataList.size() == 0) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                        setAdapter();
                    } else {
                        choose_guide_list.setVisibility(View.VISIBLE);
                        choose_guide_list.refreshComplete();
                        // A refresh turns load-more back on, because an earlier empty load-more
                        // page turned it off and set the no-more footer.
                        choose_guide_list.setIsnomore(false);
                        choose_guide_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    }
                } else {
                    choose_guide_list.loadMoreComplete();
                    // Rows are appended to the list the current adapter was built with, and the
                    // adapter is told to redraw instead of being rebuilt. An empty page is treated
                    // as the end of the data, so load-more is switched off; page keeps its
                    // increment because no further load-more can fire.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllDataList.addAll(superModel.getResult().getRows());
                        choose_guide_list.getAdapter().notifyDataSetChanged();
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
                // Stops whichever spinner is running and, for a load-more, undoes the page
                // increment.
                completeLoad(isRefresh);
                try {
                    // The error body is read as JSON with a Message field. If it cannot be parsed,
                    // the stack trace is printed and no toast appears.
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
                completeLoad(isRefresh);

                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * A new adapter is built on each call, so the list is redrawn from the first row of
     * mAllDataList.
     */
    private void setAdapter() {
        GuideListAdapter guideListAdapter = new GuideListAdapter(mActivity, mAllDataList,onListItemCallBack);
        choose_guide_list.setAdapter(guideListAdapter);
    }

    private void completeLoad(boolean isRefresh) {
        if (isRefresh) {
            choose_guide_list.refreshComplete();
        } else {
            choose_guide_list.loadMoreComplete();
            page -= 1;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_sort_star:
                // The popup is created on the first tap and reused after that; PopUtils is given
                // the anchor layout and the label to update.
                if (starSortPop == null) {
                    starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT,
                            ll_sort_star, tv_sort_star);
                }

                // The item listener is registered again on every tap before the popup is shown, so
                // the active handler belongs to the dropdown being opened.
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Item 0 selects descending and any other item ascending. The price label
                        // is then reset because only one criterion applies at a time, ordering
                        // switches to score, and the list reloads from page 1.
                        if (position == 0) {
                            sort = SORTS[0];
                        }else {
                            sort = SORTS[1];
                        }
                        tv_sort_price.setText("价格");
                        orderBy = ORDER_BY[1];

                        page=1;
                        getData(page,true);
                    }
                });

                // Shows the popup only when it is not already visible, 10 pixels below the anchor.
                if (starSortPop != null && !starSortPop.isShowing()){
                    starSortPop.showAsDropDown(ll_sort_star,0,10);
                }
                break;
            case R.id.ll_sort_price:
                if (priceSortPop == null) {
                    priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT,
                            ll_sort_price, tv_sort_price);
                }
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same as the star dropdown, but it resets the star label and orders by
                        // sale price before reloading page 1.
                        if (position == 0) {
                            sort = SORTS[0];
                        }else {
                            sort = SORTS[1];
                        }
                        tv_sort_star.setText("智能排序");
                        orderBy = ORDER_BY[2];

                        page=1;
                        getData(page,true);
                    }
                });


                if (priceSortPop != null && !priceSortPop.isShowing()){
                    priceSortPop.showAsDropDown(ll_sort_price,0,10);
                }

                break;
        }
    }

    /**
     * 按价格排序：num 大于 0 降序，否则升序
     */
    private void priceSort(final int num){
        // A null or empty list is left alone and the adapter is not rebuilt.
        if(mAllDataList == null || mAllDataList.size() <= 0){
            return;
        }
        // Sorts in place on the device. For num > 0 the arguments are swapped, which reverses the
        // order PopUtils.compare gives; afterwards the adapter is rebuilt so the list shows the
        // new order.
        Collections.sort(mAllDataList, new Comparator<GuideItemBean>() {
            @Override
            public int compare(GuideItemBean o1, GuideItemBean o2) {
                if(num > 0){//降序
                    return (int)PopUtils.compare(o2.getSalePrice(),o1.getSalePrice());
                }else{//升序排序
                    return (int)PopUtils.compare(o1.getSalePrice(),o2.getSalePrice());
                }
            }
        });
        setAdapter();
    }

    /**
     * 按评分排序：num 大于 0 降序，否则升序
     */
    private void starSort(final int num){
        // Same guard as priceSort: nothing is sorted and the adapter is untouched when there are
        // no rows.
        if(mAllDataList == null || mAllDataList.size() <= 0){
            return;
        }
        // Same scheme as priceSort, using score: a positive num swaps the compared values so the
        // order is reversed before the adapter is rebuilt.
        Collections.sort(mAllDataList, new Comparator<GuideItemBean>() {
            @Override
            public int compare(GuideItemBean o1, GuideItemBean o2) {
                if(num > 0){//降序
                    return (int)PopUtils.compare(o2.getScore(),o1.getScore());
                }else{//升序排序
                    return (int)PopUtils.compare(o1.getScore(),o2.getScore());
                }
            }
        });
        setAdapter();
    }
}
