/*
 * Builds and submits a purchase of one tourism product passed in the "lvyou_detail" extra. On
 * create it shows the product, loads the user's saved addresses, and takes the one flagged common
 * as the receiver; AddressActivity can replace that receiver, with the choice returned through
 * onActivityResult. The minus and plus buttons change mTempCount and re-render the totals through
 * setCount. Submitting needs a login and a receiver with an address. It posts the order with a
 * locally built OrderId and, when the reply's Message holds the success text, opens
 * SelectPayActivity with the shown amount and closes. The activity is registered on EventBus for
 * its lifetime and finishes on an "ACTION_FINISH" string event.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFillActivity extends BaseActivity implements View.OnClickListener {
    private UserInfo userInfo;
    private RelativeLayout change_receive_address;

    /**
     * Purchase quantity. It starts at 1, the minus button never takes it below 1, and submit0rder
     * sends it as both CommodityNum and Num.
     */
    private int mTempCount = 1;
    private LvYouProductBean lvyou_detail; //旅游商品详情
    /**
     * Stays null until an address loads or is picked; submit checks it before building the order.
     */
    private AddressBean receiverInfo;//地址
    private SimpleDraweeView bill_product_icon;
    private TextView product_name;
    private TextView product_total_money;
    private TextView product_total_count;
    private TextView num;
    private TextView pay_money;
    private TextView submit_order;
    private OkHttpUtil okHttpUtil;
    private TextView receive_name;
    private TextView receive_phone;
    private TextView receive_address;
    /**
     * Read from the Intent with -1 when the extra is absent, and set to 0 just before submitting.
     */
    private int click_type;
    private String payMone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_fill);
        // This registration pairs with the unregister in onDestroy, so onEvent receives posts only
        // while the activity exists.
        EventBus.getDefault().register(this);
        //获取所有传递过来的数据
        lvyou_detail = (LvYouProductBean) getIntent().getSerializableExtra("lvyou_detail");
        click_type = getIntent().getIntExtra("click_type", -1);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("订单填写");
        okHttpUtil = new OkHttpUtil();
        bill_product_icon = (SimpleDraweeView) findViewById(R.id.bill_product_icon);
        product_name = (TextView) findViewById(R.id.product_name);
        product_total_money = (TextView) findViewById(R.id.product_total_money);
        product_total_count = (TextView) findViewById(R.id.product_total_count);
        ImageView curt_num = (ImageView) findViewById(R.id.curt_num);
        num = (TextView) findViewById(R.id.num);
        ImageView add_num = (ImageView) findViewById(R.id.add_num);
        curt_num.setOnClickListener(this);
        add_num.setOnClickListener(this);
        pay_money = (TextView) findViewById(R.id.pay_money);

        submit_order = (TextView) findViewById(R.id.submit_order);
        submit_order.setOnClickListener(this);
        change_receive_address = (RelativeLayout) findViewById(R.id.change_receive_address);
        change_receive_address.setOnClickListener(this);
        receive_name = (TextView) findViewById(R.id.receive_name);
        receive_phone = (TextView) findViewById(R.id.receive_phone);
        receive_address = (TextView) findViewById(R.id.receive_address);
        userInfo = AccountUtils.getUserByCache(mActivity);
        // The address request starts before the product fields are filled; its reply arrives later
        // in the callback and fills the receiver views.
        getData();
        // The image URL is the site prefix plus the first entry of the list parsed from
        // getImgUrlListToPhone; an empty list throws at get(0).
        bill_product_icon.setImageURI(Uri.parse("http://www.tourshop.example/dzsw/" + ListUtils.getStringToList(lvyou_detail.getImgUrlListToPhone()).get(0)));
        product_name.setText(lvyou_detail.getTourismGoodsName());
        product_total_money.setText("¥" + lvyou_detail.getTourismGoodsSalePrice());
        product_total_count.setText("x" + 1);
        // The first pay amount is price × 1.0 printed with Java's default conversion, e.g. a price
        // of 199 shows "¥199.0". It has no fixed two decimals until setCount first runs on a
        // quantity change.
        pay_money.setText("¥" + lvyou_detail.getTourismGoodsSalePrice() * 1.0);
    }

    //获取联系人的地址
    private void getData() {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userid", userInfo.getId());
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourshop.example/dsjapi/BaseCommonAddressInfoAPI/GetBaseCommonAddressInfoListByUserIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("jhl", "address onSuccess:" + response);
                Type type = new TypeToken<SuperListModel<AddressBean>>() {
                }.getType();
                SuperListModel<AddressBean> superListModel = new Gson().fromJson(response.toString(), type);
                List<AddressBean> mAddressList = superListModel.getResult();
                //默认地址
                for (AddressBean bean : mAddressList) {
                    // Every address flagged common is applied in turn, so if several are flagged,
                    // the last one in the list wins. If none is flagged, receiverInfo stays null
                    // and submitting is refused.
                    if (bean.isSetCommon()) {
                        receiverInfo = bean;
                        initReceiverInfo(bean);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("jhl", "address onError:" + response);

            }

            @Override
            public void onFailure(ANError error) {
                Log.e("jhl", "address onFailure:" + error);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.curt_num:
                // At 1 the button shows a toast and returns, leaving the count and totals
                // untouched.
                if (mTempCount <= 1) {
                    MyToast.showToast(mActivity, "购买数量不能少于1件", Toast.LENGTH_SHORT);
                    return;
                }
                mTempCount--;
                setCount(mTempCount);
                break;
            case R.id.add_num:
                // There is no upper bound here; each tap raises the count and recomputes the
                // totals.
                mTempCount++;
                setCount(mTempCount);
                break;
            case R.id.change_receive_address:
                //修改地址
                if (!AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    Intent intentAddress = new Intent(this, AddressActivity.class);
                    // Request code 200 must match the check in onActivityResult, or the picked
                    // address is ignored.
                    startActivityForResult(intentAddress, 200);
                }
                break;
            case R.id.submit_order:
                //判断是否登录
                if (!AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    //判断是否添加地址
                    if (receiverInfo == null || TextUtils.isEmpty(receiverInfo.getAddressDetails())) {
                        MyToast.showToast(mActivity, "请添加收货人信息", Toast.LENGTH_SHORT);
                    } else {
                        // Reset to 0 before the order is posted.
                        click_type = 0;
                        submit0rder();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result applies only when the Intent is non-null and the request is 200 with RESULT_OK;
        // its "receiver_info" extra then replaces the current receiver and the labels are redrawn.
        if (data != null) {
            Log.e("jhl", "" + requestCode);
            if (requestCode == 200 && resultCode == RESULT_OK) {
                receiverInfo = (AddressBean) data.getSerializableExtra("receiver_info");
                initReceiverInfo(receiverInfo);
            }
        }
    }

    private void initReceiverInfo(AddressBean receiverInfo) {
        receive_name.setText("收货人：" + receiverInfo.getAddresseeName());
        receive_phone.setText(receiverInfo.getMobilePhone());
        receive_address.setText("收货地址：" + receiverInfo.getAddressDetails());
    }

    /**
     * Updates the quantity labels and totals from the unit price, e.g. a price of 50 and count 3
     * show "x3", "3", a unit price of "¥50.00" and a pay amount of "¥150.00".
     */
    private void setCount(int count) {
        // US locale with grouping on, e.g. 1234.5 × 2 formats as "2,469.00". That is why the
        // payment amount later strips commas.
        NumberFormat nbf = NumberFormat.getInstance(Locale.US);
        //设置小数位数，控制format的结果
        nbf.setMinimumFractionDigits(2);
        product_total_count.setText("x" + count);
        num.setText(count + "");
        // This label shows the unit price, not price × count; only pay_money and payMone carry the
        // multiplied total.
        product_total_money.setText("¥" + nbf.format(lvyou_detail.getTourismGoodsSalePrice()));
        pay_money.setText("¥" + nbf.format(lvyou_detail.getTourismGoodsSalePrice() * count));
        payMone = nbf.format(lvyou_detail.getTourismGoodsSalePrice() * count);
    }


    /**
     * 显示提交的数据确认框
     */
    private void showBeSureDialog() {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation
                .findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation
                .findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation
                .findViewById(R.id.tips_content);

        tips_content.setText("确认加入购物车？");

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

            }
        });

    }


    //提交订单
    private void submit0rder() {
        // Posts the order form to the add endpoint. OrderId is built locally from AHUtils.times()
        // plus AHUtils.randomNum() and kept final, so the success callback passes the same id on
        // to payment.
        mActivity.showLoadingProgressDialog();
        final String OrderId = AHUtils.times() + AHUtils.randomNum();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CommodityID", lvyou_detail.getId());
        parameterMap.put("CommodityName", AdapterUtils.getString(lvyou_detail.getTourismGoodsName()));
        // Quantity goes out twice, as CommodityNum and as Num, both taken from the current
        // mTempCount.
        parameterMap.put("CommodityNum", mTempCount + "");
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        parameterMap.put("EndTime", "");
        parameterMap.put("BeginTime", "");
        parameterMap.put("Img", PopUtils.getImagePathFromStr(lvyou_detail.getImgUrlListToPhone()));
        parameterMap.put("MerchantID", lvyou_detail.getCompanyId());
        parameterMap.put("MerchantName", AdapterUtils.getString(lvyou_detail.getCompanyName()));
        parameterMap.put("Money", lvyou_detail.getTourismGoodsSalePrice() + "");
        parameterMap.put("Num", mTempCount + "");
        parameterMap.put("OderName", AdapterUtils.getString(lvyou_detail.getTourismGoodsName()));
        // Order type name and type id both use index 3 of their Urls arrays, the same index
        // OrderDetialActivity compares OderTypeID with.
        parameterMap.put("OderType", Urls.COMP_TYPES[3]);
        parameterMap.put("OderTypeID", Urls.COMPANY_TYPES[3]);
        parameterMap.put("OrderId", OrderId);
        parameterMap.put("PayMoney", "");
        parameterMap.put("Payment", "");
        parameterMap.put("Remarks", "");
        parameterMap.put("ReserveEmail", "");
        // Receiver fields are read from receiverInfo here, which the submit check guarantees is
        // set.
        parameterMap.put("ReserveName", AdapterUtils.getString(receiverInfo.getAddresseeName()));
        parameterMap.put("ReservePhone", AdapterUtils.getString(receiverInfo.getMobilePhone()));
        parameterMap.put("Address", AdapterUtils.getString(receiverInfo.getAddressDetails()));
        parameterMap.put("ShopName", AdapterUtils.getString(lvyou_detail.getShopName()));
        parameterMap.put("State", "0");
        // SumMoney uses Java's default number-to-string, so it never carries the grouping commas
        // that setCount puts in the displayed total.
        parameterMap.put("SumMoney", (lvyou_detail.getTourismGoodsSalePrice() * mTempCount) + "");
        // The user id and name are read again from the account cache at submit time, not from the
        // userInfo loaded in initView.
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AdapterUtils.getString(AccountUtils.getUserByCache(mActivity).getName()));
        parameterMap.put("ShoppingCart", "订单");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tourshop.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onSuccess:" + response);
                try {
                    JSONObject object = new JSONObject(response.toString());
                    String meg = object.getString("Message");
                    // Success is detected only by the Message text containing the success phrase.
                    // Any other reply dismisses the dialog and leaves the page open.
                    if (meg.contains("操作成功")) {
                        Intent intent = new Intent(mActivity, SelectPayActivity.class);
                        intent.putExtra("body", lvyou_detail.getTourismGoodsName());
                        intent.putExtra("OrderId", OrderId);
                        // The amount handed to payment is read from the pay_money label with the
                        // currency sign and grouping commas removed, e.g. "¥2,469.00" becomes
                        // "2469.00".
                        intent.putExtra("money", pay_money.getText().toString().replace("¥", "").replace(",", ""));
                        //关闭页面 代表订单提交
                        startActivity(intent);
                        // Finishing right after starting the payment screen closes this page, so
                        // returning from payment does not come back to the filled form.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submit0rder onFailure:" + error);
            }
        });
    }


    /**
     * EventBus
     *
     * @param action
     */
    @Subscribe
    public void onEvent(String action) {
        // Any sender posting the exact string "ACTION_FINISH" on the default bus closes this page;
        // other strings are ignored.
        if (action.equals("ACTION_FINISH")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery once the activity is destroyed, matching the
        // register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
