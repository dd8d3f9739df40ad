/*
 * Receives WeChat SDK callbacks after an in-app payment and settles the order. onCreate and
 * onNewIntent both pass the incoming intent to the IWXAPI, so onResp fires for each delivery. A
 * successful payment calls changOrder, which reports the order number SelectPayActivity saved
 * under "ids_order", then posts "ACTION_FINISH" so SelectPayActivity closes as well.
 */
package com.ixriza.luanchuan.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private String app_id=MyApplication.app_id;
    private IWXAPI api;
    private TextView tvOrderNo,tvMoney, tvOrderTime;
    private RelativeLayout mLayout;
	private OkHttpUtil okHttpUtil;
	private String orderId;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_results);
		// The API must be created with the same app id SelectPayActivity sends to the plugin.
		api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest delivery when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	@Override
    public void onReq(BaseReq req) {
		Log.e("tag","rep--->>"+req.toString());
    }

    /**
     * Type 5 is the payment result: errCode 0 reports the order, and any other code except -2
     * shows failure and finishes.
     */
    @Override
	public void onResp(BaseResp resp) {
        // 5: 微信支付结果
        if(resp.getType()== 5){
		   	Log.e("tag","rep-res-->>"+resp.getType()+"**"+resp.errCode);
			if(resp.errCode==0){
				changOrder();
			}else if(resp.errCode!=-2){
				MyToast.showToast(this,"支付失败",Toast.LENGTH_SHORT);
				finish();
			}
        }
        // Cancellation is checked outside the type check, so a -2 from any response type shows
        // "取消支付" and finishes.
        if(resp.errCode==-2){
	        MyToast.showToast(this,"取消支付",Toast.LENGTH_SHORT);
	        finish();
        }

	}

	//改变订单状态
	private void changOrder() {
		okHttpUtil=new OkHttpUtil();
		// Falls back to "2017" when SelectPayActivity has stored no order number.
		orderId=(String)PreferencesUtil.getData(mActivity, "ids_order", "2017");
		HashMap<String, String> parameterMap = new HashMap<>();
		parameterMap.put("PaymentNo",orderId);
		okHttpUtil.GetMD5ResponseBoolean("http://www.travelpay.example/dsjapi/BaseOrderInfoAPI/PaySuccesCallBackByApp", parameterMap, new ParsedRequestCallBack() {


			@Override
			public void onSuccess(Object response) {
				Log.e("tag", "wxp changOrder onSuccess-->>" + response);
				// Each outcome posts "ACTION_FINISH" so the payment-selection screen closes with
				// this one; only success also posts "delete_success".
				EventBus.getDefault().post("ACTION_FINISH");
				EventBus.getDefault().post(new MessageEventBus("delete_success"));
				MyToast.showToast(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT);
				finish();
			}

			@Override
			public void onError(Object response) {
				Log.e("tag", "wxp changOrder onError-->>" + response);
				EventBus.getDefault().post("ACTION_FINISH");
				MyToast.showToast(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT);
				finish();

			}


			@Override
			public void onFailure(ANError error) {

				Log.e("tag", "wxp changOrder onFailure-->>" + error);
				EventBus.getDefault().post("ACTION_FINISH");
				MyToast.showToast(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT);
				finish();

			}
		});
	}

	//生成消费码
	private void makeCode() {
		// Reads the id that SelectPayActivity.getID stored, with "2017" as the fallback.
		String code_id=(String)PreferencesUtil.getData(mActivity, "code_id", "2017");
		OkHttpUtil okHttpUtil=new OkHttpUtil();
		HashMap<String, String> parameterMap = new HashMap<>();
		parameterMap.put("id",code_id);
		okHttpUtil.GetMD5ResponseBoolean("http://www.travelpay.example/dsjapi/BaseConsumerCode/CreateConsumerCodeApp", parameterMap, new ParsedRequestCallBack() {


			@Override
			public void onSuccess(Object response) {
				Log.e("tag", "makeCode onSuccess--->>" + response);
			}

			@Override
			public void onError(Object response) {
				Log.e("tag", "makeCode onError--->>" + response);
			}


			@Override
			public void onFailure(ANError error) {

				Log.e("tag", "makeCode onFailure--->>" + error);
			}
		});
	}

}
