/*
 * Shows the current user's orders with state "2" as a paged pull-to-refresh list, and lets the
 * user confirm receipt of an item or start a refund for it. initView builds the list, loads page 1
 * and registers on the EventBus. Pull-to-refresh, load-more and a "delete_success" event all go
 * through getData, which requests ten rows and either replaces or appends to mAllBillList before
 * setAdapter hands the list to the adapter. The page field is shared between onLoadMore, getData
 * and onLoadFailed. Item actions come back through mOnBillItemStatusCallBack, and confirming
 * receipt goes through receive.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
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
import com.ixriza.luanchuan.adapter.AllBillListAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.OrderObjectBean;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.callback.OnBillItemStatusCallBack;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DaiShouHuoFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    View view;

    private AllBillListAdapter allBillListAdapter;
    private XRecyclerView bill_daifukuan_list;
    /**
     * A refresh replaces this reference and a load-more appends to it. Because of that, setAdapter
     * must pass the current reference to the adapter on every call.
     */
    private List<OrderShopBean> mAllBillList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    /**
     * Holds the last page asked for by load-more. A refresh resets it to 1, and a failed load-more
     * rolls it back. For example, after the first load, onLoadMore sets it to 2; if that request
     * fails it returns to 1, so the next onLoadMore asks for page 2 again.
     */
    private int page = 1;


    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_daishouhuo, null);
        initMyView();
        // Loads page 1 as a refresh, which also resets the page counter before any load-more can
        // run.
        getData(1,true);
        // Paired with the unregister in onDestroyView, so every view creation must reach that
        // teardown before initView runs again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, so a later "delete_success" event no longer calls getData
        // against a destroyed list.
        EventBus.getDefault().unregister(this);
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        // Read once from the cache. getData reads its id on every request, so a cached user must
        // exist when this fragment is opened.
        userInfo = AccountUtils.getUserByCache(mActivity);
        bill_daifukuan_list = (XRecyclerView) view.findViewById(R.id.bill_daifukuan_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bill_daifukuan_list.setLayoutManager(layoutManager);

        bill_daifukuan_list.setRefreshProgressStyle(22);
        bill_daifukuan_list.setLoadingMoreProgressStyle(25);

        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        bill_daifukuan_list.setLoadingListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getData asks for the next page. onLoadFailed undoes it
        // if that request fails.
        page++;
        getData(page,false);
    }

    /**
     * Handed to the adapter. Only status "2" is acted on: type "shenqingtuidan" opens
     * ApplyRefundActivity with the item as the "itemMsg" extra, and "querenshouhuo" confirms
     * receipt by shop order id. Any other status or type does nothing.
     */
    private OnBillItemStatusCallBack mOnBillItemStatusCallBack = new OnBillItemStatusCallBack() {
        @Override
        public void onClick(OrderShopBean billItem, String status, String type) {
            Log.e("jhl", "OnBillItemStatusCallBack status " + status + "  type :" + type);
            switch (status) {
                case "2":
                    if ("shenqingtuidan".equals(type)) {
                        Intent intent = new Intent();
                        intent.putExtra("itemMsg", billItem);
                        intent.setClass(mActivity, ApplyRefundActivity.class);
                        startActivity(intent);
                    } else if ("querenshouhuo".equals(type)) {
                        receive(billItem.getShopOrderId());
                    }
                    break;
            }
        }
    };

    /**
     * POSTING runs this handler on whatever thread posted the event. Only "delete_success" is
     * handled, and it reloads page 1; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMoonEvent(MessageEventBus messageEvent) {
        switch (messageEvent.getMessage()) {
            case "delete_success":
                Log.e("ttt", "DaiShouHuoFragment onMoonEvent delete_success");
                getData(1, true);
                break;
        }
    }

    /**
     * 加载数据
     *
     * @param page      分页参数
     * @param isRefresh 是否刷新
     */
    private void getData(int page, final boolean isRefresh) {
        // Only the field is reset here; the page sent to the server is the parameter. onRefresh
        // passes 1 for both.
        if (isRefresh) {
            this.page = 1;
        }
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userOrMerchantId", userInfo.getId());
        parameterMap.put("type", "user");
        parameterMap.put("page", page + "");
        // Fixed filter: this user's orders (type "user") in state "2", ten rows per page.
        parameterMap.put("state", "2");
        parameterMap.put("rows", "10");
        Log.e("jhl", "DaiShouHuo pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/BaseOrderInfoAPI/LoadByApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "daishouhuo onSuccess:" + response);
                Type type = new TypeToken<SuperModel<OrderObjectBean>>() {
                }.getType();
                SuperModel<OrderObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    // A refresh replaces the whole list. Null rows become an empty list so that a
                    // later addAll still works.
                    mAllBillList = superModel.getResult().getRows();
                    if (mAllBillList == null) {
                        mAllBillList = new ArrayList<>();
                    }
                    bill_daifukuan_list.refreshComplete();
                    // An empty first page still goes to the adapter so that old rows are cleared.
                    // It returns without touching the load-more flags, so any earlier "no more"
                    // state stays in place.
                    if (mAllBillList == null || mAllBillList.size() == 0) {//没有数据
                        setAdapter();
                        return;
                    } else {
                        bill_daifukuan_list.setVisibility(View.VISIBLE);
                        bill_daifukuan_list.refreshComplete();
                        // Clears an earlier "no more" mark and re-enables load-more, since a
                        // refresh starts the paging over.
                        bill_daifukuan_list.setIsnomore(false);
                        bill_daifukuan_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    }
                } else {
                    // Non-empty rows are appended. An empty page turns load-more off and shows "no
                    // more", and page is not rolled back in that case.
                    bill_daifukuan_list.loadMoreComplete();
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllBillList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
                        bill_daifukuan_list.setLoadingMoreEnabled(false);
                        bill_daifukuan_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "daishouhuo onError:" + response);
                onLoadFailed(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "daishouhuo onFailure:" + error);
                onLoadFailed(isRefresh);
            }
        });
    }

    /**
     * Stops whichever indicator was running. For a load-more it also decrements page: for example,
     * a failed page 3 leaves page at 2, so the next onLoadMore requests 3 again.
     */
    private void onLoadFailed(boolean isRefresh) {
        if (isRefresh) {
            bill_daifukuan_list.refreshComplete();
        } else {
            bill_daifukuan_list.loadMoreComplete();
            page--;
        }
    }

    /**
     * 设置适配器
     *
     */
    private void setAdapter() {
        // The adapter is created once with the list and the item callback. Later calls pass in the
        // current list, because a refresh swaps the reference.
        if (allBillListAdapter == null) {
            allBillListAdapter = new AllBillListAdapter(mActivity, mAllBillList, mOnBillItemStatusCallBack);
            bill_daifukuan_list.setAdapter(allBillListAdapter);
        } else {
            allBillListAdapter.setDataChanged(mAllBillList);
        }
    }

    /**
     * Confirms receipt of one order by id. A response delivered to onSuccess is only logged. A
     * response delivered to onError is parsed, and when its Status is true the Message is shown
     * and page 1 reloads. Parse errors are printed and otherwise ignored.
     */
    private void receive(String id) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        okHttpUtil.GetMD5("http://www.travel-mall.example/dsjapi/BaseOrderInfoAPI/RecipientByApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "onSuccess--->>" + response);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "onError--->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean Status = jsonObject.getBoolean("Status");
                    String Message = jsonObject.getString("Message");
                    if (Status) {
                        MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                        getData(1, true);//刷新
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "onFailure--->>" + error);
            }
        });
    }
}
