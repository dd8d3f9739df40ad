/*
 * Refund request screen for a shop order. initView reads the order from the launching intent,
 * shows its paid amount as both the paid and the refundable total, and lists its products. The
 * refund button opens a confirmation dialog whose confirm button calls submitRefund, which posts
 * the order id and the typed reason to the shop refund API. When the reply's Status is true, the
 * screen posts a delete_success event, shows a toast and finishes. A separate background task
 * builds a signed XML refund request for the payment gateway and, when the gateway reports
 * success, also calls submitRefund.
 */
package com.ixriza.luanchuan.wxapi;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.RefundAdapter;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;
import com.switfpass.pay.handle.PayHandlerManager;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyRefundActivity extends BaseActivity {
    /**
     * Merchant credentials are copied from the application class when the activity is constructed;
     * mch_id also fills op_user_id, and sign_key signs gateway requests.
     */
    private String app_id = MyApplication.app_id;
    private String sign_key = MyApplication.sign_key;
    private String mch_id = MyApplication.mch_id;
    private String notify_url = "http://www.shop-portal.example/dzsw/PayWFT/Notice/Index";
    /**
     * Amount sent as both total_fee and refund_fee in the gateway request.
     */
    private String money = "1";
    /**
     * Set from the order in initView; getParams_2 falls back to a timestamp only while this is
     * null or empty.
     */
    private String order_no = "";
    private String body = "去栾川";
    private String credit_pay = "0";

    private boolean typetag = true;


    private TextView total_pay;
    private TextView total_refund;
    private Button refund_btn;
    private ListView lv_list;
    private RefundAdapter refundAdapter;
    private OrderShopBean itemMsg;

    private OkHttpUtil okHttpUtil;
    private EditText refund_why;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply);
        initView();
    }

    private void initView(){
        initActionBar();
        actionBarView.setTitle("申请退款");
        okHttpUtil = new OkHttpUtil();
        // Registers handler with PayHandlerManager under id 9; the handler only logs what it
        // receives.
        PayHandlerManager.registerHandler(9,handler);
        total_pay = (TextView) findViewById(R.id.total_pay);
        total_refund = (TextView) findViewById(R.id.total_refund);
        refund_btn = (Button) findViewById(R.id.refund_btn);
        refund_why = (EditText) findViewById(R.id.refund_why);
        refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBeSureDialog();

            }
        });
        lv_list = (ListView) findViewById(R.id.lv_list);
        // The launching intent must carry an OrderShopBean under "itemMsg"; without it, the next
        // line throws NullPointerException.
        itemMsg = (OrderShopBean) getIntent().getSerializableExtra("itemMsg");
        order_no = itemMsg.getShopOrderId();
        // Both totals show the full paid amount, prefixed with a currency sign.
        total_pay.setText("¥"+itemMsg.getPayMoney());
        total_refund.setText("¥"+itemMsg.getPayMoney());

        setAdapter();
    }

    private void showBeSureDialog() {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        // Only the two buttons close the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);
        tips_content.setText("确认提交退款申请？");
        guadan_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        guadan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is dismissed first, and submitRefund then shows its own
                // loading dialog.
                dialog.dismiss();

                submitRefund();


            }
        });
    }

    private void submitRefund() {
        // Every callback below dismisses this loading dialog, so it closes on success, error and
        // network failure alike.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", itemMsg.getShopOrderId());
        // The reason is trimmed, and an empty reason is still sent.
        parameterMap.put("Reason", refund_why.getText().toString().trim());
        Log.e("jhl", "pppp :" + parameterMap.toString());

        // The id and Reason map goes out through OkHttpUtil.GetMD5ResponseBoolean, and the reply
        // arrives in one of the three callbacks below.
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-portal.example/dsjapi/BaseOrderInfoAPI/Refund",
                parameterMap, new ParsedRequestCallBack() {


                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "submitRefund onSuccess:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String message = jsonObject.getString("Message");
                            // Only a true Status has a visible effect: the event tells listeners
                            // the order changed, and then the screen closes. A false Status only
                            // dismisses the loading dialog, while a missing key or malformed JSON
                            // is caught and printed.
                            if (jsonObject.getBoolean("Status")) {
                                EventBus.getDefault().post(new MessageEventBus("delete_success"));
                                MyToast.showToast(mActivity,"申请成功", Toast.LENGTH_SHORT);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        MyToast.showToast(ApplyRefundActivity.this,"申请退款失败", Toast.LENGTH_LONG);
                        Log.e("jhl", "submitRefund onError:" + response);
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        MyToast.showToast(ApplyRefundActivity.this,"申请退款失败", Toast.LENGTH_LONG);
                        Log.e("jhl", "submitRefund onFailure:" + error);
                    }
                });




    }

    /**
     * Background call to the payment gateway's refund service. onPreExecute shows a progress
     * dialog, doInBackground posts the XML from getParams_2 and parses the XML reply into a map,
     * and onPostExecute closes the dialog and acts on that map.
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String,String>> {

        private String accessToken;

        public GetPrepayIdTask(String accessToken) {
            super();
            this.accessToken = accessToken;
        }

        public GetPrepayIdTask() {
            super();
        }


        @Override
        protected void onPreExecute()
        {
            mActivity.showProgressDialog("正在获取退款订单...");
        }

        @Override
        protected void onPostExecute(Map<String,String> result)
        {
            mActivity.dismissProgressDialog();
            // A null map means either an empty reply or a parse failure inside doInBackground.
            if(result == null){
                MyToast.showToast(ApplyRefundActivity.this,"获取prepayid失败", Toast.LENGTH_LONG);
            }else{
                // Success needs both status and result_code to equal "0", and only then is the
                // shop refund API called; otherwise the gateway's err_msg is shown.
                if(result.get("status").equalsIgnoreCase("0") && result.get("result_code").equals("0")){
                    //到这里已经标志退款成功
                    submitRefund();
                }else{
                    MyToast.showToast(ApplyRefundActivity.this,result.get("err_msg"), Toast.LENGTH_LONG);
                }
                Log.e("tag", "applyRefund err_code---->>"
                        + result.get("err_code") + result.get("result_code"));
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String,String> doInBackground(Void... params) {
            String url = "https://pay.swiftpass.cn/pay/gateway";
            String entity = getParams_2();

            Log.d("tag", "doInBackground, url = " + url);
            Log.d("tag", "doInBackground, entity = " + entity);

            // Runs off the main thread; a null or empty reply returns null, so onPostExecute shows
            // the failure toast.
            byte[] buf = Util.httpPost(url, entity);
            if (buf == null || buf.length == 0) {
                return null;
            }

            Map<String,String> map = null;
            String content = new String(buf);
            Log.d("tag", "refund, content = " + content);
            try {
                // If parsing throws, the exception is printed and null is returned.
                map = XmlUtils.parse(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        }
    }

    /**
     * Handles messages by their what code: 0 and -1 are logged with their payload, and any other
     * code is ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://支付成功
                    Log.e("tag", "onSuccess" + msg.obj);
                    break;
                case -1://支付失败
                    Log.e("tag", "onFail" + msg.obj);
                    break;
            }
        }
    };

    /**
     * Formats the current time into the fallback out_trade_no and into the input for
     * out_refund_no.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssddd");

    /**
     * Hashes the decimal text of a random int from 0 to 9999 with MD5 to produce nonce_str.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Builds the signed refund request as XML.
     */
    private String getParams_2 () {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "unified.trade.refund");
        params.put("version", "2.0");
        params.put("charset", "UTF-8");
        params.put("mch_id", mch_id);
        // The timestamp is computed on every call. It becomes out_trade_no only when there is no
        // order number, but out_refund_no is always its MD5.
        String out_trade_no = dateFormat.format(new Date()).toString();
        if(order_no == null || order_no.equals("")){
            params.put("out_trade_no", out_trade_no);
        }else{
            params.put("out_trade_no", order_no);
        }
        params.put("nonce_str", genNonceStr());
        params.put("out_refund_no", MD5.md5s(out_trade_no));
        params.put("total_fee", money);
        // total_fee and refund_fee both take money, so the request asks for a refund of the whole
        // amount.
        params.put("refund_fee", money);
        params.put("op_user_id", mch_id);

        // The signature is computed before sign is added, so it covers every other parameter but
        // not itself.
        String sign = createSign(sign_key, params);
        params.put("sign", sign);

        // The signed map is serialized to XML and used as the request body.
        return XmlUtils.toXml(params);
    }



    /**
     * SignUtils.buildPayParams writes the parameters into buf, the secret is appended as &key=...,
     * and the uppercase MD5 of that string becomes the sign. The initial capacity allows ten
     * characters per entry plus one: the 10 refund parameters give (10 + 1) * 10 = 110.
     */
    public String createSign(String signKey,Map<String, String> params) {
        int size = params.size();
        StringBuilder buf = new StringBuilder((size + 1) * 10);
        SignUtils.buildPayParams(buf,params,false);
        buf.append("&key=").append(signKey);
        String preStr = buf.toString();
        String sign="";
        try {
            sign = MD5.md5s(preStr).toUpperCase();
        } catch (Exception ex) {
            sign = MD5.md5s(preStr).toUpperCase();
        }
        return sign;
    }

    private void setAdapter() {
        // The adapter is created only once; later calls keep the existing adapter and its product
        // list.
        if (refundAdapter == null) {
            refundAdapter = new RefundAdapter(mActivity, itemMsg.getProductList());
            lv_list.setAdapter(refundAdapter);
        }
    }

}
