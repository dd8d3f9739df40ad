/*
 * Shows the signed-in user's orders in a pull-to-refresh list, ten per page, and carries out the
 * action each row's button asks for. A refresh replaces the list from page 1, a load-more appends
 * the next page, and a failed load-more steps the page counter back. The adapter reports row
 * actions through mOnBillItemStatusCallBack, which opens the pay or refund screen, asks before
 * cancelling, or confirms receipt. A delete_success event and a confirmed receipt both reload from
 * page 1; the fragment joins EventBus in initView and leaves it in onDestroy.
 */
package com.ixriza.luanchuan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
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
import com.ixriza.luanchuan.http.BillHttpUtils;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 全部订单: the first tab of UserBillActivity. It loads the user's orders of every state (no
 * "state" parameter) and answers each row's buttons as the state tabs do.
 */
public class BillQuanBuFramgne extends BaseFragment implements XRecyclerView.LoadingListener {
    private View view;
    /**
     * The rows on screen, handed to the adapter: a refresh replaces them and each load-more page
     * adds to them.
     */
    private List<OrderShopBean> mAllBillList = new ArrayList<>();
    private XRecyclerView bill_all_list;
    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    /**
     * The last page requested: onLoadMore raises it before fetching, a refresh resets it to 1, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Made on the first non-empty load; after that it only receives new lists through
     * setDataChanged.
     */
    private AllBillListAdapter allBillListAdapter;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_bill_quanbu, null);
        initMyView();
        // The first page is requested as a refresh, which also resets page to 1.
        getData(1, true);
        EventBus.getDefault().register(this);
        return view;
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        // getData sends this user's id, so a user must already be cached when the tab is built.
        userInfo = AccountUtils.getUserByCache(mActivity);

        bill_all_list = (XRecyclerView) view.findViewById(R.id.bill_all_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bill_all_list.setLayoutManager(layoutManager);
        bill_all_list.setRefreshProgressStyle(22);
        bill_all_list.setLoadingMoreProgressStyle(25);
        bill_all_list.setLoadingListener(this);
    }

    /**
     * Loading starts in initView, so nothing is needed here.
     */
    @Override
    public void initData() {

    }

    /**
     * POSTING runs this on whichever thread posts the event; only delete_success is handled, by
     * reloading from page 1, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMoonEvent(MessageEventBus messageEvent) {
        switch (messageEvent.getMessage()) {
            case "delete_success":
                Log.e("ttt", "BillQuanBuFramgne onMoonEvent delete_success");
                getData(1, true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request and onLoadFailed undoes it. After pages 1 and 2, a
        // failed fetch of page 3 leaves page at 2, and the next scroll asks for 3 again.
        page++;
        getData(page, false);
    }

    /**
     * The page argument shadows the field and is what gets sent; with isRefresh the field is also
     * reset to 1, so later load-mores continue from there.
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
        // Ten orders per page; the page sent is the argument, not the field.
        parameterMap.put("rows", "10");
        Log.e("jhl", "QuanBu pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelshop.example/dsjapi/BaseOrderInfoAPI/LoadByApp",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "quanbu onSuccess:" + response);
                        Type type = new TypeToken<SuperModel<OrderObjectBean>>() {
                        }.getType();
                        SuperModel<OrderObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                        // A refresh replaces the whole list; a non-empty first page turns
                        // load-more back on, which an earlier empty page may have switched off.
                        if (isRefresh) {
                            mAllBillList = superModel.getResult().getRows();
                            bill_all_list.refreshComplete();
                            if (mAllBillList != null && mAllBillList.size() != 0) {
                                bill_all_list.setVisibility(View.VISIBLE);
                                bill_all_list.setIsnomore(false);
                                bill_all_list.setLoadingMoreEnabled(true);
                                setAdapter();
                            } else if (allBillListAdapter != null) {
                                mAllBillList = new ArrayList<>();
                                allBillListAdapter.setDataChanged(mAllBillList);
                            }
                        } else {
                            bill_all_list.loadMoreComplete();
                            // A load-more page is appended. An empty or missing page means there
                            // is nothing further, so load-more is switched off and the end marker
                            // shown until a refresh turns it back on.
                            if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                                mAllBillList.addAll(superModel.getResult().getRows());
                                setAdapter();
                            } else {
                                bill_all_list.setLoadingMoreEnabled(false);
                                bill_all_list.setIsnomore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "quanbu onError:" + response);
                        // Both error paths only stop the list's spinner and, for load-more,
                        // restore the page counter; the user sees no message.
                        onLoadFailed(isRefresh);
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "quanbu onFailure:" + error);
                        onLoadFailed(isRefresh);
                    }
                });
    }

    private void onLoadFailed(boolean isRefresh) {
        if (isRefresh) {
            bill_all_list.refreshComplete();
        } else {
            bill_all_list.loadMoreComplete();
            page--;
        }
    }

    private void setAdapter() {
        // The first non-empty data creates the adapter with the action callback; later calls pass
        // the current list to setDataChanged.
        if (allBillListAdapter == null) {
            allBillListAdapter = new AllBillListAdapter(mActivity, mAllBillList, mOnBillItemStatusCallBack);
            bill_all_list.setAdapter(allBillListAdapter);
        } else {
            allBillListAdapter.setDataChanged(mAllBillList);
        }
    }

    /**
     * Asks before cancelling: the confirm button passes the order id to
     * BillHttpUtils.BillItemDelter and closes the dialog. The list is reloaded only when a
     * delete_success event arrives.
     */
    private void showBeSureDeleteDialog(final String itemId) {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        // Outside taps do not close it; only the two buttons or the back key do.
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
     * 确认收货
     */
    private void receive(String id) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        // The outcome is read in onError: if the body's Status is true, its Message is shown and
        // the list reloads from page 1. A body that cannot be parsed is only logged, and onSuccess
        // only logs.
        okHttpUtil.GetMD5("http://www.travelshop.example/dsjapi/BaseOrderInfoAPI/RecipientByApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "receive onSuccess--->>" + response);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "receive onError--->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getBoolean("Status")) {
                        MyToast.showToast(mActivity, jsonObject.getString("Message"), Toast.LENGTH_SHORT);
                        getData(1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "receive onFailure--->>" + error);
            }
        });
    }

    /**
     * 订单操作的回调: every action the adapter reports, whatever the row's state.
     */
    private OnBillItemStatusCallBack mOnBillItemStatusCallBack = new OnBillItemStatusCallBack() {
        @Override
        public void onClick(OrderShopBean billItem, String status, String type) {
            Log.e("jhl", "OnBillItemStatusCallBack status " + status + "  type :" + type);
            // type names the button pressed; status is only logged, and an unknown type does
            // nothing.
            switch (type) {
                case "quxiaodingdan"://取消订单
                    showBeSureDeleteDialog(billItem.getShopOrderId());
                    break;
                case "lijifukuan"://立即付款
                    Intent payIntent = new Intent(mActivity, SelectPayActivity.class);
                    payIntent.putExtra("body", billItem.getShopName());
                    payIntent.putExtra("money", String.valueOf(billItem.getOrderMoney()));
                    // Payment is keyed by ShopOrderNo, whereas cancel and receipt send
                    // ShopOrderId; money is OrderMoney as text.
                    payIntent.putExtra("OrderId", billItem.getShopOrderNo());
                    startActivity(payIntent);
                    break;
                case "shenqingtuikuan"://申请退款
                // The three refund-style buttons share one screen and pass the whole order as
                // itemMsg, which requires OrderShopBean to be Serializable or Parcelable.
                case "shenqingtuidan"://申请退单
                case "shenqingtuihuan"://申请退换
                    Intent refundIntent = new Intent();
                    refundIntent.putExtra("itemMsg", billItem);
                    refundIntent.setClass(mActivity, ApplyRefundActivity.class);
                    startActivity(refundIntent);
                    break;
                case "tixiangfahuo"://提醒发货
                    // Only a toast; no request is sent.
                    MyToast.showToast(mActivity, "提醒发货", Toast.LENGTH_SHORT);
                    break;
                case "querenshouhuo"://确认收货
                    receive(billItem.getShopOrderId());
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
