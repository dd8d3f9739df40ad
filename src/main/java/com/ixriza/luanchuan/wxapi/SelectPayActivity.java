/*
 * Lets the user pay an order either through the WeChat app or through an H5 page, using the
 * switfpass payment plugin and its gateway. onCreate reads the order number, description and
 * amount from the intent, and init stores the order number in preferences under "ids_order" for
 * WXPayEntryActivity to read later. Tapping a payment row runs GetPrepayIdTask, which posts a
 * signed XML request and, on status "0", hands the returned token to the plugin. On the H5 path
 * isALIPay is set, so onResume runs AlikpayTask to query the trade, and a SUCCESS state calls
 * changOrder to report the payment to the order server. An "ACTION_FINISH" string posted on
 * EventBus closes the activity.
 */
package com.ixriza.luanchuan.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixriza.luanchuan.utils.SingUtil;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SelectPayActivity extends BaseActivity implements View.OnClickListener {

	String TAG = "SelectPayActivity";
	private String app_id = MyApplication.app_id;
	//init sign key
	private String sign_key = MyApplication.sign_key;
	//init mch_id
	private String mch_id = MyApplication.mch_id;
	private String privateKey = MyApplication.privateKey;
	private String signType = MyApplication.signType;
	private String notify_url = "http://www.travelpay.example/dzsw/PayWFT/Notice/Index";
	/**
	 * The intent's amount multiplied by 100, sent as total_fee; onCreate overwrites this default.
	 */
	private  String money = "1";
	private String order_no="";


	private final String BODY = "去栾川";
	private String body = BODY;
	/**
	 * Sent unchanged as limit_credit_pay in the prepay request.
	 */
	private String credit_pay="0"; //是否支持信用卡支付
	/**
	 * onClick sets this before each GetPrepayIdTask, and the task's onPostExecute reads it to pick
	 * the plugin call.
	 */
	private boolean typetag=true;//true为微信支付，false为支付宝

	/**
	 * Registered with PayHandlerManager under id 9 in init; it only logs the plugin's result, with
	 * 0 for success and -1 for failure.
	 */
	public Handler handler =  new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0://成功
					Log.e(TAG, "onSuccess" + msg.obj);
					break;
				case -1://失败
					Log.e(TAG, "onFail" + msg.obj);
					break;
			}
		}
	};
	/**
	 * Set to true only after the H5 page is launched and never reset here, so every later onResume
	 * queries the trade again.
	 */
	boolean isALIPay=false;
	private Boolean isExit = false;
	/**
	 * Filled by getID from the order-info response; makeCode sends it as "id" and is null until
	 * getID succeeds.
	 */
	private String code_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_select);
		initActionBar();
		actionBarView.setTitle("支付");
		//注册eventbus
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		body = intent.getStringExtra("body");
		order_no = intent.getStringExtra("OrderId");
		String pay_money=intent.getStringExtra("money");
		// Turns the decimal amount into the gateway's integer total_fee by multiplying by 100 and
		// truncating, e.g. "12.5" gives 1250.0 and then "1250"; a missing or non-numeric extra
		// makes Double.valueOf throw, so callers must always supply it.
		double PayMoney=Double.valueOf(pay_money)*100;
		int moneys=new Double(PayMoney).intValue();
		money=String.valueOf(moneys);

		Log.e("tag", "money--->>" + money+ body);
		init();
	}

	private void init() {
		
		// WXPayEntryActivity is started separately by the WeChat SDK and has no access to this
		// intent, so the order number is shared through this preference; the read-back below only
		// feeds the log.
		PreferencesUtil.setData(mActivity, "ids_order", order_no);
		String orderId=(String)PreferencesUtil.getData(mActivity, "ids_order", "2017");
		Log.e(TAG, "order_id-->>" + order_no+"**" + orderId);
		// Lets the plugin deliver its result messages to the handler above.
		PayHandlerManager.registerHandler(9, handler);
		//微信
		LinearLayout wxPay=(LinearLayout) findViewById(R.id.wechatPay);
		wxPay.setOnClickListener(this);
		//支付宝
		LinearLayout aliPay=(LinearLayout) findViewById(R.id.aliPay);
		aliPay.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after the H5 path was launched and only with a real order number, because the
		// query needs an out_trade_no the gateway knows.
		if(isALIPay){		
			if(order_no!=null && !order_no.equals(""))
				new AlikpayTask().execute();
		}
	}

	/**
	 * Double-press guard: the first call arms isExit and a Timer clears it after 1000 ms, so only
	 * a second call within that second finishes the activity.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Timer timerExit = new Timer();
			timerExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 1000);
		} else {

			finish();
		}
	}

	@Override
	public void onClick(View view)
	{
		// Both rows use the same prepay request; only typetag differs, and it decides which plugin
		// call follows.
		switch (view.getId())
		{
			case R.id.aliPay:
				typetag=false;
				new GetPrepayIdTask().execute();
				break;

			case R.id.wechatPay:
				typetag=true;
				new GetPrepayIdTask().execute();
				break;

		}
	}

	/**
	 * The nonce is the MD5 hex of a random number from 0 to 9999, computed with the plugin's MD5
	 * helper.
	 */
	private String genNonceStr() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * Builds the unified.trade.pay request XML that GetPrepayIdTask posts from its background
	 * thread; the sign is computed over every other parameter.
	 */
	private String getParams_2() {
		Map<String,String> params = new HashMap<String,String>();
		String tmpBody;
		// The intent can give null or the literal text "null" for body, and both fall back to
		// BODY.
		if(!TextUtils.isEmpty(body) && !body.equalsIgnoreCase("null")){
			tmpBody = body;
		}else{
			tmpBody = BODY;
		}

		params.put("body", tmpBody);
		params.put("service", "unified.trade.pay");
		params.put("version", "2.0");
		params.put("mch_id", mch_id);
		params.put("notify_url", notify_url);
		params.put("nonce_str", this.genNonceStr());
		// A timestamp from dateFormat is used only when no order number came in, yet it is logged
		// either way, so the log need not show the number actually sent.
		String out_trade_no=dateFormat.format(new Date()).toString();
		if(order_no!=null && !order_no.equals(""))
			params.put("out_trade_no", order_no);
		else
			params.put("out_trade_no",out_trade_no);
		Log.i("paydebug", "out_trade_no-->"+out_trade_no);
		params.put("mch_create_ip", "127.0.0.1");
		params.put("sub_appid", app_id);
		params.put("total_fee", money);
		params.put("device_info", "android_sdk");
		params.put("limit_credit_pay", credit_pay);
		String sign = "";
		// signType picks the scheme: "RSA" signs with privateKey as RSA_1_256 and adds sign_type
		// first so it is signed too; anything else uses createSign with sign_key.
		if(signType.equalsIgnoreCase("RSA")) { // RSA签名
			String sign_type = "RSA_1_256";
			params.put("sign_type", sign_type);
			sign = SingUtil.genSigns(sign_type, params, privateKey);
		} else { // MD5签名
			sign = createSign(sign_key, params);
		}
		// sign goes in after signing, so it is not part of the signed content.
		params.put("sign", sign );
		return XmlUtils.toXml(params);
	}


	/**获取预支付订单并拉起支付*/
	private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String,String>> {
		private ProgressDialog dialog;
		private String accessToken;




		public GetPrepayIdTask(String accessToken) {
			this.accessToken = accessToken;
		}

		public GetPrepayIdTask() {
		}




		@Override
		protected void onPreExecute() {
			// Progress UI goes through mActivity; onPostExecute dismisses it before checking the
			// result.
			mActivity.showProgressDialog("正在获取预支付订单...");
		}

		@Override
		protected void onPostExecute(Map<String,String> result) {
			mActivity.dismissProgressDialog();
			// null comes from doInBackground when the response is empty or the XML fails to parse.
			if(result == null){
				MyToast.showToast(SelectPayActivity.this,"获取prepayid失败",Toast.LENGTH_LONG);
			} else {
				// Status "0" means the gateway accepted the request, and token_id then identifies
				// the prepay order for the plugin.
				if(result.get("status").equalsIgnoreCase("0")){
					RequestMsg msg = new RequestMsg();
					/*
					 * 微信的需要传入tokenId
					 */
					msg.setTokenId(result.get("token_id"));

					System.out.println("选择类型是："+ typetag);
					Log.i("tag", "typetag-->"+typetag);
					//请求插件支付
					if(typetag){
						// The WeChat app route also needs the app id; the H5 route below sets only
						// the trade type and token.
						msg.setTradeType(MainApplication.WX_APP_TYPE);
						msg.setAppId(app_id);
						PayPlugin.unifiedAppPay(SelectPayActivity.this, msg);

					}else{
						msg.setTradeType(MainApplication.PAY_NEW_ZFB_WAP);
						PayPlugin.unifiedH5Pay(SelectPayActivity.this, msg);
						// Set after launching the H5 page so that returning to this activity
						// triggers the trade query in onResume.
						isALIPay=true;
					}
				}else{
					MyToast.showToast(SelectPayActivity.this,"获取prepayid失败",Toast.LENGTH_LONG);
				}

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

			Log.d(TAG, "doInBackground, url = " + url);
			Log.d(TAG, "doInBackground, entity = " + entity);

			byte[] buf = Util.httpPost(url, entity);
			// A null or empty body skips parsing and shows the failure toast.
			if (buf == null || buf.length == 0) {
				return null;
			}
			String content = new String(buf);
			Log.d(TAG, "doInBackground, content = " + content);

			Map<String,String> xml=null;
			try {

				// Parse errors are only printed, leaving xml null, so they reach the same failure
				// toast as a network error.
				xml= XmlUtils.parse(content);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return xml;
		}
	} //获取预支付订单结束


	
	/**按照名称拼接字符串， 生成签名
    *
    * @param signKey
    * @param params*/
	public String  createSign(String signKey, Map<String,String> params)
	{
		// Initial capacity is a rough estimate of 10 characters per pair plus the key.
		StringBuilder buf = new StringBuilder((params.size() +1) * 10);
		SignUtils.buildPayParams(buf,params, false);
		// The MD5 sign covers the joined parameters followed by "&key=" and the merchant key, and
		// is then upper-cased.
		buf.append("&key=").append(signKey);

		String preStr = buf.toString();
		String sign = "";
		try
		{
			sign = MD5.md5s(preStr).toUpperCase();
		}
		catch (Exception e)
		{
			sign = MD5.md5s(preStr).toUpperCase();
		}

		return sign;
	}

	//eventbus监听
	@Subscribe
	public void onEvent(String action) {
		// WXPayEntryActivity posts "ACTION_FINISH" after reporting a WeChat payment, so this
		// screen closes too; registration in onCreate and unregistration in onDestroy bound when
		// this can fire.
		if (action.equals("ACTION_FINISH")) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering balances the register call in onCreate, so EventBus keeps no reference to
		// a destroyed activity.
		super.onDestroy();
		//注销EventBus
		EventBus.getDefault().unregister(this);
	}

	//查询支付宝支付结果

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssddd");
	/**
	 * Builds the unified.trade.query request for AlikpayTask; unlike getParams_2 it always signs
	 * with MD5 regardless of signType.
	 */
	private String alipayParams() {
		Map<String,String> params = new HashMap<String,String>();
		params.put("service", "unified.trade.query");
		params.put("version", "2.0");
		params.put("mch_id", mch_id);
		params.put("nonce_str", this.genNonceStr());
		String out_trade_no=dateFormat.format(new Date()).toString();
		// Uses the same order number as the prepay request so the query finds that trade.
		if(order_no!=null && !order_no.equals(""))
			params.put("out_trade_no", order_no);
		else
			params.put("out_trade_no",out_trade_no);
		Log.i("paydebug", "out_trade_no-->"+out_trade_no);

		String sign = createSign(sign_key, params);
		params.put("sign", sign );
		return XmlUtils.toXml(params);
		
	}
	/**查询支付宝支付结果*/
	private class AlikpayTask extends AsyncTask<Void, Void, Map<String,String>> {
		private ProgressDialog dialog;
		private String accessToken;




		public AlikpayTask(String accessToken) {
			this.accessToken = accessToken;
		}

		public AlikpayTask() {
		}




		@Override
		protected void onPreExecute() {
			mActivity.showProgressDialog("正在获取预支付订单...");
		}

		@Override
		protected void onPostExecute(Map<String,String> result) {
			mActivity.dismissProgressDialog();
			Log.e("tag", "resultalipay---->>" + result);
			if(result == null){
				MyToast.showToast(SelectPayActivity.this,"获取prepayid失败",Toast.LENGTH_LONG);
			} else {
				// Payment counts only when status and result_code are both "0" and trade_state is
				// SUCCESS; any other state, including one still in progress, shows the failure
				// toast.
				if(result.get("status").equalsIgnoreCase("0")&&result.get("result_code").equals("0")&&result.get("trade_state").equals("SUCCESS")){
					changOrder();
				}else{
					MyToast.showToast(SelectPayActivity.this,"获取prepayid失败",Toast.LENGTH_LONG);
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		/**
		 * 查询交易状态
		 */
		@Override
		protected Map<String,String> doInBackground(Void... params) {

			// Runs off the main thread and posts the query to the same gateway as the prepay
			// request.
			String url = "https://pay.swiftpass.cn/pay/gateway";
			String entity = alipayParams();

			Log.d(TAG, "doInBackground, url = " + url);
			Log.d(TAG, "doInBackground, entity = " + entity);

			byte[] buf = Util.httpPost(url, entity);
			if (buf == null || buf.length == 0) {
				return null;
			}
			String content = new String(buf);
			Log.d(TAG, "doInBackground, content = " + content);

			Map<String,String> xml=null;
			try {

				xml= XmlUtils.parse(content);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return xml;
		}
	} //查询支付宝支付结果结束

	//改变订单状态
	private void changOrder() {
		// Reports the paid order number to the order server; success, error and failure each show
		// a toast and finish the activity.
		OkHttpUtil okHttpUtil=new OkHttpUtil();
		HashMap<String, String> parameterMap = new HashMap<>();
		parameterMap.put("PaymentNo",order_no);
		okHttpUtil.GetMD5ResponseBoolean("http://www.travelpay.example/dsjapi/BaseOrderInfoAPI/PaySuccesCallBackByApp", parameterMap, new ParsedRequestCallBack() {


			@Override
			public void onSuccess(Object response) {
				Log.e("tag", "selectPay changOrder onSuccess-->>" + response);
				// MessageEventBus "delete_success" is posted only on success, for other EventBus
				// subscribers.
				EventBus.getDefault().post(new MessageEventBus("delete_success"));
				MyToast.showToast(SelectPayActivity.this, "支付成功", Toast.LENGTH_SHORT);
				finish();

			}

			@Override
			public void onError(Object response) {
				Log.e("tag", "selectPay changOrder onError-->>" + response);
				MyToast.showToast(SelectPayActivity.this, "支付失败", Toast.LENGTH_SHORT);
				finish();

			}


			@Override
			public void onFailure(ANError error) {

				Log.e("tag", "selectPay changOrder onFailure-->>" + error);
				MyToast.showToast(SelectPayActivity.this, "支付失败", Toast.LENGTH_SHORT);
				finish();

			}
		});
	}

	//获取该订单的ID
	private void getID() {
		// Looks up the order by number and, when Status is true, keeps Result.Id in code_id and in
		// the "code_id" preference that WXPayEntryActivity.makeCode reads.
		OkHttpUtil okHttpUtil=new OkHttpUtil();
		HashMap<String, String> parameterMap = new HashMap<>();
		parameterMap.put("orderNo",order_no);
		okHttpUtil.GetMD5ResponseBoolean("http://www.travelpay.example/dsjapi/BaseOrderInfoAPI/GetBaseOrderInfoByOrderNo", parameterMap, new ParsedRequestCallBack() {


			@Override
			public void onSuccess(Object response) {
				Log.e("tag", "getID onSuccess--->>" + response);
				try {
					JSONObject jsonObject=new JSONObject(response.toString());
					boolean Status=jsonObject.getBoolean("Status");
					// Result is read before Status is checked, so a response without Result throws
					// into the catch even when Status is false.
					JSONObject result=jsonObject.getJSONObject("Result");
					if(Status){
						code_id=result.getString("Id");
						PreferencesUtil.setData(mActivity, "code_id",code_id);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Object response) {
				Log.e("tag", "getID onError--->>" + response);
			}


			@Override
			public void onFailure(ANError error) {

				Log.e("tag", "getID onFailure--->>" + error);
			}
		});
	}


	//生成消费码
	private void makeCode() {
		// Sends code_id to the consumer-code endpoint and only logs the outcome.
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
