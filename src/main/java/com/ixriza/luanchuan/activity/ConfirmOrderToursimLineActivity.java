/*
 * Shows a confirmation form for ordering a tourism line product and submits the order. onCreate
 * reads the product bean, a start date and a destination from the intent, then fills the screen.
 * The minus and plus buttons change the quantity and recompute the total. Tapping pay first checks
 * login, then snapshots and validates the form, and toPay posts the order. A reply whose Message
 * contains the success phrase opens SelectPayActivity with the order id and the shown total, and
 * this screen is closed.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.TourismLineActDeatilBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.SelectTimeDialog;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.text.ParseException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderToursimLineActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the product parcel read in onCreate; the plain
     * keys useDate and target are read alongside it.
     */
    public static final String MEN_PIAO_BEAN = "men_piao_bean";
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_shangpinbaohan)
    TextView tvShangpinbaohan;
    @Bind(R.id.rl_baohan)
    RelativeLayout rlBaohan;
    @Bind(R.id.tv_mudidi)
    TextView tvMudidi;
    @Bind(R.id.tv_xingchengtianshu)
    TextView tvXingchengtianshu;
    @Bind(R.id.curt_num)
    ImageView curtNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.add_num)
    ImageView addNum;
    @Bind(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @Bind(R.id.ll_chufariqi)
    LinearLayout llChufariqi;
    /**
     * Ticket quantity. It starts at 1 to match the minus button's floor, multiplies the price in
     * setMoneyData and is sent as CommodityNum and Num.
     */
    private int mTempCount = 1;
    /**
     * name, phone and time are a snapshot of the form taken by getViewData just before validation;
     * judgeCouldPay and toPay read these copies, not the views.
     */
    private String name = "";
    private String phone = "";
    private String time = "";
    /**
     * cost is the unit price text set once in setViewInfo; money is the total sent as SumMoney,
     * and it equals cost until the quantity first changes.
     */
    private String cost = "";
    private String money = "";
    private String target = "";
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    private TourismLineActDeatilBean sellMenPiaoBean;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torism_line_order);
        // Binding must precede the setText calls below and setViewInfo, because they write to the
        // bound fields.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("确认订单");
        sellMenPiaoBean = getIntent().getParcelableExtra(MEN_PIAO_BEAN);
        String useDate = getIntent().getStringExtra("useDate");
        target = getIntent().getStringExtra("target");
        okHttpUtil = new OkHttpUtil();
        // The departure date starts as the caller's useDate; the date picker in onViewClicked may
        // replace it.
        tvChufariqi.setText(useDate);
        setViewInfo();
    }

    private void setViewInfo() {
        // Without a product bean the product rows and price stay unset and cost and money keep
        // their empty defaults, but the contact fields are still prefilled.
        if (sellMenPiaoBean != null) {
            cost = "" + sellMenPiaoBean.getSalePrice();
            money = cost;
            AdapterUtils.setString(tvIntro, sellMenPiaoBean.getName());
            AdapterUtils.setString(tvShangpinbaohan, sellMenPiaoBean.getSupplierName());
            AdapterUtils.setString(tvMudidi, target);
            AdapterUtils.setString(tvXingchengtianshu, sellMenPiaoBean.getDays());
            AdapterUtils.setMString(tvCost, cost);
        }
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
    }

    @OnClick({R.id.curt_num, R.id.add_num, R.id.ll_pay, R.id.tv_chufariqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.curt_num:
                // At the floor of 1, minus only shows a toast and leaves the count, label and
                // total untouched.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "购买数量不能少于1张", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount--;
                num.setText(mTempCount + "");
                setMoneyData();
                break;
            case R.id.add_num:
                // Plus has no upper bound.
                mTempCount++;
                num.setText(mTempCount + "");
                setMoneyData();
                break;
            case R.id.ll_pay:
                // When not logged in, this opens the login screen and returns without reading the
                // form, so the user must tap pay again after logging in.
                if (!AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                getViewData();
                if (judgeCouldPay()) {
                    toPay();
                }
                break;
            case R.id.tv_chufariqi:
                final SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Today and the picked date go through the same day-only pattern, so
                            // picking today compares equal and is accepted; only earlier days are
                            // rejected.
                            long current = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long chufaTme = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            // On acceptance the label gets time.substring(5), which drops the
                            // four-digit year and its year character under this pattern, leaving
                            // month and day; that shortened text later goes out as BeginTime and
                            // EndTime.
                            if (current > chufaTme) {
                                MyToast.showToast(mActivity, "出发日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else
                                tvChufariqi.setText(time.substring(5));
                        } catch (ParseException e) {
                            // An unparsable date is only logged, and the label keeps its previous
                            // value.
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    private void setMoneyData() {
        double cost = 0;
        try {
            // If the price does not parse, cost stays 0 and the total becomes "0.0".
            cost = Double.valueOf(sellMenPiaoBean.getSalePrice());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Concatenating a double keeps a decimal: price 120 with count 3 gives money "360.0",
        // while before any change money held the plain price text from setViewInfo.
        money = cost * mTempCount + "";
        AdapterUtils.setMString(tvCost, money);
    }

    private void getViewData() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        time = tvChufariqi.getText().toString();
    }

    /**
     * Checks run in order: name present, phone present, phone format, date present. Only the first
     * failing check shows its toast, and true comes back only when all pass.
     */
    private boolean judgeCouldPay() {
        boolean isCould = true;
        if (AHUtils.isEmpty(name)) {
            Toast.makeText(mActivity, "请填写姓名", Toast.LENGTH_SHORT).show();
            isCould = false;
        } else if (AHUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请填写联系人手机号码", Toast.LENGTH_SHORT).show();
            isCould = false;
        } else if (!AHUtils.isMobileNO(phone)) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            isCould = false;
        } else if (AHUtils.isEmpty(time)) {
            Toast.makeText(mActivity, "请选择使用日期", Toast.LENGTH_SHORT).show();
            isCould = false;
        }
        return isCould;
    }


    private void toPay() {
        // The progress dialog opened here is closed first in each of the three callbacks.
        mActivity.showLoadingProgressDialog();
        // The order id is built on the client by joining AHUtils.times() and AHUtils.randomNum()
        // as strings. The same id goes into the request and, on success, to the payment screen.
        String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID", sellMenPiaoBean.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(sellMenPiaoBean.getName()));
        parameterMap.put("CommodityNum", mTempCount + "");
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        // BeginTime and EndTime both carry the one chosen date.
        parameterMap.put("EndTime", time);
        parameterMap.put("BeginTime", time);
        parameterMap.put("Img", PopUtils.getImagePathFromStr(sellMenPiaoBean.getImgUrlList()));
        parameterMap.put("MerchantID", sellMenPiaoBean.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(sellMenPiaoBean.getCompanyName()));
        // Money carries the unit price; SumMoney below carries the computed total.
        parameterMap.put("Money", sellMenPiaoBean.getSalePrice() + "");
        parameterMap.put("Num", mTempCount + "");
        parameterMap.put("OderName", AdapterUtils.getString(sellMenPiaoBean.getName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[5]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[5]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("OrganizationId", "");
        parameterMap.put("PayMoney", "");
        parameterMap.put("Payment", "");
        parameterMap.put("Remarks", "");
        parameterMap.put("ReserveEmail", "");
        parameterMap.put("ReserveName", name);
        parameterMap.put("ReservePhone", phone);
        parameterMap.put("Address", "");
        parameterMap.put("ShopName", "");
        parameterMap.put("State", "0");
        parameterMap.put("SumMoney", money);
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");

        Log.e("jhl", "pppp :" + parameterMap.toString());
        // onSuccess only means a response arrived, so the Message text is checked for the success
        // phrase before moving on.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-site.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("Message").contains("操作成功")) {
                        Intent i = new Intent(mActivity, SelectPayActivity.class);
                        i.putExtra("body", AdapterUtils.getString(sellMenPiaoBean.getName()));
                        i.putExtra("OrderId", OrderId);
                        // The amount given to the payment screen is read back from tvCost, with
                        // the currency sign and commas removed, rather than taken from the money
                        // field.
                        i.putExtra("money", tvCost.getText().toString().replace("¥", "").replace(",", ""));
                        startActivity(i);
                        // finish removes this screen, so going back from payment does not return
                        // to the submitted form.
                        finish();
                    } else {
                        MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    // A response that is not JSON or lacks Message gets the same failure toast as
                    // a rejected order.
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                Log.e("jhl", "submit0rder onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                Log.e("jhl", "submit0rder onFailure:" + error);
            }
        });
    }
}
