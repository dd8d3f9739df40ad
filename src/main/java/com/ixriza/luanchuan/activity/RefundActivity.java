/*
 * Shows one order, passed as the serializable "itemMsg" extra, and lets the user ask for a refund
 * of it with a written reason. initView finds the views, wires the submit button and fills the
 * summary from itemMsg. The button opens a confirmation dialog, and only its confirm choice calls
 * submitRefund, which sends the order id and the trimmed reason. On success the server's "Message"
 * is shown as a toast; error and failure show a fixed message.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.BillBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundActivity extends BaseActivity {

    private SimpleDraweeView bill_product_icon;
    private TextView product_name;
    private TextView product_total_number;
    private TextView product_total_money;
    private TextView total_pay;
    private TextView total_refund;
    private Button refund_btn;
    private EditText refund_why;

    /**
     * Set once in initView from the intent, and read again by submitRefund for the order id.
     * Clicks only arrive after onCreate returns, so it is set by then.
     */
    private BillBean itemMsg;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("申请退款");
        okHttpUtil = new OkHttpUtil();
        bill_product_icon = (SimpleDraweeView) findViewById(R.id.bill_product_icon);
        product_name = (TextView) findViewById(R.id.product_name);
        product_total_number = (TextView) findViewById(R.id.product_total_number);
        product_total_money = (TextView) findViewById(R.id.product_total_money);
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
        // If the extra is absent, itemMsg is null and the getter calls just below throw.
        itemMsg = (BillBean) getIntent().getSerializableExtra("itemMsg");
        // The image address is a fixed host prefix followed by the order's img path.
        bill_product_icon.setImageURI(Uri.parse("http://ec.shop-media.example/" + itemMsg.getImg()));
        product_name.setText(itemMsg.getCommodityName());
        product_total_number.setText("共计" + itemMsg.getCommodityNum() + "件商品");
        // Pay, total and refund all show the same sumMoney. For example, a sumMoney of 58 shows
        // "合计：¥58", "¥58" and "¥58", so the refund is always the full amount.
        product_total_money.setText("合计：¥" + itemMsg.getSumMoney());
        total_pay.setText("¥" + itemMsg.getSumMoney());
        total_refund.setText("¥" + itemMsg.getSumMoney());
    }

    private void showBeSureDialog() {
        // Inflated with no parent; the dialog adopts the view through setContentView.
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        // A touch outside the dialog won't close it, so it is closed by its two buttons or by the
        // back key.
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
                // submitRefund only starts an asynchronous request, so the dialog is dismissed
                // right away while the progress dialog shows.
                submitRefund();
                dialog.dismiss();
            }
        });
    }

    private void submitRefund() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", itemMsg.getId());
        // The reason is trimmed and sent as it is, even when empty.
        parameterMap.put("Reason", refund_why.getText().toString().trim());
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-service.example/dsjapi/BaseOrderInfoAPI/Refund", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submitRefund onSuccess:" + response);
                try {
                    // The server's "Message" becomes the toast. If it is missing, the
                    // JSONException is only printed and nothing is shown.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String roleId = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, roleId, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // Error and failure dismiss the progress dialog, log, and show a toast.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submitRefund onError:" + response);
                MyToast.showToast(mActivity, "退款申请提交失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "submitRefund onFailure:" + error);
                MyToast.showToast(mActivity, "退款申请提交失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
