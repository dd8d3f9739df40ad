/*
 * Lists the current user's orders with state 1, ten per page, in a pull-to-refresh XRecyclerView
 * backed by AwaitUseAdapter, and routes row actions to a cancel dialog or the payment screen.
 * Setup in initView inflates the layout, configures the list, requests page 1 and subscribes to
 * events. getData serves refresh, load-more and delete_success alike, and its callback replaces or
 * extends mAllBillList before pushing it to the adapter via setAdapter. The shared page counter is
 * reset on refresh, raised on load-more and rolled back by finishLoadOnError when a load-more
 * fails.
 */
package com.ixriza.luanchuan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AwaitUseAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.OrderObjectBean;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.callback.OnBillItemStatusCallBack;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.BillHttpUtils;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the list's LoadingListener so that the two gestures reach onRefresh and onLoadMore
 * once initMyView sets it.
 */
public class DaiShiYongFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    private View view;
    /**
     * 商户订单列表
     */
    private List<OrderShopBean> mAllBillList = new ArrayList<>();
    private XRecyclerView bill_daifukuan_list;
    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    /**
     * Page most recently requested: refresh resets it to 1, onLoadMore raises it, and
     * finishLoadOnError lowers it after a failed load-more.
     */
    private int page = 1;
    /**
     * Null until setAdapter first runs; that call creates it, and later calls reuse it.
     */
    private AwaitUseAdapter allBillListAdapter;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_daishiyong, null);
        // Sets userInfo, okHttpUtil and the list view, all of which getData and its callback need,
        // so it has to run first.
        initMyView();
        getData(1, true);
        // Events are received only between this call and the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown stops delete_success events from reaching getData
        // once the view is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        userInfo = AccountUtils.getUserByCache(mActivity);

        bill_daifukuan_list = (XRecyclerView) view.findViewById(R.id.bill_daifukuan_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bill_daifukuan_list.setLayoutManager(layoutManager);
        bill_daifukuan_list.setRefreshProgressStyle(22);
        bill_daifukuan_list.setLoadingMoreProgressStyle(25);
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
        // Raised before sending so the following page is requested. If it fails, finishLoadOnError
        // restores the old number: at page 4 a scroll asks for 5, a failure returns page to 4, and
        // the next scroll asks for 5 again.
        page++;
        getData(page, false);
    }

    /**
     * The parameter is what goes into the request, not the field it shadows. The field is touched
     * only when isRefresh resets it to 1.
     */
    private void getData(int page, final boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        }
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("userOrMerchantId", userInfo.getId());
        parameterMap.put("type", "user");
        parameterMap.put("page", "" + page);
        // State 1 selects this fragment's orders, and rows sets ten per page.
        parameterMap.put("state", "1");
        parameterMap.put("rows", "10");
        Log.e("jhl", "DaiShiYong pppp :" + parameterMap.toString());
        // The progress dialog shown above is closed at the start of every callback, whatever the
        // outcome.
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelshop.example/dsjapi/BaseOrderInfoAPI/GetBaseOrderInfo",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "DaiShiYong onSuccess:" + response);
                        Type type = new TypeToken<SuperModel<OrderObjectBean>>() {
                        }.getType();
                        SuperModel<OrderObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                        if (isRefresh) {
                            // Refresh replaces the list object outright. A null rows value is
                            // turned into an empty list right away, so everything after, including
                            // setAdapter and later addAll calls, sees a non-null list.
                            mAllBillList = superModel.getResult().getRows();
                            if (mAllBillList == null) {
                                mAllBillList = new ArrayList<>();
                            }
                            bill_daifukuan_list.refreshComplete();
                            // With an empty first page the load-more flags keep their previous
                            // values. A non-empty one re-enables load-more and clears any no-more
                            // state.
                            if (mAllBillList == null || mAllBillList.size() == 0) {
                                setAdapter();
                            } else {
                                bill_daifukuan_list.setVisibility(View.VISIBLE);
                                bill_daifukuan_list.refreshComplete();
                                bill_daifukuan_list.setIsnomore(false);
                                bill_daifukuan_list.setLoadingMoreEnabled(true);
                                setAdapter();
                            }
                        } else {
                            bill_daifukuan_list.loadMoreComplete();
                            // Rows from a further page are added to the current list. An empty
                            // page ends paging by disabling load-more and showing the no-more
                            // state; page stays at the empty page's number.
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
                        finishLoadOnError(isRefresh);
                        Log.e("jhl", "DaiShiYong onError:" + response);
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        finishLoadOnError(isRefresh);
                        Log.e("jhl", "DaiShiYong onFailure:" + error);
                    }
                });
    }


    /**
     * Ends the refresh or load-more spinner. It rolls page back only for load-more, since a
     * refresh already set it to 1.
     */
    private void finishLoadOnError(boolean isRefresh) {
        if (isRefresh) {
            bill_daifukuan_list.refreshComplete();
        } else {
            bill_daifukuan_list.loadMoreComplete();
            page--;
        }
    }

    /**
     * Confirmation dialog that ignores taps outside it. Its cancel button just closes it, and its
     * confirm button sends itemId to BillItemDelter before closing.
     */
    private void showBeSureDeleteDialog(final String itemId) {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity,
                R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);
        tips_content.setText("确认取消该订单吗？");
        guadan_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        guadan_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BillHttpUtils.getInstance(mActivity).BillItemDelter(itemId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 订单条目点击
     */
    private OnBillItemStatusCallBack mOnBillItemStatusCallBack = new OnBillItemStatusCallBack() {
        // Acts only when status is "0", and only for the two types checked below; everything else
        // is ignored.
        @Override
        public void onClick(OrderShopBean billItem, String status, String type) {
            Log.e("jhl", "OnBillItemStatusCallBack status " + status + "  type :" + type);
            switch (status) {
                case "0":
                    if ("quxiaodingdan".equals(type)) {
                        // The dialog gets the shop order id, while the payment screen below
                        // receives the shop order number instead.
                        showBeSureDeleteDialog(billItem.getShopOrderId());
                    } else if ("lijifukuan".equals(type)) {
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", billItem.getShopName());
                        // The money extra is always text, because String.valueOf converts the
                        // order amount.
                        intent.putExtra("money", String.valueOf(billItem.getOrderMoney()));
                        intent.putExtra("OrderId", billItem.getShopOrderNo());
                        startActivity(intent);
                    }
                    break;
            }

        }
    };

    /**
     * POSTING runs this on the posting thread. A delete_success message triggers a full reload
     * from page 1; other messages fall through the switch unhandled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMoonEvent(MessageEventBus messageEvent) {
        switch (messageEvent.getMessage()) {
            case "delete_success": {
                Log.e("ttt", "DaiShiYongFragment onMoonEvent delete_success");
                getData(1, true);
                break;
            }
        }
    }

    /**
     * Builds the AwaitUseAdapter once, with the list and the item callback. After that it passes
     * the adapter the current mAllBillList, which a refresh may have replaced.
     */
    private void setAdapter() {
        if (allBillListAdapter == null) {
            allBillListAdapter = new AwaitUseAdapter(mActivity, mAllBillList, mOnBillItemStatusCallBack);
            bill_daifukuan_list.setAdapter(allBillListAdapter);
        } else {
            allBillListAdapter.setDataChanged(mAllBillList);
        }
    }
}
