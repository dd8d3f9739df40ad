/*
 * Checkout screen for items passed in from the cart. init reads the bill list, total and goods
 * type from the intent extras, lists the items through CartPayAdapter and shows the total with two
 * decimals. It pre-fills the contact name and phone from cached personal data and joins the
 * company ids and cart item ids into strings. A tap on submit_order runs judgeCouldPay; if the
 * contact fields pass, getOrderId posts the ids, contact and amount to create an order. On
 * success, the order id from the reply's Message goes with the amount to SelectPayActivity and
 * this screen finishes.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CartPayAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CartOtherPayActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cart_list)
    ListView cart_list;
    @Bind(R.id.pay_money)
    TextView pay_money;
    @Bind(R.id.submit_order)
    TextView submit_order;
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.ll_userInfo)
    LinearLayout ll_userInfo;

    private UserInfo userInfo;

    private List<ShopCartListBean> mAllBillList;
    /**
     * Total from the "totalMoney" extra; it is shown through nbf and sent with Locale.US and two
     * decimals.
     */
    private double money;
    private String goodsType;                                                        //商品类型
    /**
     * Default-locale number format; setMinimumFractionDigits(2) in init makes 12.5 display as
     * 12.50.
     */
    NumberFormat nbf;
    /**
     * Company id of each bill, joined by ListUtils.join and sent as CompanyIds.
     */
    private String strIds;
    /**
     * Id of each product in each bill, joined by ListUtils.join and sent as Ids.
     */
    private String ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pay_cart);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // These defaults are overwritten a few lines below by the intent extras.
        mAllBillList=new ArrayList<>();
        money=0.0;
        goodsType="";
        nbf = NumberFormat.getInstance();
        actionBarRoot.setTitle("结算购物车");
        // getOrderId reads this cached user's id, so a user must be cached before checkout.
        userInfo = AccountUtils.getUserByCache(mActivity);
        // getExtras() must be non-null, so the starting intent has to carry the "bils",
        // "totalMoney" and "goodsType" extras.
        mAllBillList = (List<ShopCartListBean>) getIntent().getExtras().getSerializable("bils");
        // getDouble returns 0.0 when "totalMoney" is absent, which would then show as ¥0.00.
        money= getIntent().getExtras().getDouble("totalMoney");
        goodsType= getIntent().getExtras().getString("goodsType");
        CartPayAdapter allBillListAdapter = new CartPayAdapter(mActivity, mAllBillList);
        cart_list.setAdapter(allBillListAdapter);

        submit_order.setOnClickListener(this);

        // Must be set before pay_money is filled below; with it, a total of 8 shows as ¥8.00.
        nbf.setMinimumFractionDigits(2);

        //提前设置默认联系人的姓名和手机号
        AdapterUtils.setString(et_name, AccountUtils.getPersonalData(mActivity).getUserName());
        // The user can still edit both fields; getOrderId reads them as they stand at submit time.
        AdapterUtils.setString(et_phone, AccountUtils.getPersonalData(mActivity).getTelphone());


        pay_money.setText("¥"+nbf.format(money));

        //获取公司ID,购物车id
        List<String> companyIds =new ArrayList<>();
        List<String> strid =new ArrayList<>();
        // Each bill adds one company id and one id per product, so two bills with three and one
        // products give two company ids and four item ids.
        for (ShopCartListBean bean : mAllBillList) {
            for (int i=0;i<bean.getProductList().size();i++){
                ShopCartListBean.ProductListBean itemBean= bean.getProductList().get(i);
                strid.add(itemBean.getId());
            }

            companyIds.add(bean.getCompanyId());
        }

        strIds = ListUtils.join(companyIds);
        ids = ListUtils.join(strid);

        Log.e("tag", "strids--->>" + strIds + ",companyIds:" + companyIds);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /*提交订单生成订单*/
            case R.id.submit_order:
                // getOrderId runs only after judgeCouldPay accepts the contact fields; otherwise
                // the toast shown there is the only feedback.
                if (judgeCouldPay()) {
                    //生成订单
                    getOrderId();
                }

                break;

            default:
                break;
        }
    }

    /*提交订单生成订单*/
    private void getOrderId() {
        // A new OkHttpUtil is created for each submission.
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("CompanyIds", strIds);
        parameterMap.put("Ids", ids);
        parameterMap.put("UserId", userInfo.getId());
        parameterMap.put("name", et_name.getText().toString());
        parameterMap.put("phone", et_phone.getText().toString());
        // The address is always sent empty.
        parameterMap.put("address", "");
        parameterMap.put("Trade", goodsType);
        // Locale.US keeps a dot as the decimal separator whatever the device locale is, so 19.9 is
        // sent as 19.90.
        parameterMap.put("PayMoney", String.format(Locale.US, "%.2f", money));


        Log.e("tag", "getOrderId---->>>" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-api.example/dsjapi/BaseShopingCartInfo/SubmitOrder", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "cartOrderId  onSuccess-->>" + response);
                try {
                    JSONObject jsonObject=new JSONObject(response.toString());
                    // The new order id comes from the reply's Message field; any exception,
                    // including a missing field, shows the order-failed toast instead of opening
                    // payment.
                    String orderId= jsonObject.getString("Message");

                    // mAllBillList.get(0) needs at least one bill, and its company name becomes
                    // the payment body; money is passed through String.valueOf, so 19.9 arrives as
                    // "19.9", not "19.90".
                    Intent intent = new Intent(mActivity, SelectPayActivity.class);
                    intent.putExtra("money", String.valueOf(money));
                    intent.putExtra("body", mAllBillList.get(0).getCompanyName());
                    intent.putExtra("OrderId", orderId);
                    startActivity(intent);
                    finish();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "订单创建失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "cartOrderId  onError-->>" + response);
                // Error replies and network failures both show the same order-failed toast and
                // keep the user here.
                MyToast.showToast(mActivity, "订单创建失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "cartOrderId  error-->>" + error);
                MyToast.showToast(mActivity, "订单创建失败", Toast.LENGTH_SHORT);
            }
        });
    }

    //判断是否可以支付
    private boolean judgeCouldPay() {
        // Checks stop at the first failing field, so one toast is shown per tap; unlike the name,
        // the phone must also pass AHUtils.isMobileNO.
        boolean flag = true;
        //联系人信息
        if (AHUtils.isEmpty(et_name.getText().toString())) {
            Toast.makeText(mActivity, "请填写姓名", Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (AHUtils.isEmpty(et_phone.getText().toString())) {
            Toast.makeText(mActivity, "请填写联系人手机号码", Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (!AHUtils.isMobileNO(et_phone.getText().toString())) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            flag = false;
        }

        return flag;
    }
}
