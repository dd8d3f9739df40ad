/*
 * Sends one cancel request for an order id and turns the reply into user feedback. One shared
 * instance holds the current activity, used for the loading dialog and toasts, and an OkHttpUtil
 * that sends the GET, which is judged by a boolean status. Every path closes the dialog first. On
 * success the server message is toasted and a delete_success event is posted.
 */
package com.ixriza.luanchuan.http;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.utils.MyToast;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BillHttpUtils {
    /**
     * Replaced on every getInstance call. The callbacks read this field when they run, so they use
     * the activity passed most recently.
     */
    private BaseActivity context;
    private static BillHttpUtils instance;
    /**
     * 请求网络工具类
     */
    private OkHttpUtil okHttpUtil;

    public BillHttpUtils(BaseActivity context) {
        this.context = context;
        okHttpUtil = new OkHttpUtil();
    }


    /**
     * One instance is shared app-wide and is created from the first activity passed in.
     */
    public static synchronized BillHttpUtils getInstance(BaseActivity context) {
        if (instance == null) {
            synchronized (BillHttpUtils.class) {
                instance = new BillHttpUtils(context);
            }
        }
        instance.context = context;
        return instance;
    }


    public void BillItemDelter(String orderId) {
        context.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The order id is sent as the query parameter named id.
        parameterMap.put("id", orderId);
        Log.e("jhl", "BillItemDelter pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/BaseOrderInfoAPI/CancelOrderByShop", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                context.dismissProgressDialog();
                Log.e("jhl", "BillQuanBu onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // If the reply has no Message key, getString throws and the catch only logs
                    // it. Then neither the toast nor the event follows, though the dialog is
                    // already closed.
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(context, Message,Toast.LENGTH_SHORT);
                    // EventBus subscribers get this only when the status is true and Message
                    // parsed.
                    EventBus.getDefault().post(new MessageEventBus("delete_success"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                context.dismissProgressDialog();
                Log.e("jhl", "BillQuanBu onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(context, Message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                // Network or parse failures only close the dialog and log, so the user sees no
                // message.
                context.dismissProgressDialog();
                Log.e("jhl", "BillQuanBu onFailure:" + error);
            }
        });
    }
}
