/*
 * Screen where a user confirms a car order and submits it before payment. onCreate inflates the
 * layout, binds the views, and reads the car bean and the start and end times from the launching
 * intent. initView then fills the summary, the two time views and the contact fields from the
 * stored account. Tapping the pay row checks login, copies the form into the name, phone and time
 * fields, validates them and, if they pass, posts an order map built mostly from the bean. A
 * success message in the JSON reply opens SelectPayActivity with the same order ID and the
 * displayed price, and closes this screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.CarRetentDetailBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.listen.DateTimeListener;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFillingCarActvity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_ruzhu)
    TextView tvRuzhu;
    @Bind(R.id.tv_lidian)
    TextView tvLidian;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_gouse_type)
    TextView tvGouseType;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_cost1)
    TextView tvCost1;
    @Bind(R.id.tv_cost2)
    TextView tvCost2;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.ll_id)
    LinearLayout llId;
    @Bind(R.id.ll_id_input)
    LinearLayout llIdInput;
    /**
     * Car details passed in under the extra key houseTypeBean; initView and toPay dereference it,
     * so the launching intent must carry it.
     */
    private CarRetentDetailBean houseTypeBean;
    private OkHttpUtil okHttpUtil;
    /**
     * name and phone start empty and are overwritten from the edit texts by getViewData just
     * before validation.
     */
    private String name = "";
    private String phone = "";
    /**
     * At first these hold the times from the intent extras (null if an extra is absent, which
     * shows as empty text); getViewData later replaces them with what the two time views show, and
     * that is what gets sent.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks up each ID in
        // the inflated views and fails on any it cannot find.
        setContentView(R.layout.activity_order_filling_car);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单填写");
        okHttpUtil=new OkHttpUtil();
        houseTypeBean = getIntent().getParcelableExtra("houseTypeBean");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        initView();
    }

    private void initView() {
        tvRuzhu.setText(startTime);
        tvLidian.setText(endTime);
        // Both time views get a DateTimeListener built with FORMATS[1] as their click handler; the
        // times sent with the order come from these views' text, not from the intent extras.
        tvRuzhu.setOnClickListener(new DateTimeListener(mActivity, DateTimeListener.FORMATS[1]));
        tvLidian.setOnClickListener(new DateTimeListener(mActivity, DateTimeListener.FORMATS[1]));
        AdapterUtils.setString(tvName, houseTypeBean.getCarName());
        AdapterUtils.setString(tvIntro, AdapterUtils.getString(houseTypeBean.getCarType()) + " " + AdapterUtils.getString(houseTypeBean.getCarBrand()) + " " + AdapterUtils.getString(houseTypeBean.getSeatNumber()));
        AdapterUtils.setMString(tvCost2,   houseTypeBean.getSalePrice());
        // The contact fields are prefilled from the stored personal data but stay editable;
        // getViewData reads back whatever text they hold.
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
        llId.setVisibility(View.GONE);
        llIdInput.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay:
                if (AccountUtils.isLogined(mActivity)) {
                    // getViewData must run first, since judgeCouldPay checks the name and phone
                    // fields that it fills, not the edit texts directly.
                    getViewData();
                    if(judgeCouldPay())
                        toPay();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }

    private void setMData() {
        AdapterUtils.setMString(tvCost2,  houseTypeBean.getSalePrice());
    }


    private void getViewData() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        startTime = tvRuzhu.getText().toString();
        endTime = tvLidian.getText().toString();
    }

    /**
     * The checks stop at the first failure, so only one toast shows; for example, an empty name
     * with a malformed phone reports only the name. The phone is checked for emptiness before its
     * format.
     */
    private boolean judgeCouldPay() {
        boolean flag = true;
        if (AHUtils.isEmpty(name)) {
            Toast.makeText(mActivity, "请填写姓名", Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (AHUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请填写联系人手机号码", Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (!AHUtils.isMobileNO(phone)) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    private void toPay() {
        // The loading dialog shown here is dismissed in each of the three callbacks.
        mActivity.showLoadingProgressDialog();
        // Built from AHUtils.times() and AHUtils.randomNum(); it is final so the callback can pass
        // the exact same ID on to the payment screen.
        final String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("CommodityID", houseTypeBean.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(houseTypeBean.getCarName()));
        parameterMap.put("CommodityNum", "1");
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        parameterMap.put("EndTime", endTime);
        parameterMap.put("BeginTime", startTime);
        parameterMap.put("Img", PopUtils.getImagePathFromStr(houseTypeBean.getImgUrlList()));
        parameterMap.put("MerchantID", houseTypeBean.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(houseTypeBean.getCompanyName()));
        // Money is the sale price turned straight into a string, whereas PayMoney and SumMoney
        // below use the parsed double.
        parameterMap.put("Money", houseTypeBean.getSalePrice() + "");
        parameterMap.put("Num", "1");
        parameterMap.put("OderName",AdapterUtils.getString( houseTypeBean.getCarName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[5]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[5]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("OrganizationId", "");
        // money stays 0 when parsing throws NumberFormatException; a price of 128 is sent as 128.0
        // because a double is concatenated.
        double money = 0;
        try {
            money= Double.valueOf( houseTypeBean.getSalePrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        parameterMap.put("PayMoney", money + "");
        parameterMap.put("Payment", "");
        parameterMap.put("Remarks", "");
        parameterMap.put("ReserveEmail", "");
        parameterMap.put("ReserveName", name);
        parameterMap.put("ReservePhone", phone);
        parameterMap.put("Address", "");
        parameterMap.put("ShopName", "");
        parameterMap.put("State", "0");
        parameterMap.put("SumMoney", money + "");
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName",AdapterUtils.getString( AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.api.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject res = new JSONObject(response.toString());
                    // Success is judged only by the Message text containing the success phrase;
                    // any other message, or a reply with no Message or one that is not valid JSON,
                    // ends in the same failure toast.
                    if (res.getString("Message").contains("操作成功")) {
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body",AdapterUtils.getString(houseTypeBean.getCarName()));
                        intent.putExtra("OrderId", OrderId);
                        // The amount is taken from the displayed tvCost2 text with the currency
                        // sign and commas removed, so ¥1,280.00 becomes 1280.00, rather than from
                        // the bean.
                        intent.putExtra("money", tvCost2.getText().toString().replace("¥", "").replace(",", ""));
                        startActivity(intent);
                        // finish closes this form, so going back from payment does not return to
                        // it.
                        finish();
                    } else {
                        MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                // onError and onFailure both dismiss the dialog and show the same failure toast;
                // they differ only in what they log.
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                Log.e("jhl", "submit0rder onError:" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                Log.e("jhl", "submit0rder onFailure:" + anError);
            }
        });
    }
}
