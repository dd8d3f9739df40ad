/*
 * Shows a checkout form for one food item passed in the intent, lets the user change the quantity,
 * and creates an order on the server. The quantity in mTempCount is shared by setData,
 * onViewClicked and toPay. Changing it redraws both price labels. Paying needs a logged-in account
 * and a contact phone that passes validation. toPay posts the order, and only a success message
 * moves on to SelectPayActivity with the same order id and the displayed total, closing this
 * screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//支付订单
public class PaymentOrderActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.curt_num)
    ImageView curtNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.add_num)
    ImageView addNum;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    private FoodDetailBean foodDetail;

    private OkHttpUtil okHttpUtil;

    /**
     * Quantity to buy. It starts at 1, the minus button never takes it below 1, and the plus
     * button has no upper limit here.
     */
    private int mTempCount = 1;
    /**
     * Copy of the phone field taken by getViewData at pay time. Validation and the order request
     * read this copy rather than the live EditText.
     */
    private String phone="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);

        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("支付订单");
        // The launching intent must carry a "foodDetail" parcelable, because the next line
        // dereferences it straight away.
        foodDetail = getIntent().getParcelableExtra("foodDetail");
        AdapterUtils.setString(tvHead,foodDetail.getSignFoodName());
        okHttpUtil = new OkHttpUtil();
        // Draws the prices for the initial quantity of 1, so the labels show the unit price until
        // the user changes the count.
        setData();
        //将用户手机号给当前联系人手机号
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
    }

    /**
     * Refreshes both price labels from unit price × quantity with at least two decimals. For
     * example, 12.5 × 3 shows "37.50". The US number format is used, so 1234.5 shows as "1,234.50"
     * in every locale.
     */
    private void setData(){
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        nbf.setMinimumFractionDigits(2);
        AdapterUtils.setString(tvHead, foodDetail.getSignFoodName());
        AdapterUtils.setMString(tvMoney, nbf.format(foodDetail.getSignFoodSalePrice() * mTempCount));
        AdapterUtils.setMString(tvCost, nbf.format(foodDetail.getSignFoodSalePrice() * mTempCount));
    }

    /**
     * Single handler for the three clickable views, bound through the generated ViewBinder and
     * told apart by view id.
     */
    @OnClick({R.id.curt_num, R.id.add_num, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.curt_num://购买减
                // At quantity 1 the minus tap only shows a toast and returns, so the count and
                // labels stay as they are. At 2, one tap gives 1 and the labels show the unit
                // price again.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "购买数量不能少于1件", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount -= 1;
                // The count label is updated together with setData so the number shown always
                // matches the price shown.
                num.setText(mTempCount + "");
                setData();
                break;
            case R.id.add_num://购买加
                mTempCount += 1;
                num.setText(mTempCount + "");
                setData();
                break;
            case R.id.ll_pay://去支付
                // A user who is not logged in is sent to LoginActivity. The form keeps its count
                // and phone, and pay must be tapped again on return.
                if (AccountUtils.isLogined(mActivity)){
                    // Must run before judgeCouldPay, which checks the phone copy rather than the
                    // field.
                    getViewData();
                    if(judgeCouldPay()) {
                        toPay();
                    }
                }else {
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }

                break;
        }
    }
    private void getViewData() {
        phone = etPhone.getText().toString();
    }

    //判断能否支付
    private boolean judgeCouldPay() {
        //1.联系人为空
        if(AHUtils.isEmpty(phone)){
            Toast.makeText(mActivity, "请填写联系人手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs only for non-empty input, so an empty field gets its own message instead of the
        // format message.
        if(!AHUtils.isMobileNO(phone)){
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void toPay() {
        // The loading dialog is dismissed in each of the three callbacks below, whichever one the
        // request ends in.
        mActivity.showLoadingProgressDialog();
        //订单编号
        String OrderId = AHUtils.times()+AHUtils.randomNum();
        // OrderId is the concatenation of AHUtils.times() and randomNum(). The same string is sent
        // here and passed to the next screen, so payment refers to this order.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID",foodDetail.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(foodDetail.getSignFoodName()));
        parameterMap.put("CommodityNum",mTempCount + "");
        // Unused fields are sent as empty strings rather than left out of the map.
        parameterMap.put("Coupon","");
        parameterMap.put("CouponName","");
        parameterMap.put("Discount","");
        parameterMap.put("DiscountName","");
        parameterMap.put("EndTime","");
        parameterMap.put("BeginTime","");
        parameterMap.put("Img", PopUtils.getImagePathFromStr(foodDetail.getImgUrlList()));
        parameterMap.put("MerchantID", foodDetail.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(foodDetail.getCompanyName()));
        // Unit price as Double's string form, e.g. 12.5 is sent as "12.5".
        parameterMap.put("Money",foodDetail.getSignFoodSalePrice()+"");
        parameterMap.put("Num",mTempCount+"");
        parameterMap.put("OderName", AdapterUtils.getString(foodDetail.getSignFoodName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[1]);
        parameterMap.put("OderTypeID",Urls.COMPANY_TYPES[1]);
        parameterMap.put("OrderId",OrderId);//订单编号
        parameterMap.put("OrganizationId","");
        // BigDecimal multiplication keeps the product free of binary rounding. For example, 0.1 ×
        // 3 gives "0.3" here, while double arithmetic gives 0.30000000000000004. The text has no
        // fixed decimals: 12.5 × 2 is sent as "25.0".
        parameterMap.put("PayMoney",BigDecimal.valueOf(foodDetail.getSignFoodSalePrice()).multiply(BigDecimal.valueOf(mTempCount)).doubleValue()+"");
        parameterMap.put("Payment","");
        parameterMap.put("Remarks","");
        parameterMap.put("ReserveEmail","");
        parameterMap.put("ReserveName","");
        parameterMap.put("ReservePhone",phone);
        parameterMap.put("Address","");
        parameterMap.put("ShopName","");
        parameterMap.put("State","0");
        parameterMap.put("SumMoney",BigDecimal.valueOf(foodDetail.getSignFoodSalePrice()).multiply(BigDecimal.valueOf(mTempCount)).doubleValue()+"");//总金额
        parameterMap.put("UserID",AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart","订单");
Log.e("jhl","pppp :"+parameterMap.toString());
        // The request is asynchronous, so these callbacks run after toPay has returned, with the
        // loading dialog still showing.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-orders.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","submit0rder onSuccess:"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Only a Message containing this text counts as success. Any other reply, or
                    // a missing Message key, shows a toast and leaves the screen unchanged.
                    if(jsonObject.getString("Message").contains("操作成功")){
                        Intent intent=new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", AdapterUtils.getString(foodDetail.getSignFoodName()));
                        intent.putExtra("OrderId",OrderId);
                        // Taken from the label setData last drew, so it matches the current
                        // quantity. Any "¥" and the US grouping commas are removed: "1,234.50"
                        // becomes "1234.50".
                        intent.putExtra("money",tvCost.getText().toString().replace("¥","").replace(",",""));
                        startActivity(intent);
                        // Closing the form means Back from the payment screen does not return to a
                        // form for an already created order.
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
                // This path and onFailure react the same way: the same toast and the dialog
                // closed, with the form left as it was so pay can be tried again.
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                mActivity.dismissProgressDialog();
                Log.e("jhl","submit0rder onError:"+response);
            }

            @Override
            public void onFailure(ANError error) {
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
                mActivity.dismissProgressDialog();
                Log.e("jhl","submit0rder onFailure:"+error);
            }
        });
    }
}
