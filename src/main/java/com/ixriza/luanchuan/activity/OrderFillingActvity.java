/*
 * Shows a booking form for one room type, keeps its total cost current, and submits the booking as
 * an order. onCreate reads the room, merchant, stay dates and stay price from the launching intent
 * and fills the form. The room count, limited to 1 through 5, and the stay price feed setMData,
 * which rewrites the cost label. Picking a new check-in or check-out date fetches per-date prices,
 * and only a non-empty reply replaces the price and both dates. Tapping pay checks login, copies
 * the form into fields, validates them and posts the order; a success message opens the pay screen
 * with the order id and cost.
 */
package com.ixriza.luanchuan.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HouseTypeBean;
import com.ixriza.luanchuan.bean.RoomPriceListBean;
import com.ixriza.luanchuan.bean.SuperModel;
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

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单填写
 */

public class OrderFillingActvity extends BaseActivity {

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
    @Bind(R.id.ll_daodian)
    LinearLayout llDaodian;
    /**
     * Room type from the intent. Its id keys both the price query and the order, and initView
     * dereferences it, so the extra must be present.
     */
    private HouseTypeBean houseTypeBean;
    /**
     * Room count, held between 1 and 5 by the minus and plus handlers and multiplied into every
     * cost.
     */
    private int mTempCount = 1;
    /**
     * name through endTime are filled by getViewData just before validation and submission; at
     * other times they do not follow the form.
     */
    private String name = "";
    private String phone = "";
    private String time = "";
    private String startTime = "";
    private String endTime = "";
    private OkHttpUtil okHttpUtil;
    private String companyId = "";
    private String companyName = "";
    /**
     * amount is the stay price passed in as money. price starts equal to it and is later replaced
     * by the summed per-date price. setMData parses price as a double, so it must hold a number.
     */
    private String amount = "";
    private String price = "";
    /**
     * checkHotel and leaveHotel are the stay dates in yyyy-MM-dd form, as setMData parses them.
     * They change only together with the date labels, on a successful price reply.
     */
    private String checkHotel;
    private String leaveHotel;
    /**
     * Recomputed by each setMData call from the two stay dates.
     */
    private long stayTime = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filling);
        // Views are bound before initView writes to them; binding later would leave the fields
        // null at that point.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单填写");
        //接收传递过来的数据
        houseTypeBean = getIntent().getParcelableExtra("houseTypeBean");
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        checkHotel = getIntent().getStringExtra("checkHotel");
        leaveHotel = getIntent().getStringExtra("leaveHotel");
        amount = getIntent().getStringExtra("money");
        // The starting price is the passed amount, so the first cost shown is amount times one
        // room.
        price = amount;

        // Created before any click can reach toPay or the price query, both of which use it.
        okHttpUtil = new OkHttpUtil();
        initView();
    }

    private void initView() {
        tvRuzhu.setText(checkHotel);
        tvLidian.setText(leaveHotel);
        // Labels are filled through the AdapterUtils wrappers, and the name and phone inputs are
        // prefilled from the stored personal data.
        AdapterUtils.setString(tvName, houseTypeBean.getRoomName());
        AdapterUtils.setString(tvIntro, houseTypeBean.getService());
        AdapterUtils.setMString(tvCost2, amount);
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
        // Recomputes the cost right after tvCost2 received the raw amount, so the label ends up
        // showing the formatted total.
        setMData();
    }

    @OnClick({R.id.curt_num, R.id.add_num, R.id.ll_pay, R.id.tv_ruzhu, R.id.tv_lidian, R.id.ll_daodian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.curt_num:
                // Lower bound: at one room the tap only shows a notice, so mTempCount never drops
                // below 1.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "房间数量不能少于1", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount--;
                num.setText(mTempCount + "");
                setMData();
                break;
            case R.id.add_num:
                // Upper bound of five rooms. With the check above, the count stays within 1 to 5,
                // and each change refreshes the number label and the cost.
                if (mTempCount >= 5) {
                    MyToast.showToast(mActivity, "房间数最多5间", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount++;
                num.setText(mTempCount + "");
                setMData();
                break;
            case R.id.ll_pay://支付
                // A user who is not logged in is sent to login and the form is left untouched.
                // Otherwise getViewData must run first, because judgeCouldPay reads the fields it
                // copies.
                if (AccountUtils.isLogined(mActivity)) {
                    getViewData();
                    if (judgeCouldPay()) {//判断是否能支付
                        toPay();//去支付
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_ruzhu:
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Three timestamps are compared. Today and the current check-out label
                            // are read as yyyy-MM-dd, and the picked date arrives as yyyy年MM月dd日.
                            // A pick before today, or on or after check-out, is refused with a
                            // notice; a parse failure is only printed.
                            long today = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy-MM-dd"), "yyyy-MM-dd");
                            long liDian = TimeUtil.dateToStampLong(tvLidian.getText().toString(), "yyyy-MM-dd");
                            long other = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            if (today > other) {
                                MyToast.showToast(mActivity, "入住日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else if (other >= liDian) {
                                MyToast.showToast(mActivity, "入住日期不能大于离店日期", Toast.LENGTH_SHORT);
                            } else {
                                // Converts yyyy年MM月dd日 to yyyy-MM-dd by turning the year and month
                                // marks into dashes and dropping the day mark. The dates and
                                // labels change only if the price reply has entries.
                                String tmpZhu = time.replace("年", "-").replace("月", "-").replace("日", "");
                                getRoomPriceListByDate(houseTypeBean.getId(), tmpZhu, leaveHotel);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_lidian:
                SelectTimeDialog selectTimeDialog2 = SelectTimeDialog.create(mActivity);
                selectTimeDialog2.init().show();
                selectTimeDialog2.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // The picked check-out must fall strictly after the check-in label,
                            // and the same day is refused, so a stay spans at least one day.
                            long today = TimeUtil.dateToStampLong(tvRuzhu.getText().toString(), "yyyy-MM-dd");
                            long other = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            if (today >= other) {
                                MyToast.showToast(mActivity, "离店日期不能小于入住日期", Toast.LENGTH_SHORT);
                            } else {
                                String tmpLi = time.replace("年", "-").replace("月", "-").replace("日", "");
                                // Requests prices from the current check-in to the new check-out.
                                // checkHotel matches tvRuzhu because the price callback sets both
                                // together.
                                getRoomPriceListByDate(houseTypeBean.getId(), checkHotel, tmpLi);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_daodian:
                getTimeDialog();
                break;
        }
    }

    private void setMData() {
        // Locale.US format with at least two decimals and grouping. For example, price 1234.5 with
        // two rooms gives 2469.0, shown as 2,469.00.
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        nbf.setMinimumFractionDigits(2);
        stayTime=TimeUtil.dateDiff(checkHotel,leaveHotel,"yyyy-MM-dd");
        Log.e("ttt","setMData stayTime:"+stayTime+",price:"+price+",mTempCount:"+mTempCount);
        // The cost is rooms times price. Double.valueOf throws if price is null or not numeric, so
        // every value stored in price must be a number string.
        String cost = nbf.format(mTempCount * Double.valueOf(price));
        AdapterUtils.setMString(tvCost2, cost);
    }


    TimePickerDialog timePickerDialog;
    private Calendar mCalendar;

    /**
     * The dialog is built once and reused, so its starting hour and minute come from the clock
     * when it is first opened.
     */
    private void getTimeDialog() {
        if (timePickerDialog == null) {
            mCalendar = Calendar.getInstance();
            timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mCalendar.set(Calendar.MINUTE, minute);
                    // The minute is zero-padded but the hour is not: hour 9 with minute 5 gives
                    // 9:05, and 14 with 30 gives 14:30.
                    tvDaodianshijian.setText(hourOfDay + ":" + (minute < 10 ? "0" + minute : "" + minute));
                }
            }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
            timePickerDialog.setTitle("请选择时间");
        }
        timePickerDialog.show();
    }

    /**
     * 获取页面数据
     */
    private void getViewData() {
        // Snapshot of the form at pay time; startTime and endTime come from the two date labels.
        name = etName.getText().toString();
        time = tvDaodianshijian.getText().toString();
        phone = etPhone.getText().toString();
        startTime = tvRuzhu.getText().toString();
        endTime = tvLidian.getText().toString();
    }


    /**
     * 判断是否能进行支付
     *
     * @return true：可以，false：不可以
     */
    private boolean judgeCouldPay() {
        // Checks run in order and stop at the first failure, so each tap shows at most one notice.
        // The arrival time is required and stays empty until one is picked.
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
            Toast.makeText(mActivity, "请选择预到店时间", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    private void toPay() {

        mActivity.showLoadingProgressDialog();
        // Final so that the success callback can pass this same id on to the pay screen.
        final String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID", houseTypeBean.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(houseTypeBean.getRoomName()));
        // CommodityNum and Num both carry the room count.
        parameterMap.put("CommodityNum", "" + mTempCount);//数量
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        parameterMap.put("EndTime", endTime);
        parameterMap.put("BeginTime", startTime);
        parameterMap.put("Img", PopUtils.getImagePathFromStr(houseTypeBean.getImgUrlList()));
        parameterMap.put("MerchantID", companyId);
        parameterMap.put("MerchantName", AdapterUtils.getString(companyName));
        // Money is the current price, the stay price for one room before it is multiplied by the
        // count.
        parameterMap.put("Money", price);//单价
        parameterMap.put("Num", "" + mTempCount);
        parameterMap.put("OderName", AdapterUtils.getString(houseTypeBean.getRoomName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[2]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[2]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("OrganizationId", "");
        // These two puts replace the BeginTime and EndTime entries added above, because HashMap
        // keeps the last value for each key; the request therefore carries checkHotel and
        // leaveHotel.
        parameterMap.put("BeginTime", checkHotel);//入住日期
        parameterMap.put("EndTime", leaveHotel);//离店日期

        // The total is price times rooms, for example 298.0 with two rooms gives 596.0. If price
        // is not numeric, the total stays 0 and PayMoney and SumMoney are sent as 0.0.
        double money = 0;
        try {
            money = Double.valueOf(price) * mTempCount;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        parameterMap.put("PayMoney", money + "");//总金额
        parameterMap.put("Payment", "");
        parameterMap.put("Remarks", "预到店时间：" + time);
        parameterMap.put("ReserveEmail", "");
        parameterMap.put("ReserveName", name);
        parameterMap.put("ReservePhone", phone);
        parameterMap.put("Address", "");
        parameterMap.put("ShopName", "");
        parameterMap.put("State", "0");
        parameterMap.put("SumMoney", money + "");//总金额
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));

        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tourism-portal.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Every callback branch dismisses the progress dialog shown at the start of toPay.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject result = new JSONObject(response.toString());
                    // Success is recognised by the Message text containing the success phrase. Any
                    // other message, or a reply that is not JSON, shows the failure notice and
                    // leaves the form open.
                    if (result.getString("Message").contains("操作成功")) {
                        //生成订单成功
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", AdapterUtils.getString(houseTypeBean.getRoomName()));
                        intent.putExtra("OrderId", OrderId);
                        // The amount passed on is the cost label with any ¥ sign and grouping
                        // commas removed, so 2,469.00 becomes 2469.00. finish then closes the
                        // form.
                        intent.putExtra("money", tvCost2.getText().toString().replace("¥", "").replace(",", ""));
                        startActivity(intent);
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

    private static final String[] OPR_TYPE = new String[]{
            "settingTime", "topay",
    };

    /**
     * 根据时间获取房间价格列表
     */
    private void getRoomPriceListByDate(String roomid, final String startdate, final String enddate) {
        // Dates are expected in yyyy-MM-dd form and are sent as startdate and enddate along with
        // the room id.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("roomid", roomid);
        parameterMap.put("startdate", startdate);
        parameterMap.put("enddate", enddate);

        Log.e("jhl", "pppp ;" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-portal.example/dsjapi/BaseRoomNewInfoAPI/GetPriceSettingByDate", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getRoomPriceList by date onSuccess:" + response);

                Type type = new TypeToken<SuperModel<List<RoomPriceListBean>>>() {
                }.getType();
                // The reply is parsed with Gson into a SuperModel holding a list of
                // RoomPriceListBean. The new price is the sum of every entry's price, so entries
                // of 298 and 328 give 626.0.
                SuperModel<List<RoomPriceListBean>> superModel = new Gson().fromJson(response.toString(), type);
                List<RoomPriceListBean> priceList = superModel.getResult();
                // A null or empty list leaves the price, dates and labels unchanged and shows no
                // notice.
                if (priceList != null && priceList.size() > 0) {
                    Double amount = 0d;
                    for (int i = 0; i < priceList.size(); i++) {
                        amount += priceList.get(i).getPrice();
                    }
                    price = String.valueOf(amount);
                    // Fields and labels are updated together before setMData, so the cost and any
                    // later order use the new dates and price.
                    checkHotel=startdate;
                    leaveHotel=enddate;
                    tvRuzhu.setText(startdate);
                    tvLidian.setText(enddate);
                    setMData();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getRoomPriceList by date onError:" + response);
                // Shows the server's Message text when the error body is JSON; otherwise only the
                // stack trace is printed.
                try {
                    JSONObject result = new JSONObject(response.toString());
                    String message = result.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getRoomPriceList by date onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }


}
