/*
 * Shows a ticket order form for one ticket product received through the launching Intent, lets the
 * user pick a use date and a count from 1 to 20, and submits the order to a remote API. The count
 * and date live in view state and in mTempCount; the displayed total is recomputed from the unit
 * price on every count change. Paying reads the form into fields, validates them, builds a
 * parameter map with a locally generated order id and posts it. If the reply message signals
 * success, it opens the payment screen with that order id and the displayed total, then closes
 * itself.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixriza.luanchuan.bean.SellMenPiaoBean;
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

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field views are injected by ButterKnife in onCreate; they are null before binding and after
 * unbinding.
 */
public class ConfirmOrderActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_ticketName)
    TextView tvTicketName;
    @Bind(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.tv_mingtian)
    TextView tvMingtian;
    @Bind(R.id.ll_mingtian)
    LinearLayout llMingtian;
    @Bind(R.id.tv_houtian)
    TextView tvHoutian;
    @Bind(R.id.ll_houtian)
    LinearLayout llHoutian;
    @Bind(R.id.tv_qita)
    TextView tvQita;
    @Bind(R.id.ll_qita)
    LinearLayout llQita;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.curt_num)
    ImageView curtNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.add_num)
    ImageView addNum;
    @Bind(R.id.tv_date)
    TextView tvDate;
    
    /**
     * Product being ordered, read from the Intent; when absent, the name and price labels stay
     * unset, but count changes and paying still read its price and id.
     */
    private SellMenPiaoBean sellMenPiaoBean;
    /**
     * Ticket count, kept between 1 and 20 by the minus and plus handlers and sent as both
     * CommodityNum and Num.
     */
    private int mTempCount = 1;
    /**
     * Intent extra key under which callers pass the parcelable product.
     */
    public static String MEN_PIAO_BEAN = "men_piao_bean";
    private OkHttpUtil okHttpUtil;
    /**
     * Snapshot of the contact and date fields, refreshed by getViewData just before validation and
     * submission.
     */
    private String name = "";
    private String phone = "";
    private String time = "";
    /**
     * Set from the product in setViewInfo; ticketName later becomes the payment screen's body
     * text.
     */
    private String ticketName = "";
    private String cost = "";
    /**
     * Merchant id and name come straight from Intent extras and are null when the extras are
     * missing.
     */
    private String companyId = "";
    private String companyName = "";
    
    /**
     * Layout inflation must precede ButterKnife.bind, because binding looks the views up in the
     * inflated hierarchy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        
        // initActionBar prepares actionBarView from the base class, so the title can only be set
        // after it.
        initActionBar();
        actionBarView.setTitle("确认订单");
        sellMenPiaoBean = getIntent().getParcelableExtra(MEN_PIAO_BEAN);
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        // Initial use date text comes from the caller; a later row tap or dialog pick replaces it.
        String useDte = getIntent().getStringExtra("useDte");
        okHttpUtil = new OkHttpUtil();
        tvDate.setText(useDte);
        tvQita.setText("请选择");
        // The three quick-pick labels show today and the next two days in month-day form; tapping
        // a row copies that label into tvDate.
        tvToday.setText(TimeUtil.getSomeDayDate(0, "MM月dd日"));
        tvMingtian.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        tvHoutian.setText(TimeUtil.getSomeDayDate(2, "MM月dd日"));
        setViewInfo();
    }
    
    /**
     * Fills product name and unit price when a product was passed, and always pre-fills name and
     * phone from the stored personal data.
     */
    private void setViewInfo() {
        if (sellMenPiaoBean != null) {
            ticketName = sellMenPiaoBean.getTicketName();
            cost = sellMenPiaoBean.getSalePrice() + "";
            AdapterUtils.setString(tvTicketName, ticketName);
            AdapterUtils.setMString(tvCost, cost);
        }
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
    }
    
    /**
     * Single handler for every clickable view, dispatched by id; the binder routes all seven
     * listeners here.
     */
    @OnClick({R.id.ll_today, R.id.ll_mingtian, R.id.ll_houtian, R.id.ll_qita, R.id.curt_num, R.id.add_num, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_today:
                tvDate.setText(tvToday.getText().toString());
                break;
            case R.id.ll_mingtian:
                tvDate.setText(tvMingtian.getText().toString());
                break;
            case R.id.ll_houtian:
                tvDate.setText(tvHoutian.getText().toString());
                break;
            // Each tap builds a new date dialog; the chosen date is only accepted if it is not
            // earlier than today.
            case R.id.ll_qita:
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Both dates are parsed with the same year-month-day pattern, so today
                            // is compared at day precision; choosing today gives equal stamps and
                            // passes.
                            long now = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"),"yyyy年MM月dd日");
                            long time1 = TimeUtil.dateToStampLong(time,"yyyy年MM月dd日");
                            // A past date resets the label and clears tvDate, so validation later
                            // rejects paying until a valid date is picked.
                            if(now>time1){
                                tvQita.setText("请选择");
                                tvDate.setText("");
                                MyToast.showToast(mActivity,"使用日期不能小于当天日期",Toast.LENGTH_SHORT);
                            } else {
                                // Drops the first five characters; for a date in the
                                // year-month-day form used to parse it, that is the four-digit
                                // year and its marker, which leaves the same month-day form the
                                // quick-pick rows use.
                                tvQita.setText(time.substring(5));
                                tvDate.setText(time.substring(5));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            
            // Decrement stops at 1; below that only a toast is shown and the total stays as it is.
            case R.id.curt_num:/*门票数量--*/
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "购买数量不能少于1张", Toast.LENGTH_SHORT);
                } else {
                    mTempCount--;
                    num.setText(mTempCount + "");
                    setMoneyData();
                }
                break;
            case R.id.add_num:/*门票数量++*/
                // Increment stops at 20; each change updates the count label and then the total.
                if (mTempCount >= 20) {
                    MyToast.showToast(mActivity, "购买数量最多20张", Toast.LENGTH_SHORT);
                    
                } else {
                    mTempCount++;
                    num.setText(mTempCount + "");
                    setMoneyData();
                }
                break;
            // A user who is not logged in is sent to login instead; nothing is submitted and the
            // form stays open.
            case R.id.ll_pay:
                if (AccountUtils.isLogined(mActivity)) {
                    // Fields must be read first because judgeCouldPay checks the snapshot, not the
                    // views.
                    getViewData();
                    if (judgeCouldPay()) {
                        toPay();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                
                
                break;
            default:
                break;
        }
    }
    
    /**
     * Shows unit price times count with US grouping and at least two decimals; for example 20 ×
     * 88.0 gives "1,760.00", and 3 × 12.5 gives "37.50".
     */
    private void setMoneyData() {
        // A fixed US locale keeps the decimal point and comma grouping the same on any device,
        // which the payment hand-off relies on when it strips commas.
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        nbf.setMinimumFractionDigits(2);
        AdapterUtils.setMString(tvCost, nbf.format((mTempCount * (sellMenPiaoBean.getSalePrice()))));
    }
    
    private void getViewData() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        time = tvDate.getText().toString();
    }
    
    /**
     * Checks name, then phone presence, then phone format, then date, and stops at the first
     * failure, so only one toast appears per tap.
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
        } else if (TextUtils.isEmpty(time)) {
            Toast.makeText(mActivity, "请选择使用日期", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        
        return flag;
    }
    
    /**
     * Shows a progress dialog and posts the order; each of the three callbacks dismisses it first,
     * so it never stays open after a reply or a failure.
     */
    private void toPay() {
        mActivity.showLoadingProgressDialog();
        // The order id is built on the device and kept final so the success callback can pass the
        // same id to the payment screen.
        final String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID", sellMenPiaoBean.getId());// 商品id
        parameterMap.put("CommodityName", AdapterUtils.getString(sellMenPiaoBean.getTicketName()));//商品名称
        parameterMap.put("CommodityNum", mTempCount + "");//商品数量
        parameterMap.put("Coupon", "");//优惠券id
        parameterMap.put("CouponName", "");//优惠券名称
        parameterMap.put("Discount", "");//折扣
        parameterMap.put("DiscountName", "");//折扣名称
        // A single use date serves as both begin and end time; it is the month-day text from
        // tvDate, not a full date.
        parameterMap.put("EndTime", time);//结束时间
        parameterMap.put("BeginTime", time);//开始时间
        parameterMap.put("Img", PopUtils.getImagePathFromStr(sellMenPiaoBean.getImgUrlList()));
        parameterMap.put("MerchantID", companyId);
        parameterMap.put("MerchantName", AdapterUtils.getString(companyName));
        // Money is the unit price, while SumMoney below is the total.
        parameterMap.put("Money", sellMenPiaoBean.getSalePrice()+"");
        parameterMap.put("Num", mTempCount + "");
        parameterMap.put("OderName", AdapterUtils.getString(sellMenPiaoBean.getTicketName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[4]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[4]);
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
        // BigDecimal multiplies the decimal forms of price and count, for example 12.5 × 3 gives
        // "37.5", which avoids the binary rounding of a plain double product.
        parameterMap.put("SumMoney", BigDecimal.valueOf(sellMenPiaoBean.getSalePrice()).multiply(BigDecimal.valueOf(mTempCount)).doubleValue() + "");
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-portal.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Success is judged only by the reply's Message text containing the success
                    // phrase; a missing Message key throws JSONException and shows the same
                    // failure toast.
                    if (jsonObject.getString("Message").contains("操作成功")) {
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", ticketName);
                        intent.putExtra("OrderId", OrderId);
                        // The amount passed on is the displayed total with any ¥ sign and grouping
                        // commas removed, for example "1,760.00" becomes "1760.00".
                        intent.putExtra("money", tvCost.getText().toString().replace("¥", "").replace(",", ""));
                        startActivity(intent);
                        // Finishing here means Back from the payment screen does not return to
                        // this already submitted form.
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
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onError:" + response);
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
            }
            
            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onFailure:" + error);
                MyToast.showToast(mActivity, "创建订单失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
