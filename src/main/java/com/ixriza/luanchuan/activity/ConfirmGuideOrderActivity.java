/*
 * Shows a confirm-order form for a guide item passed in the intent, lets the user pick a use date
 * and a party size, and submits the order before handing off to payment. onCreate binds the views,
 * reads the item and a preset date, and labels the three quick-date rows with today, tomorrow and
 * the day after. It then calls setViewInfo, which fills in the item's name, its unit price and the
 * account's name and phone. onViewClicked is the only click handler: date rows copy their text
 * into tvDate, the count buttons keep mTempCount between 1 and 20 and redraw the total, and the
 * pay row runs getViewData, judgeCouldPay and toPay in that order. toPay posts the order fields
 * and, when the reply message reports success, opens SelectPayActivity with the order id and the
 * displayed total.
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
import com.ixriza.luanchuan.bean.GuideItemBean;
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

public class ConfirmGuideOrderActivity extends BaseActivity {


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

    /**
     * Party size, starting at 1; the click handler keeps it within 1..20, and it feeds both the
     * shown total and the CommodityNum and Num order fields.
     */
    private int mTempCount = 1;

    /**
     * Intent extra key under which the caller supplies the GuideItemBean parcelable read in
     * onCreate.
     */
    public static final String MEN_PIAO_BEAN = "men_piao_bean";
    /**
     * Null when the extra is missing; setViewInfo, setMoneyData and toPay each check for that
     * before using it.
     */
    private GuideItemBean sellMenPiaoBean;
    /**
     * Snapshots of the form, filled by getViewData just before validation; judgeCouldPay and toPay
     * read these fields, not the views.
     */
    private String name = "";
    private String phone = "";
    private String time = "";
    private String ticketName = "";
    private String cost = "";
    private OkHttpUtil okHttpUtil;
    @Bind(R.id.curt_num)
    ImageView curtNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.add_num)
    ImageView addNum;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_most)
    TextView tvMost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Must come after setContentView; before it every @Bind field is null.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("确认订单");
        sellMenPiaoBean = getIntent().getParcelableExtra(MEN_PIAO_BEAN);
        String useDate = getIntent().getStringExtra("useDate");
        // The preset date may be absent, leaving tvDate empty, and judgeCouldPay then blocks
        // payment until a date row is tapped.
        tvDate.setText(useDate);
        okHttpUtil = new OkHttpUtil();
        tvQita.setText("请选择");
        // Offsets 0, 1 and 2 days in month-day form; tapping a row copies this text into tvDate,
        // so the order's BeginTime and EndTime carry no year.
        tvToday.setText(TimeUtil.getSomeDayDate(0, "MM月dd日"));
        tvMingtian.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        tvHoutian.setText(TimeUtil.getSomeDayDate(2, "MM月dd日"));
        tvQita.setText("请选择");
        tvMost.setText("参与人数");
        setViewInfo();
    }


    private void setViewInfo() {
        if (sellMenPiaoBean != null) {
            ticketName = sellMenPiaoBean.getName();
            // The unit price is shown as-is until the count changes, after which setMoneyData
            // replaces it with the formatted total.
            cost = sellMenPiaoBean.getSalePrice() + "";
            AdapterUtils.setString(tvTicketName, ticketName);
            AdapterUtils.setMString(tvCost, cost);
        }
        // Prefills contact details from the stored account; the user can edit them before paying.
        AdapterUtils.setString(etName, AccountUtils.getPersonalData(mActivity).getUserName());
        AdapterUtils.setString(etPhone, AccountUtils.getPersonalData(mActivity).getTelphone());
    }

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
            // The dialog's callback fires only when the user picks a date, so tvDate keeps its
            // previous value if the dialog is dismissed.
            case R.id.ll_qita:
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {

                        try {
                            // Today is turned into text and parsed back in the same day-only
                            // format, so both stamps fall at the start of their day and the
                            // comparison works at day precision.
                            long today = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long userSelect = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");

                            // The comparison is strict, so choosing today passes; a past date
                            // resets the row label, clears tvDate and shows a toast.
                            if (today > userSelect) {
                                tvQita.setText("请选择");
                                tvDate.setText("");
                                MyToast.showToast(mActivity, "使用日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else {
                                // For a value in the year-month-day form, index 5 skips the
                                // four-digit year and its 年, leaving the same month-day form the
                                // quick rows use.
                                tvQita.setText(time.substring(5));
                                tvDate.setText(time.substring(5));
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;

            case R.id.curt_num:
                // At 1 the handler shows a toast and returns, so the count and the total stay
                // unchanged.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "参与人数不能少于1人", Toast.LENGTH_SHORT);
                    return;
                }
                --mTempCount;
                num.setText(mTempCount + "");
                setMoneyData();
                break;
            case R.id.add_num:
                // The upper bound is 20; at 20 a toast is shown and nothing else changes.
                if (mTempCount < 20) {
                    ++mTempCount;
                    num.setText(mTempCount + "");
                    setMoneyData();
                } else {
                    MyToast.showToast(mActivity, "参与人数最多20人", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.ll_pay:
                // A logged-out user is sent to LoginActivity and no order is made; returning does
                // not resume the submit, so pay must be tapped again.
                if (AccountUtils.isLogined(mActivity)) {
                    // Must run before judgeCouldPay, which checks the snapshot fields rather than
                    // the views.
                    getViewData();
                    if (judgeCouldPay()) {
                        toPay();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Total = count × unit price, formatted with US grouping and at least two decimals; for
     * example 3 × 12.5 gives "37.50" and 20 × 100 gives "2,000.00".
     */
    private void setMoneyData() {
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        nbf.setMinimumFractionDigits(2);
        if (sellMenPiaoBean == null) {
            return;
        }
        AdapterUtils.setMString(tvCost, nbf.format(mTempCount * Double.valueOf(sellMenPiaoBean.getSalePrice())));
    }

    private void getViewData() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        time = tvDate.getText().toString();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty name, empty
     * phone, phone not in mobile format, then empty date.
     */
    private boolean judgeCouldPay() {
        boolean isPass = true;
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mActivity, "请填写姓名", Toast.LENGTH_SHORT).show();
            isPass = false;
        } else if (AHUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请填写联系人手机号码", Toast.LENGTH_SHORT).show();
            isPass = false;
        } else if (!AHUtils.isMobileNO(phone)) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            isPass = false;
        } else if (TextUtils.isEmpty(time)) {
            Toast.makeText(mActivity, "请选择预约时间", Toast.LENGTH_SHORT).show();
            isPass = false;
        }

        return isPass;
    }

    private void toPay() {
        if (sellMenPiaoBean == null) {
            return;
        }
        mActivity.showLoadingProgressDialog();
        // The id is built here and kept in a local so the same value is both posted and passed to
        // SelectPayActivity.
        String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap();
        parameterMap.put("CommodityID", sellMenPiaoBean.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(sellMenPiaoBean.getName()));
        parameterMap.put("CommodityNum", mTempCount + "");
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        // The same date goes into both begin and end, booking a single day.
        parameterMap.put("EndTime", time);
        parameterMap.put("BeginTime", time);
        parameterMap.put("Img", PopUtils.getImagePathFromStr(sellMenPiaoBean.getImgUrlList()));
        parameterMap.put("MerchantID", sellMenPiaoBean.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(sellMenPiaoBean.getCompanyName()));
        // Money carries the unit price, while SumMoney below carries price × count.
        parameterMap.put("Money", sellMenPiaoBean.getSalePrice() + "");
        parameterMap.put("Num", mTempCount + "");
        parameterMap.put("OderName", AdapterUtils.getString(sellMenPiaoBean.getName()));
        parameterMap.put("OderType", Urls.COMP_TYPES[5]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[5]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("OrganizationId", "");
        // BigDecimal does the multiply; if the price does not parse, money stays 0.0 and SumMoney
        // is sent as "0.0". For "12.5" × 3, SumMoney is "37.5".
        double money = 0.00;
        try {
            money = BigDecimal.valueOf(Double.valueOf(sellMenPiaoBean.getSalePrice()))
                    .multiply(BigDecimal.valueOf(mTempCount)).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        parameterMap.put("PayMoney", "");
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
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());

        // Each of the three callbacks dismisses the loading dialog shown above.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.travelshop.example/dsjapi/BaseOrderInfoAPI/add",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "submit0rder onSuccess:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // Only a Message containing the success text moves on to payment; any
                            // other message just leaves the form open with no toast.
                            if (jsonObject.getString("Message").contains("操作成功")) {
                                Intent intent = new Intent(mActivity, SelectPayActivity.class);
                                intent.putExtra("body", AdapterUtils.getString(sellMenPiaoBean.getName()));
                                intent.putExtra("OrderId", OrderId);
                                // The amount is read from the shown total with any ¥ sign and
                                // grouping commas removed; for example "¥2,000.00" becomes
                                // "2000.00".
                                intent.putExtra("money", tvCost.getText().toString().replace("¥", "").replace(",", ""));
                                startActivity(intent);
                                // Finishing means back navigation from payment skips this already
                                // submitted form.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
