/*
 * Shows a paged list of tourism line items from a remote API, ordered on the server by the orderBy
 * and sort fields that the three header buttons set. The first load and pull-to-refresh request
 * page 1 and replace mAllDataList. Load-more increments page and appends; if that request fails,
 * page is moved back so the next scroll asks for the same page again. Every successful page goes
 * through setAdapter, which creates the adapter once and afterwards hands it the current list. The
 * item click callback reads the id from mAllDataList by position, so that list must be the one the
 * adapter shows.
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
import com.ixriza.luanchuan.adapter.LvYouLineAdapter;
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

public class TourismXianLuActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    private XRecyclerView xianlu_list;
    /**
     * Starts as an empty list so appends work before any response arrives; each refresh response
     * replaces it with a new list object.
     */
    private List<XianLuItemBean> mAllDataList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    /**
     * Holds the last page requested: onLoadMore raises it before the request and finishLoading
     * lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Server column names sent as orderBy: index 0 is the default and the "all" button, index 1 is
     * set by the score popup, index 2 by the price popup.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "SalePrice",};
    /**
     * Sort direction sent with orderBy: popup position 0 picks index 0, any other position picks
     * index 1.
     */
    private final String[] SORTS = {"DESC", "ASC"};

    private String orderBy = ORDER_BY[0];
    private String sort = SORTS[0];
    private LinearLayout linear_all;
    private LinearLayout linear_zhi;
    private LinearLayout linear_money;
    private TextView txt_all;
    private TextView txt_zhi;
    private TextView txt_money;
    private PopupWindow starSortPop;
    private PopupWindow priceSortPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_xianlu);
        initView();
        // The first load is treated as a refresh, so its response replaces the list and creates
        // the adapter.
        getData(1, true);
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("旅游线路");

        okHttpUtil = new OkHttpUtil();
        xianlu_list = (XRecyclerView) findViewById(R.id.xianlu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        xianlu_list.setLayoutManager(layoutManager);
        xianlu_list.setRefreshProgressStyle(22);
        xianlu_list.setLoadingMoreProgressStyle(25);
        xianlu_list.setLoadingListener(this);
        linear_all = (LinearLayout) findViewById(R.id.linear_all);
        linear_all.setOnClickListener(this);
        linear_zhi = (LinearLayout) findViewById(R.id.linear_zhi);
        linear_zhi.setOnClickListener(this);
        linear_money = (LinearLayout) findViewById(R.id.linear_money);
        linear_money.setOnClickListener(this);

        txt_all = (TextView) findViewById(R.id.txt_all);
        txt_zhi = (TextView) findViewById(R.id.txt_zhi);
        txt_money = (TextView) findViewById(R.id.txt_money);
    }

    @Override
    public void onRefresh() {
        // Reset so the next load-more asks for page 2.
        page = 1;
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        // For example, if page goes from 2 to 3 and the request fails, finishLoading sets it back
        // to 2, so the next onLoadMore asks for 3 again.
        page++;
        getData(page, false);
    }

    //旅游线路
    private void getData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");

        // The current order is sent on every page, so pages appended after a sort change keep the
        // same server order as the refreshed first page.
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort", sort);

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicapp.example/dsjapi/BaseLineActivityNewInfoAPI/LoadLineListApprovedNoSearch", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onSuccess:" + response);
                Type type = new TypeToken<SuperModel<XianLuBean>>() {
                }.getType();
                // Parsed as SuperModel<XianLuBean>, whose result holds the rows of this page;
                // getResult is used without a null check.
                SuperModel<XianLuBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    mAllDataList = superModel.getResult().getRows();
                    // A response with no rows becomes an empty list, so later addAll calls and the
                    // adapter always get a non-null list.
                    if (mAllDataList == null) {
                        mAllDataList = new ArrayList<>();
                    }
                    xianlu_list.refreshComplete();

                    if (mAllDataList != null && mAllDataList.size() != 0) {
                        xianlu_list.setVisibility(View.VISIBLE);
                        xianlu_list.refreshComplete();
                        // Turns load-more back on, because an earlier empty load-more response may
                        // have turned it off.
                        xianlu_list.setIsnomore(false);
                        xianlu_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    } else {
                        // On an empty refresh the adapter is given the empty list and a toast
                        // appears.
                        setAdapter();
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } else {
                    xianlu_list.loadMoreComplete();
                    // An empty or missing row list on load-more is taken as the end of the data:
                    // load-more is turned off and the no-more footer is shown, while page keeps
                    // its raised value.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
                        xianlu_list.setLoadingMoreEnabled(false);
                        xianlu_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                // Stops the refresh or load-more spinner and, for a load-more, moves page back
                // one.
                finishLoading(isRefresh);
                Log.e("hhh", "TOURISM_LIST onError:" + response);

                try {
                    // The error body is read as JSON with a Message field; if it cannot be parsed,
                    // the exception is only printed and no toast appears.
                    String message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                finishLoading(isRefresh);
                Log.e("hhh", "TOURISM_LINE_LIST onFailure:" + error);

                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            xianlu_list.refreshComplete();
        } else {
            xianlu_list.loadMoreComplete();
            page--;
        }
    }

    /**
     * Created lazily on the first setAdapter call and reused after that.
     */
    LvYouLineAdapter lvYouXianLuAdapter;

    /**
     * The first call binds a new adapter that holds mAllDataList. Later calls pass the current
     * list through setDataChanged, which matters because a refresh replaces the list object.
     */
    private void setAdapter() {
        if (lvYouXianLuAdapter == null) {
            lvYouXianLuAdapter = new LvYouLineAdapter(mActivity, mAllDataList, onListItemCallBack);
            xianlu_list.setAdapter(lvYouXianLuAdapter);
        } else {
            lvYouXianLuAdapter.setDataChanged(mAllDataList);
        }
    }

    private OnListItemCallBack onListItemCallBack = new OnListItemCallBack() {
        @Override
        public void onClick(Object mItem, int position) {
            // The id comes from mAllDataList at the clicked position, not from mItem.
            startActivity(new Intent(mActivity, TourismLineDetailsActivity.class).putExtra("id", mAllDataList.get(position).getId()));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_all:
                // Goes back to the default order (CreateTime, DESC), resets the labels of the
                // other two buttons, and refetches from page 1. The assignment page = 1 resets the
                // field and passes 1 in one step.
                orderBy = ORDER_BY[0];
                sort = SORTS[0];
                txt_zhi.setText("智能排序");
                txt_money.setText("价格");
                getData(page = 1, true);
                break;
            case R.id.linear_zhi:

                if (starSortPop == null) {
                    // The popup is built on the first tap and reused; the header view and its
                    // label are passed to PopUtils with the score options.
                    starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, linear_zhi, txt_zhi);
                }
                // The item listener is registered again on each tap of this header, so a pick in
                // this popup sets the score order.
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }
                        // The price label is reset because only one server order is active at a
                        // time.
                        txt_money.setText("价格");
                        orderBy = ORDER_BY[1];
                        getData(page = 1, true);
                    }
                });
                // Shown 10 pixels below the header, and only when it is not already showing.
                if (starSortPop != null && !starSortPop.isShowing()) {
                    starSortPop.showAsDropDown(linear_zhi, 0, 10);
                }

                break;
            case R.id.linear_money:

                if (priceSortPop == null) {
                    priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT, linear_money, txt_money);
                }
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }
                        txt_zhi.setText("智能排序");
                        // Price order replaces any score order. Position 0 gives DESC; for
                        // example, position 1 sends SalePrice with ASC.
                        orderBy = ORDER_BY[2];
                        getData(page = 1, true);
                    }
                });
                if (priceSortPop != null && !priceSortPop.isShowing()) {
                    priceSortPop.showAsDropDown(linear_money, 0, 10);
                }
                break;
        }
    }


    /**
     * Sorts the rows already loaded by price on the client, then pushes the list to the adapter. A
     * num greater than 0 swaps the arguments passed to PopUtils.compare, which reverses the order
     * that num <= 0 gives; the result is cast to int.
     */
    private void priceSort(final int num) {

        //按价格对列表进行本地排序
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<XianLuItemBean>() {
                @Override
                public int compare(XianLuItemBean o1, XianLuItemBean o2) {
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
     * Same as priceSort but by score: it reorders mAllDataList in place and refreshes the adapter
     * only when the list has rows.
     */
    private void starSort(final int num) {
        //按评分对列表进行本地排序
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<XianLuItemBean>() {
                @Override
                public int compare(XianLuItemBean o1, XianLuItemBean o2) {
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
