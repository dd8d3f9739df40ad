/*
 * Shows one order's details from the OrderShopBean that the launching Intent carries under "bean".
 * onCreate looks up the views, fills the receiver, money, order-number and time fields, and lists
 * every product of that bean through a RefundAdapter. A second path sends the "product_id" extra
 * to the order-info endpoint and refills the same fields from the returned BillBean. Both fill
 * paths write to the same TextViews, so they only work after initView has looked those views up.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.RefundAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.BillBean;
import com.ixriza.luanchuan.bean.OrderProductListBean;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.Urls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderDetialActivity extends BaseActivity {
    private TextView shouhuoren_name;
    private TextView shouhuoren_phone;
    private TextView shouhuoren_address;
    private TextView shangpin_all_money;
    private TextView yunfei_money;
    private TextView xiaoji_money;
    private TextView pay_all_money;
    private TextView fahuofangshi;
    private TextView dingdanbianhao;
    private TextView chuangjianshijian;
    private TextView fukuanshijian;
    private ListView lv_list;
    private OkHttpUtil okHttpUtil;
    /**
     * Order id read from the "product_id" extra; getData sends it as the "Id" parameter.
     */
    private String product_id;
    private RefundAdapter refundAdapter;
    /**
     * Order handed over by the caller; setData and setAdaper both dereference it in onCreate, so
     * the launching Intent must carry a "bean" extra.
     */
    private OrderShopBean bean;
    private RelativeLayout rl_deliver_cost;
    private RelativeLayout rl_xiaoji;
    private RelativeLayout rl_deliver_way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial);
        // initView must run first: it reads bean from the Intent and looks up every view that
        // setData and setAdaper write to.
        initView();
        setData(bean);
        setAdaper();


    }


    private void initView() {
        initActionBar();
        actionBarView.setTitle("订单详情");
        okHttpUtil = new OkHttpUtil();
        product_id = getIntent().getStringExtra("product_id");
        bean = (OrderShopBean) getIntent().getSerializableExtra("bean");
        Log.e("jhl", "product_id :" + product_id);
        shouhuoren_name = (TextView) findViewById(R.id.shouhuoren_name);
        shouhuoren_phone = (TextView) findViewById(R.id.shouhuoren_phone);
        shouhuoren_address = (TextView) findViewById(R.id.shouhuoren_address);
        shangpin_all_money = (TextView) findViewById(R.id.shangpin_all_money);
        yunfei_money = (TextView) findViewById(R.id.yunfei_money);
        xiaoji_money = (TextView) findViewById(R.id.xiaoji_money);
        pay_all_money = (TextView) findViewById(R.id.pay_all_money);
        fahuofangshi = (TextView) findViewById(R.id.fahuofangshi);
        dingdanbianhao = (TextView) findViewById(R.id.dingdanbianhao);
        chuangjianshijian = (TextView) findViewById(R.id.chuangjianshijian);
        fukuanshijian = (TextView) findViewById(R.id.fukuanshijian);
        lv_list = (ListView) findViewById(R.id.lv_list);
        rl_deliver_cost = (RelativeLayout) findViewById(R.id.rl_deliver_cost);
        rl_xiaoji = (RelativeLayout) findViewById(R.id.rl_xiaoji);
        rl_deliver_way = (RelativeLayout) findViewById(R.id.rl_deliver_way);

    }

    /**
     * Shows the loading dialog, requests the order by product_id, parses the reply as
     * SuperModel<BillBean> and refills the fields from its result. Each of the three callbacks
     * dismisses the dialog, so it never stays up after a reply or a network failure.
     */
    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", product_id);
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourshop.example/dsjapi/BaseOrderInfoAPI/getApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "orderdetial onSuccess:" + response);

                Type type = new TypeToken<SuperModel<BillBean>>() {
                }.getType();
                SuperModel<BillBean> superModel = new Gson().fromJson(response.toString(), type);
                Log.e("jhl", "superModel :" + superModel.getResult().getCommodityName());
                BillBean orderDetail = superModel.getResult();
                setData(orderDetail);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "orderdetial onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "orderdetial onFailure:" + error);
            }
        });
    }

    /**
     * Receiver, subtotal, payment and times come from the first product in the shop bean's list,
     * while goods total and order number come from the shop bean itself. An empty product list
     * throws at get(0).
     */
    private void setData(OrderShopBean shopBean) {
        OrderProductListBean orderDetail = shopBean.getProductList().get(0);
        shouhuoren_name.setText(orderDetail.getReserveName());
        shouhuoren_phone.setText(orderDetail.getReservePhone());
        shouhuoren_address.setText(orderDetail.getAddress());
        shangpin_all_money.setText("¥" + shopBean.getOrderMoney());
        // These three rows are hidden on this path every time, so the texts set below on
        // yunfei_money and fahuofangshi stay out of sight.
        rl_deliver_cost.setVisibility(View.GONE);
        rl_xiaoji.setVisibility(View.GONE);
        rl_deliver_way.setVisibility(View.GONE);
        fahuofangshi.setText("");
        if (orderDetail.getOderTypeID().equalsIgnoreCase(Urls.COMPANY_TYPES[3])) {//如果订单类型为旅游
            yunfei_money.setText("¥");
        }
        xiaoji_money.setText("¥" + orderDetail.getMoney());
        pay_all_money.setText("¥" + orderDetail.getPayMoney());

        dingdanbianhao.setText(shopBean.getShopOrderNo());
        chuangjianshijian.setText(orderDetail.getCreateTime());
        fukuanshijian.setText(orderDetail.getPayTime());
    }


    /**
     * Fills the same fields from a fetched BillBean: Money serves as both goods total and
     * subtotal, the order number comes from getOrderId, and payment time is cleared.
     */
    private void setData(BillBean orderDetail) {


        shouhuoren_name.setText(orderDetail.getReserveName());
        shouhuoren_phone.setText(orderDetail.getReservePhone());
        shouhuoren_address.setText(orderDetail.getAddress());
        shangpin_all_money.setText("¥" + orderDetail.getMoney());
        yunfei_money.setText("¥");
        xiaoji_money.setText("¥" + orderDetail.getMoney());
        pay_all_money.setText("¥" + orderDetail.getPayMoney());
        fahuofangshi.setText("");
        dingdanbianhao.setText(orderDetail.getOrderId());
        chuangjianshijian.setText(orderDetail.getCreateTime());
        fukuanshijian.setText("");
    }

    /**
     * The null check builds the adapter only once. After the adapter is attached,
     * ListViewUtils.getTotalHeightofListView is run on the list.
     */
    private void setAdaper() {
        if (refundAdapter == null) {
            refundAdapter = new RefundAdapter(mActivity, bean.getProductList());
            lv_list.setAdapter(refundAdapter);
            ListViewUtils.getTotalHeightofListView(lv_list);
        }

    }
}
