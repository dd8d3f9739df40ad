/*
 * Shows one order passed in through the intent: it fills product, amount and time fields from the
 * bean, then asks the server for the order's consumer code and, for scenic orders only, for a list
 * of ticket codes. onCreate binds the views before init runs, so every field is set before use.
 * init sets isScenic before starting either request, and the consumer-code callback reads that
 * flag to decide whether to load a QR image into the web view. Both requests update views from
 * their callbacks, and failures are only logged or shown as a message.
 */
package com.ixriza.luanchuan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.UseAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.OrderProductListBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.UseQCode;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.view.ActionBarView;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：消费码页面
 */

public class ToUseActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;  //标题
    @Bind(R.id.txt_verification_code)
    TextView txt_verification_code;  //验证码
    @Bind(R.id.bill_product_icon)
    SimpleDraweeView bill_product_icon;  //商品icon
    @Bind(R.id.product_name)
    TextView product_name;  //商品标题
    @Bind(R.id.product_total_number)
    TextView product_total_number;  //商品数量
    @Bind(R.id.product_total_money)
    TextView product_total_money;  //商品总价
    @Bind(R.id.txt_use_num)
    TextView txt_use_num;  //卡券小记
    @Bind(R.id.btn_item)
    Button btn_item;     //更多说明
    @Bind(R.id.txt_xiaoji)
    TextView txt_xiaoji;  //小记
    @Bind(R.id.txt_pay)
    TextView txt_pay;  //应付金额
    @Bind(R.id.txt_youxiao)
    TextView txt_youxiao;  //有效日期
    @Bind(R.id.txt_use_time)
    TextView txt_use_time;  //生效时间
    @Bind(R.id.txt_order_id)
    TextView txt_order_id;  //订单号
    @Bind(R.id.txt_create_time)
    TextView txt_create_time;   //创建时间
    @Bind(R.id.txt_pay_time)
    TextView txt_pay_time;   //付款时间
    @Bind(R.id.list_use)
    ListView list_use;    //管理卡券
    @Bind(R.id.img_code)
    WebView img_code;   //二维码
    @Bind(R.id.rl_xiaoji)
    RelativeLayout rl_xiaoji;   //小记
    @Bind(R.id.rl_youxiaoqi)
    RelativeLayout rl_youxiaoqi;  //有效期
    @Bind(R.id.rl_hint_date)
    RelativeLayout rl_hint_date;  //生效时间
    /**
     * The order read from the "itemUse" extra; when the extra is missing it stays null and the
     * page keeps only its title and a hidden list.
     */
    OrderProductListBean billBean;
    /**
     * True only for orders whose type id equals "Scenic"; the useCode success callback reads it
     * later.
     */
    private boolean isScenic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_to);
        // Binding has to follow setContentView, because the binder searches the inflated layout,
        // and precede init, which touches every bound field.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        actionBarRoot.setTitle("订单详情");
        // The list starts hidden; non-scenic orders show it at once, while scenic orders reveal it
        // only after ticket codes arrive.
        list_use.setVisibility(View.GONE);
        billBean= (OrderProductListBean) getIntent().getSerializableExtra("itemUse");
        if(billBean!=null) {
            String OderTypeID=billBean.getOderTypeID();
            // The empty check guards against null before equals, and the comparison is
            // case-sensitive, so any other spelling takes the non-scenic branch.
            if(!TextUtils.isEmpty(OderTypeID)&&OderTypeID.equals("Scenic")){
                isScenic=true;
                getPayCode(billBean.getOrderId());
                // Scenic orders list their ticket codes instead of showing a single QR image.
                img_code.setVisibility(View.GONE);
            }else{
                list_use.setVisibility(View.VISIBLE);
                img_code.setVisibility(View.VISIBLE);
                isScenic=false;
            }
            // Runs for both kinds of order and passes the product id, not the order id.
            useCode(billBean.getProductId());
            // The bean's image path is appended to a fixed base address.
            bill_product_icon.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/" + billBean.getImgUrl()));
            product_name.setText(billBean.getCommodityName());
            // Values are joined into the text as the getters return them, so a getter that returns
            // null shows the word "null".
            product_total_number.setText("共计" + billBean.getCommodityNum() + "件商品");
            product_total_money.setText("合计：¥" + billBean.getSumMoney());
            txt_use_num.setText(billBean.getCommodityNum() + "张");
            // The subtotal, validity and effective-time rows are always hidden here, so their text
            // views are never filled in.
            rl_xiaoji.setVisibility(View.GONE);  //小记
            rl_youxiaoqi.setVisibility(View.GONE);  //有效期
            rl_hint_date.setVisibility(View.GONE);  //生效时间
            txt_pay.setText("¥ " + billBean.getOrderMoney());
            txt_use_time.setText("暂无");
            txt_order_id.setText(billBean.getCommodityID());
            txt_create_time.setText(billBean.getCreateTime());
            txt_pay_time.setText(billBean.getPayTime());
        }

    }

    /**
     * Sends the given id as the OrderId parameter; on success it expects JSON with a boolean
     * Status and a string Message, and the Message is shown as the consumer code.
     */
    private void useCode(String id) {
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("OrderId", id);
        Log.e("ttt", "useCode OrderId:" + id);
        String url="http://www.scenic-portal.example/dsjapi/BaseConsumerCode/GetConsumerCodeByOrderId";
        okHttpUtil.GetMD5ResponseBoolean(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "useCode onSuccess--->>" + response);
                JSONObject jsonObject=null;
                try {
                    // A missing or mistyped Status or Message key throws JSONException, which is
                    // only printed, leaving the code text unchanged.
                    jsonObject = new JSONObject(response.toString());
                    boolean Status=jsonObject.getBoolean("Status");
                    String Message=jsonObject.getString("Message");
                    if(Status){
                        txt_verification_code.setText(Message);
                        // The QR image address carries the code as its ticketNo parameter, so a
                        // Message of ABC loads an address ending in ticketNo=ABC; scenic orders
                        // skip this and keep the web view hidden.
                        if(!isScenic) {
                            img_code.loadUrl("http://www.scenic-portal.example/dzsw/Qrcode/GetQrImgUrl?ticketNo=" + Message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "useCode onError--->>" + response);
                // The server answered without success, so a not-found message replaces the code
                // text; onFailure below only logs, leaving the layout's text in place.
                txt_verification_code.setText("未找到该订单的消费码");

            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "useCode onFailure--->>" + error);
            }
        });
    }

    /**
     * 获取景点门票二维码
     */
    private void getPayCode(String orderId){
        // Fetches the ticket code list for the order; only the scenic branch of init calls it.
        OkHttpUtil okHttpUtil=new OkHttpUtil();
        HashMap<String,String> parameterMap=new HashMap<>();
        parameterMap.put("OrderId",orderId);
        Log.e("ttt","getPayCode orderId:"+orderId);
        String url="http://www.scenic-portal.example/dsjapi/BaseOrderInfoAPI/GetTicketNoList";
        okHttpUtil.GetMD5ResponseBoolean(url,parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag","getPayCode onSuccess--->>"+response.toString());
                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can build a
                    // list of UseQCode entries rather than plain maps.
                    Type type = new TypeToken<SuperListModel<UseQCode>>() {
                    }.getType();
                    SuperListModel<UseQCode> superListModel = new Gson().fromJson(response.toString(), type);
                    // The broad catch below also absorbs a null model, as Gson returns for empty
                    // input, when getResult is called on it.
                    List<UseQCode> datas = superListModel.getResult();
                    // With no codes the list stays hidden, so a scenic order then shows neither a
                    // list nor a QR image.
                    if (!AHUtils.isEmpty(datas)) {
                        UseAdapter useAdapter=new UseAdapter(mActivity,datas);
                        list_use.setAdapter(useAdapter);
                        list_use.setVisibility(View.VISIBLE);
                        ListViewUtils.getTotalHeightofListView(list_use);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                // Only logged, so the list stays hidden on a server error.
                Log.e("tag","getPayCode onError--->>"+response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag","getPayCode onFailure--->>"+error.toString());
            }
        });
    }
}
