/*
 * Shows an order form for a tourism product passed in by the launching intent and submits the
 * order before moving on to payment. onCreate binds the views, reads the product bean and the
 * starting date, and prefills the name and phone from the cached account. Every click goes through
 * onViewClicked: the minus and plus icons change mTempCount and refresh the total through
 * setMData, tv_intro opens a date picker, btn_arrive opens a time picker, and ll_pay snapshots the
 * inputs with getViewData, checks them with judgeCouldPay and then calls toPay. When the reply's
 * Message reports success, toPay opens SelectPayActivity with the order id and the displayed
 * total.
 */
package com.ixriza.luanchuan.activity;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.N)
public class OrderFillingTourismActActvity extends BaseActivity {
    /**
     * Kept as a field; a new dialog is built on each showTime call and replaces the previous one.
     */
    private TimePickerDialog timePickerDialog;

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_fangjianshu_hint)
    TextView tvFangjianshuHint;
    @Bind(R.id.curt_num)
    ImageView curtNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.add_num)
    ImageView addNum;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_daodianshijian)
    TextView tvDaodianshijian;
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


    /**
     * The product read from the intent extra "bean"; initView, setMData and toPay all read it
     * without a null check, so the launching intent must supply it.
     */
    private TourismLineActDeatilBean houseTypeBean;
    private OkHttpUtil okHttpUtil;
    /**
     * Captured once in onCreate, so the time picker always opens at the hour and minute the screen
     * was created, not the current time.
     */
    private Calendar calendar;
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

    /**
     * The quantity starts at 1, which matches the single-unit price shown in tvCost2 by initView.
     */
    private int mTempCount = 1;//购买数量
    /**
     * name, phone, time and startTime hold a snapshot of the form taken by getViewData right
     * before validation and submission.
     */
    private String name = "";
    private String phone = "";
    private String time = "";
    private String startTime = "";

    @Bind(R.id.btn_arrive)
    LinearLayout btn_arrive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filling_tourism_act);
        // Views must be bound before initActionBar and initView touch them; initActionBar must
        // also run before actionBarView is used on the next line.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单填写");
        houseTypeBean = getIntent().getParcelableExtra("bean");
        String useDate = getIntent().getStringExtra("useDate");
        // The date passed in by the caller is shown as-is; the date picker later replaces it, and
        // toPay sends this text as BeginTime.
        tvIntro.setText(useDate);
        okHttpUtil = new OkHttpUtil();
        calendar = Calendar.getInstance();
        initView();
    }

    private void initView() {
        tvDaodianshijian.setVisibility(View.VISIBLE);
        // tvCost2 first shows the raw sale price for one unit; setMData reformats it once the
        // quantity changes.
        AdapterUtils.setString(tvName, houseTypeBean.getName());
        AdapterUtils.setMString(tvCost2, houseTypeBean.getSalePrice());
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
    }


    @OnClick({R.id.curt_num, R.id.add_num, R.id.ll_pay, R.id.tv_intro,  R.id.btn_arrive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.curt_num:
                // The quantity cannot drop below 1: at 1, a tap on minus only shows a toast and
                // leaves the count and the total unchanged.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "购买数量不能少于1", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount--;
                num.setText(mTempCount + "");
                setMData();
                break;
            case R.id.add_num:
                // Increasing the quantity has no upper limit here; each tap updates the visible
                // count and recomputes the total.
                mTempCount++;
                num.setText(mTempCount + "");
                setMData();
                break;
            case R.id.ll_pay:
                // A user who is not logged in is sent to LoginActivity, and nothing is validated
                // or submitted.
                if (AccountUtils.isLogined(mActivity)) {
                    //支付
                    getViewData();
                    if (judgeCouldPay()) {
                        toPay();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_intro:
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Today's date is formatted and parsed back with the same pattern as
                            // the picked date, so both are compared at day resolution and picking
                            // today is allowed.
                            long _now = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long _time = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            if (_now > _time) {
                                MyToast.showToast(mActivity, "预定日期不能小于当天日期", Toast.LENGTH_SHORT);
                                return;
                            }
                            // substring(5) drops the four-digit year and the 年 after it, so a
                            // yyyy年MM月dd日 value is shown as MM月dd日.
                            tvIntro.setText(time.substring(5, time.length()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                });
                break;
            case R.id.btn_arrive:
                showTime();
                break;
            default:
                break;
        }
    }

    //选择时间
    private void showTime() {
        // The final true argument selects 24-hour mode, so hourOfDay ranges from 0 to 23.
        timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {


            @Override
            public void onTimeSet(TimePicker timerPicker, int hourOfDay, int minute) {
                Log.d("测试", Integer.toString(hourOfDay));
                Log.d("测试", Integer.toString(minute));

                // %02d pads only the minute, so hour 9 and minute 5 are shown as 9:05.
                tvDaodianshijian.setText(String.format("%d:%02d", hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        //展示Dialog
        timePickerDialog.show();
        // The window only exists after show(), so the soft keyboard can be hidden only after this
        // call.
        timePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void setMData() {
        // Locale.US with at least two fraction digits gives, for a sale price of 88.5 and a
        // quantity of 3, 265.5 formatted as 265.50; 1200 becomes 1,200.00 with a grouping comma.
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        nbf.setMinimumFractionDigits(2);//保留两位小数
        AdapterUtils.setMString(tvCost2,
                nbf.format(mTempCount * Double.valueOf(houseTypeBean.getSalePrice())));
    }

    private void getViewData() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        time = tvDaodianshijian.getText().toString();
        startTime = tvIntro.getText().toString();
    }

    /**
     * Checks stop at the first failure, so only one toast is shown and the later checks are
     * skipped. The name must be non-empty, then the phone must be non-empty and pass
     * AHUtils.isMobileNO, then the arrival text must not be 00:00.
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
        } else if ("00:00".equals(tvDaodianshijian.getText().toString())) {
            Toast.makeText(mActivity, "请选择预计到达时间", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    private void toPay() {
        // The loading dialog is dismissed in each of the three callbacks below.
        mActivity.showLoadingProgressDialog();
        // final so the success callback can forward the same id to SelectPayActivity.
        final String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID", houseTypeBean.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(houseTypeBean.getName()));
        // The quantity is sent both as CommodityNum and as Num, while Money carries the unit sale
        // price.
        parameterMap.put("CommodityNum", "" + mTempCount);
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        parameterMap.put("EndTime", "");
        parameterMap.put("BeginTime", startTime);
        parameterMap.put("Img", PopUtils.getImagePathFromStr(houseTypeBean.getImgUrlList()));
        parameterMap.put("MerchantID", houseTypeBean.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(houseTypeBean.getCompanyName()));
        parameterMap.put("Money", "" + houseTypeBean.getSalePrice());
        parameterMap.put("Num", "" + mTempCount);
        parameterMap.put("OderName", AdapterUtils.getString(houseTypeBean.getName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[5]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[5]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("OrganizationId", "");
        // If the sale price does not parse, the exception is printed and 0.0 is sent as both
        // PayMoney and SumMoney. For a price of 88 and a quantity of 3, both are sent as 264.0.
        double money = 0.0;
        try {
            money = (Double.valueOf(houseTypeBean.getSalePrice())) * mTempCount;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        parameterMap.put("PayMoney", "" + money);
        parameterMap.put("Payment", "");
        // The arrival time is sent only inside this text, prefixed with a label.
        parameterMap.put("Remarks", "预计到达时间：" + time);
        parameterMap.put("ReserveEmail", "");
        parameterMap.put("ReserveName", name);
        parameterMap.put("ReservePhone", phone);
        parameterMap.put("Address", "");
        parameterMap.put("ShopName", "");
        parameterMap.put("State", "0");
        parameterMap.put("SumMoney", "" + money);
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tourapp.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject result = new JSONObject(response.toString());
                    // Success is decided by whether Message contains 操作成功. A reply that lacks
                    // Message, or is not JSON, throws JSONException and shows the same failure
                    // toast as a rejected order.
                    if (result.getString("Message").contains("操作成功")) {
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", AdapterUtils.getString(houseTypeBean.getName()));
                        intent.putExtra("OrderId", OrderId);
                        // The displayed total is passed on after removing any ¥ sign and grouping
                        // commas, so 1,200.00 becomes 1200.00.
                        intent.putExtra("money", tvCost2.getText().toString().replace("¥", "").replace(",", ""));
                        startActivity(intent);
                        // The form is finished so that going back from payment does not return to
                        // it and submit a second order.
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
