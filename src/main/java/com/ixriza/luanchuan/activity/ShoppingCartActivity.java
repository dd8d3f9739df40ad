/*
 * Shows the signed-in user's cart as a paged pull-to-refresh list with a running total of the
 * checked rows, and sends those rows either to CartPayActivity or to a delete request, depending
 * on edit mode. onCreate builds the views and loads page 1. XRecyclerView's refresh and load-more
 * callbacks call getData, whose success handler replaces or appends to mAllBillList and hands it
 * to the adapter through setAdapter. The adapter reports row checks back through
 * setOnIsCheckedListener and setOnUnCheckedListener, which move mTempTotalMoney and the select-all
 * box. The action-bar right text switches the bottom button between checkout and delete, and a
 * confirmed delete reloads the list through onRefresh.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ShoppingCartListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.BillBean;
import com.ixriza.luanchuan.bean.BillResponseBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener, ShoppingCartListAdapter.OnCheckedListener {
    /**
     * Backing list for the adapter: replaced on refresh, appended on load-more, and scanned for
     * checked rows by checkout, delete and setTotalMoney.
     */
    private List<BillBean> mAllBillList = new ArrayList<>();
    private ShoppingCartListAdapter allBillListAdapter;
    private XRecyclerView shopping_cart_list;
    private TextView shopping_tv_totalmoney;
    private CheckBox checkBox;
    private LinearLayout btn_select_all;
    private Button btn_jiesuan;
    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    /**
     * Last page requested; onLoadMore raises it before the request and finishLoading lowers it
     * again when that load fails, so the next load-more asks for the same page.
     */
    private int page = 1;
    private int flag = 0 ;//判断是否点击 编辑
    /**
     * Running sum of money times quantity for checked rows; refresh, select-all and edit toggles
     * reset it to zero before recomputing. Checking a row with money 12.5 and quantity 2 adds
     * 25.0.
     */
    private double mTempTotalMoney = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);
        // initView must run before getData, which reads userInfo and okHttpUtil set there.
        initView();
        getData(1, true);
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("购物车");
        actionBarView.setRightText("编辑");
        actionBarView.tv_right.setOnClickListener(this);
        okHttpUtil = new OkHttpUtil();
        // getData calls getId on this cached user for every request.
        userInfo = AccountUtils.getUserByCache(mActivity);
        shopping_cart_list = (XRecyclerView) findViewById(R.id.shopping_cart_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopping_cart_list.setLayoutManager(layoutManager);
        shopping_cart_list.setRefreshProgressStyle(22);
        shopping_cart_list.setLoadingMoreProgressStyle(25);
        shopping_cart_list.setLoadingListener(this);
        shopping_tv_totalmoney = (TextView) findViewById(R.id.shopping_tv_totalmoney);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        btn_select_all = (LinearLayout) findViewById(R.id.btn_select_all);
        btn_select_all.setOnClickListener(this);
        btn_jiesuan = (Button) findViewById(R.id.btn_jiesuan);
        // The label doubles as mode state: onClick compares it with "删除" to pick delete over
        // checkout.
        btn_jiesuan.setText("结算");
        btn_jiesuan.setOnClickListener(this);

    }

    @Override
    public void onRefresh() {
        // The running total and select-all box are cleared because the rows they were built from
        // are about to be replaced.
        page = 1;
        mTempTotalMoney = 0.00;
        shopping_tv_totalmoney.setText("¥0.0");
        checkBox.setChecked(false);
        getData(1, true);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(page, false);
    }

    /**
     * This page parameter shadows the field; onRefresh resets the field to 1 and sends 1.
     */
    private void getData(int page, final boolean isRefresh) {
        // Each of the three callbacks below dismisses this dialog.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserId", userInfo.getId());
        parameterMap.put("ShoppingCart", "购物车");
        parameterMap.put("page", page + "");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://shop.example/dsjapi/BaseOrderInfoAPI/GetByUserIdAndShoppingCartApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCartActivity onSuccess:" + response);
                Type type = new TypeToken<SuperModel<BillResponseBean>>() {
                }.getType();
                // Gson reads the response text as SuperModel<BillResponseBean>; the rows come from
                // getResult().getRows().
                SuperModel<BillResponseBean> superModel = new Gson().fromJson(response.toString(), type);
                if (isRefresh) {
                    // A null rows field becomes an empty list, so later addAll calls and loops
                    // over mAllBillList don't hit null.
                    mAllBillList = superModel.getResult().getRows();
                    if (mAllBillList == null) {
                        mAllBillList = new ArrayList<>();
                    }
                    shopping_cart_list.refreshComplete();
                    // An empty first page still calls setAdapter, so the adapter drops rows from
                    // an earlier load.
                    if (mAllBillList == null || mAllBillList.size() == 0) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        setAdapter();
                    } else {
                        shopping_cart_list.setVisibility(View.VISIBLE);
                        shopping_cart_list.refreshComplete();
                        shopping_cart_list.setIsnomore(false);
                        // After a successful refresh, loading more is switched on; an empty later
                        // page switches it off and marks the list as having no more.
                        shopping_cart_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    }
                } else {
                    shopping_cart_list.loadMoreComplete();
                    // A non-empty later page is appended to the existing rows and the adapter is
                    // given the grown list.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllBillList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
                        shopping_cart_list.setLoadingMoreEnabled(false);
                        shopping_cart_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCartActivity onError:" + response);
                // onError and onFailure only close the pending refresh or load-more through
                // finishLoading.
                finishLoading(isRefresh);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCartActivity onFailure:" + error);
                finishLoading(isRefresh);
            }
        });
    }

    /**
     * For a load-more this also steps page back by one; a refresh needs no rollback because
     * onRefresh already set page to 1.
     */
    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            shopping_cart_list.refreshComplete();
        } else {
            shopping_cart_list.loadMoreComplete();
            page--;
        }
    }

    /**
     * The adapter is created and attached once; later calls pass it the current list through
     * setDataChanged. The check listener is set again on each call.
     */
    private void setAdapter() {
        if (allBillListAdapter == null) {
            allBillListAdapter = new ShoppingCartListAdapter(mActivity, mAllBillList);
            shopping_cart_list.setAdapter(allBillListAdapter);
        } else {
            allBillListAdapter.setDataChanged(mAllBillList);
        }
        allBillListAdapter.setOnCheckedListener(this);
    }

    /**
     * Walks every row on top of the current mTempTotalMoney, adding money times quantity for
     * checked rows and subtracting it for unchecked ones, so callers zero the total first. With
     * the select-all box checked the sum is shown with at least two fraction digits, e.g. rows
     * 10×1 and 5×3 give 25 shown as "25.00"; otherwise the total resets to zero.
     */
    private void setTotalMoney() {
        // NumberFormat.getInstance uses the default locale, so large totals can contain grouping
        // separators; checkout strips commas before comparing.
        NumberFormat nbf = NumberFormat.getInstance();
        nbf.setMinimumFractionDigits(2);
        List<BillBean> beanList = mAllBillList;
        List<BillBean> temp = new ArrayList<>();
        for (BillBean billBean : beanList) {
            if(billBean.isChecked()){
                mTempTotalMoney += (billBean.getMoney() * billBean.getCommodityNum());
            }else{
                mTempTotalMoney -= (billBean.getMoney() * billBean.getCommodityNum());
            }
        }
        if(checkBox.isChecked()){
            shopping_tv_totalmoney.setText("¥" + nbf.format(mTempTotalMoney));
        }else{
            mTempTotalMoney = 0.00;
            shopping_tv_totalmoney.setText("¥0.0");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Select-all zeroes the total, flips the box, applies that state to every row through
            // the adapter, then recomputes.
            case R.id.btn_select_all:
                if (allBillListAdapter != null) {
                    mTempTotalMoney = 0.00;
                    checkBox.setChecked(!checkBox.isChecked());
                    allBillListAdapter.selectAll(checkBox.isChecked());
                    setTotalMoney();

                }
                break;
            case R.id.btn_jiesuan:
                // Delete mode gathers the ids of checked rows; with none a toast is shown,
                // otherwise a confirmation dialog.
                if(btn_jiesuan.getText().toString().equals("删除")){
                    List<String> ids = new ArrayList<>();
                    for (BillBean billBean : mAllBillList) {
                        if(billBean.isChecked()){
                            ids.add(billBean.getId());
                        }
                    }
                    if(ids.isEmpty()){
                        MyToast.showToast(mActivity, "请选择要删除的商品", Toast.LENGTH_SHORT);
                    }else{
                        showBeSureDeleteDialog(ids);
                    }
                }else{
                    // Checkout is gated on the displayed total, not on the checked rows. The "¥"
                    // sign and grouping commas are stripped, so "¥1,234.50" becomes "1234.50"; an
                    // empty string, "0.0", "0.00" or "-0.00" means nothing is selected.
                    String payMoney = shopping_tv_totalmoney.getText().toString().replace("¥" , "").replace("," , "");
                    if(payMoney.isEmpty() || payMoney.equals("0.0") || payMoney.equals("0.00") || payMoney.equals("-0.00")){
                        MyToast.showToast(mActivity, "请选择要结算的物品", Toast.LENGTH_SHORT);
                    }else{
                        // The checked rows go to CartPayActivity as one list under the key "bils";
                        // ArrayList itself is Serializable, which the cast needs.
                        List<BillBean> bills = new ArrayList<>();
                        for (BillBean billBean : mAllBillList) {
                            if(billBean.isChecked()){
                                bills.add(billBean);
                            }
                        }
                        Intent intent = new Intent(mActivity, CartPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bils", (Serializable) bills);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }

                break;
            // Both branches clear every check and zero the total, so a selection made in one mode
            // never carries into the other; flag 0 enters delete mode and flag 1 returns to
            // checkout.
            case R.id.tv_right:
                // The adapter exists only after a first successful load, so clicks before that do
                // nothing.
                if (allBillListAdapter != null) {
                    mTempTotalMoney = 0.00;
                    if (flag == 0) {
                        actionBarView.setRightText("完成");
                        btn_jiesuan.setText("删除");
                        checkBox.setChecked(false);
                        allBillListAdapter.selectAll(false);
                        setTotalMoney();
                        flag = 1;
                    } else{
                        actionBarView.setRightText("编辑");
                        btn_jiesuan.setText("结算");
                        checkBox.setChecked(false);
                        allBillListAdapter.selectAll(false);
                        setTotalMoney();
                        flag = 0;

                    }
                }
                break;
        }
    }

    @Override
    public void setOnIsCheckedListener(BillBean billBean) {
        NumberFormat nbf = NumberFormat.getInstance();
        nbf.setMinimumFractionDigits(2);
        if(billBean.isChecked()){
            mTempTotalMoney += (billBean.getMoney() * billBean.getCommodityNum());
        }else{
            mTempTotalMoney -= (billBean.getMoney() * billBean.getCommodityNum());
        }
        shopping_tv_totalmoney.setText("¥" + nbf.format(mTempTotalMoney));
    }

    @Override
    public void setOnUnCheckedListener() {
        checkBox.setChecked(false);
    }

    /**
     * Builds a confirmation dialog that an outside touch cannot close; cancel only dismisses,
     * confirm joins the ids with commas and calls deleteGoods.
     */
    private void showBeSureDeleteDialog(final List<String> ids) {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);

        // The count shown is the number of checked ids gathered in onClick.
        tips_content.setText("确认删除选中的" + ids.size()+"个物品吗？");
        guadan_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        guadan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String id = ListUtils.join(ids, ",");
                Log.e("tag" ,"ids-->>" + id);
                deleteGoods(id);

            }
        });
    }

    /**
     * Sends the comma-joined ids; only the onError reply can lead to a toast and a reload.
     */
    private void deleteGoods(String ids) {
        mActivity.showProgressDialog("删除中");
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("ids" , ids);
        okHttpUtil.GetMD5("http://shop.example/dsjapi/BaseOrderInfoAPI/DeleteBaseOrderInfoByIds", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                // A reply on this path only closes the dialog and is logged; the list is not
                // reloaded.
                Log.e("tag", "deleteCar  onSuccess-->>" + response);

            }

            // the server reports a successful delete through the error callback
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "deleteCar  onError-->>" + response);
                try {
                    // Text that doesn't parse, or a missing Message key, throws JSONException,
                    // which is printed and leaves the list as it was.
                    JSONObject responseObj = new JSONObject(response.toString());
                    // Any other message leaves the list unchanged and shows no toast.
                    if(responseObj.getString("Message").contains("操作成功")){
                        MyToast.showToast(mActivity, "删除成功", Toast.LENGTH_SHORT);
                        // The deleted rows may have been checked, so the list is refreshed as a
                        // pull does: page, total and select-all start again from page 1.
                        onRefresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                // A transport failure only closes the dialog and logs, with no toast and no
                // reload.
                mActivity.dismissProgressDialog();
                Log.e("tag", "deleteCar  onFailure-->>" + error);
            }
        });
    }
}
