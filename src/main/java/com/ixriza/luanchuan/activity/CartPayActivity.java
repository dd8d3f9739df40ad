/*
 * Checkout screen for a shopping cart that shows the shops and products passed in by the caller,
 * the total to pay, and a receiver address. init starts the default-address request and reads the
 * intent extras. The receiver is stored in receiverInfo, either by that request's callback or by
 * the address picker through onActivityResult. Submitting is blocked until receiverInfo is set.
 * getOrderId then sends the ids joined in init with the stored address and hands the returned
 * order id to the payment screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CartPayAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CartPayActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.actionBarRoot)
	ActionBarView actionBarRoot;
	@Bind(R.id.change_receive_address)
	RelativeLayout change_receive_address;
	@Bind(R.id.receive_name)
	TextView receive_name;
	@Bind(R.id.receive_phone)
	TextView receive_phone;
	@Bind(R.id.receive_address)
	TextView receive_address;
	@Bind(R.id.cart_list)
	ListView cart_list;
	@Bind(R.id.pay_money)
	TextView pay_money;
	@Bind(R.id.submit_order)
	TextView submit_order;

	/**
	 * Starts empty but is replaced in init by the "bils" extra; getOrderId later reads its first
	 * entry for the payment description.
	 */
	private List<ShopCartListBean> mAllBillList = new ArrayList<ShopCartListBean>();
	private UserInfo mUserInfo;
	/**
	 * Total to pay, taken from the "totalMoney" extra. It is shown formatted in pay_money and sent
	 * with two decimals in the order request.
	 */
	private double money = 0.00;
	private String goodsType = "";
	NumberFormat nbf = NumberFormat.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_cart);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		actionBarRoot.setTitle("结算购物车");
		// The cached user must be loaded before getData, which reads its id for the address
		// request.
		mUserInfo = AccountUtils.getUserByCache(mActivity);
		getData();
		// The caller must supply the "bils" list, "totalMoney" and "goodsType" extras; the list is
		// read back by casting the Serializable.
		mAllBillList = (List<ShopCartListBean>) getIntent().getExtras().getSerializable("bils");
		money = getIntent().getExtras().getDouble("totalMoney");
		goodsType = getIntent().getExtras().getString("goodsType");

		CartPayAdapter allBillListAdapter = new CartPayAdapter(mActivity, mAllBillList);
		cart_list.setAdapter(allBillListAdapter);

		change_receive_address.setOnClickListener(this);
		submit_order.setOnClickListener(this);

		// With at least two fraction digits, 12.5 is shown as "¥12.50". The formatter's default
		// maximum of three still lets 12.345 appear as "12.345", and grouping follows the device
		// locale.
		nbf.setMinimumFractionDigits(2);
		pay_money.setText("¥" + nbf.format(money));

		List<String> companyIds = new ArrayList<>();
		List<String> strid = new ArrayList<>();

		// One company id is collected per shop entry and one product id per product in it, so two
		// shops holding three products in total give two company ids and three product ids.
		for (ShopCartListBean bean : mAllBillList) {
			for (int i = 0; i < bean.getProductList().size(); i++) {
				ShopCartListBean.ProductListBean itemBean = bean.getProductList().get(i);
				strid.add(itemBean.getId());
			}
			companyIds.add(bean.getCompanyId());
		}
		// strIds holds the joined company ids and ids holds the joined product ids; getOrderId
		// sends them as CompanyIds and Ids.
		strIds = ListUtils.join(companyIds);
		ids = ListUtils.join(strid);
		Log.e("tag","strids--->>"+strIds+",companyIds:"+companyIds);
	}
	private String strIds;

	private String ids;

	/**
	 * Requests the user's saved addresses and parses the response as a SuperListModel of
	 * AddressBean. Every entry flagged as common is stored and displayed, so if several are
	 * flagged the last one wins, and if none is, receiverInfo stays null. Errors and failures are
	 * only logged.
	 */
	private void getData() {
		OkHttpUtil okHttpUtil = new OkHttpUtil();
		HashMap<String, String> parameterMap = new HashMap<>();
		parameterMap.put("userid", mUserInfo.getId());
		Log.e("jhl", "pppp :" + parameterMap.toString());
		okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/BaseCommonAddressInfoAPI/GetBaseCommonAddressInfoListByUserIdApp", parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				Log.e("jhl", "address onSuccess:" + response);
				Type type = new TypeToken<SuperListModel<AddressBean>>() {}.getType();
				SuperListModel<AddressBean> superListModel = new Gson().fromJson(response.toString(), type);
				List<AddressBean> mAddressList = superListModel
						.getResult();
				for (AddressBean bean : mAddressList) {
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
	/**
	 * Receiver used for the order. It is set by the default-address callback or by the picker
	 * result and stays null until one of them arrives.
	 */
	private AddressBean receiverInfo;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.change_receive_address:
			Intent intentAddress = new Intent(this, AddressActivity.class);
			// Request code 200 is the one onActivityResult checks before reading the chosen
			// address.
			startActivityForResult(intentAddress, 200);
			break;

		case R.id.submit_order:
			// Without a receiver, the order request is not sent and the user is asked to add one.
			if (receiverInfo != null) {
				getOrderId();
			} else {
				MyToast.showToast(mActivity, "请添加收货人信息", Toast.LENGTH_SHORT);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent, any other request code, or a result other than RESULT_OK leaves the
		// current receiver unchanged.
		if (data != null) {
			Log.e("jhl", "" + requestCode);
			if (requestCode == 200) {
				if (resultCode == RESULT_OK) {
					receiverInfo = (AddressBean) data.getSerializableExtra("receiver_info");
					initReceiverInfo(receiverInfo);
				}
			}
		}
	}

	private void initReceiverInfo(AddressBean receiverInfo) {
		receive_name.setText("收货人：" + receiverInfo.getAddresseeName());
		receive_phone.setText(receiverInfo.getMobilePhone());
		// The address line concatenates location and details with no separator between them.
		receive_address.setText("收货地址：" + receiverInfo.getLocation() + receiverInfo.getAddressDetails());
	}


	/**
	 * Sends the order and, on success, opens SelectPayActivity and finishes this screen. The
	 * address parameter carries only the address details, not the location shown on screen.
	 */
	private void getOrderId() {
		OkHttpUtil okHttpUtil = new OkHttpUtil();
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("CompanyIds", strIds);
		parameterMap.put("Ids", ids);
		parameterMap.put("UserId", receiverInfo.getUserId());
		parameterMap.put("name", receiverInfo.getAddresseeName());
		parameterMap.put("phone", receiverInfo.getMobilePhone());
		parameterMap.put("address", receiverInfo.getAddressDetails());
		parameterMap.put("Trade", goodsType);
		// Locale.US keeps the decimal separator a dot regardless of the device locale, so 12.5 is
		// sent as "12.50", while the screen uses the default locale.
		parameterMap.put("PayMoney", String.format(Locale.US, "%.2f", money));

		Log.e("tag","getOrderId---->>>"+ parameterMap.toString());

		okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-mall.example/dsjapi/BaseShopingCartInfo/SubmitOrder", parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				Log.e("tag","cartOrderId  onSuccess-->>"+response);
				String orderId = null;
				try {
					// The response's Message field is taken as the order id. A missing field, a
					// non-JSON body or an empty mAllBillList all end in the catch block and show
					// the failure toast.
					orderId = new JSONObject(response.toString()).getString("Message");
					Intent intent = new Intent(mActivity, SelectPayActivity.class);
					// The amount is passed as String.valueOf(double), so 12.5 arrives as "12.5",
					// not as two-decimal text.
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
				Log.e("tag","cartOrderId  onError-->>"+response);
				MyToast.showToast(mActivity, "订单创建失败", Toast.LENGTH_SHORT);
			}

			@Override
			public void onFailure(ANError error) {
				Log.e("tag","cartOrderId  error-->>"+error);
				MyToast.showToast(mActivity, "订单创建失败", Toast.LENGTH_SHORT);
			}
		});
	}
}
