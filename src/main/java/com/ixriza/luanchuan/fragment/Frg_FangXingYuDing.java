/*
 * Shows a hotel's room types in a list and lets the user book a room, add it to the shopping cart
 * or browse a month price calendar. initView registers the inflated view with the pager and calls
 * getData, whose first-page result fills the list through setAdapter. The adapter calls back into
 * setHotelInfo for booking, into the cart listener for adding to the cart, and into getPriceList
 * for the calendar. Booking and the cart both go through getRoomPriceListByDate, which sums the
 * nightly prices from beginDate to endsDate and then either opens the order form or posts the cart
 * item. setRemarkInfo must set those dates before any of these callbacks run.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.OrderFillingActvity;
import com.ixriza.luanchuan.adapter.HouseTypeBookingAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.HouseTypeBean;
import com.ixriza.luanchuan.bean.HouseTypeObjectBean;
import com.ixriza.luanchuan.bean.RoomPriceListBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.dialog.RoomPriceDateDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.listen.IAdd2ShopCart;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room-type booking tab of the hotel detail pager. It lists room types for the company id in
 * its arguments. Booking or adding to the cart first needs a login and a full set of nightly prices
 * for beginDate to endsDate.
 */
public class Frg_FangXingYuDing extends BaseFragment implements
		HouseTypeBookingAdapter.HotelListener {

	private ListView lv_menpiaoyuding;
	/**
	 * The pager this instance sizes itself in, set by newInstance.
	 */
	private CustomAutoHeightViewPager cavp;
	private OkHttpUtil okHttpUtil;
	private View view;
	/**
	 * 公司id
	 */
	public static String id;
	/**
	 * 公司名称
	 */
	private static String companyName = "";
	private Button btn_test;
	/**
	 * Operation keys passed to getRoomPriceListByDate and compared ignoring case: index 0 opens
	 * the order form, and index 1 adds the room to the cart.
	 */
	private static final String[] OPR_TYPE = { "booking", "add2ShopCart" };
	/**
	 * Created on the first non-empty month price list and reused after that.
	 */
	RoomPriceDateDialog roomPriceDialog;
	/**
	 * The room whose month prices the calendar dialog is showing. The dialog's month listeners
	 * read this at call time, so they follow the latest room and not the first one.
	 */
	private String priceRoomId;

	/**
	 * Also writes id and companyName into statics; each instance reads its own company from its
	 * arguments.
	 */
	public static Frg_FangXingYuDing newInstance(Bundle args,
			CustomAutoHeightViewPager vp) {
		Frg_FangXingYuDing f = new Frg_FangXingYuDing();
		id = args.getString("id");
		companyName = args.getString("companyName");
		f.setArguments(args);
		f.cavp = vp;
		return f;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.frg_fangxingyuding, null);
		initMyView();
		if (cavp != null) {
			// Hands the view to the pager under index 0; the introduction and review tabs use 1
			// and 2.
			cavp.setObjectForPosition(view, 0);
		}
		// The callback fills lv_menpiaoyuding, so initMyView must have looked it up before this
		// call.
		getData();
		return view;
	}

	/**
	 * Stay dates in yyyy-MM-dd form. Only setRemarkInfo sets them, and both are null until it
	 * runs.
	 */
	private String beginDate;
	private String endsDate;

	/**
	 * Must be called before any booking, cart or calendar callback, because getPriceList calls
	 * substring on beginDate and throws a NullPointerException when it is null.
	 */
	public void setRemarkInfo(String beginDate, String endsDate) {
		this.beginDate = beginDate;
		this.endsDate = endsDate;
	}

	private void initMyView() {
		// A single client per view creation, shared by all three requests in this class.
		okHttpUtil = new OkHttpUtil();
		lv_menpiaoyuding = (ListView) view.findViewById(R.id.lv_menpiaoyuding);
		btn_test = (Button) view.findViewById(R.id.btn_test);
		btn_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	/**
	 * Requests only the first page, with a page size of 10, of room types for the company in this
	 * instance's own arguments, and fills the list with the rows returned. No later page is
	 * requested.
	 */
	private void getData() {
		mActivity.showLoadingProgressDialog();

		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("pageCurrent", "1");
		parameterMap.put("pageSize", "10");
		parameterMap.put("companyId", getArguments().getString("id"));
		Log.e("jhl", "pppp ;" + parameterMap.toString());

		okHttpUtil
				.GetMD5ResponseBoolean(
						"http://www.travel-service.example/dsjapi/BaseRoomNewInfoAPI/LoadListByUserApproved", parameterMap,
						new ParsedRequestCallBack() {
							@Override
							public void onSuccess(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "ooo onSuccess:" + response);

								// Gson needs the TypeToken to keep the generic
								// SuperModel<HouseTypeObjectBean> type; the rows sit under
								// result.rows.
								Type type = new TypeToken<SuperModel<HouseTypeObjectBean>>() {
								}.getType();
								SuperModel<HouseTypeObjectBean> superModel = new Gson()
										.fromJson(response.toString(), type);
								Log.e("jhl",
										"oooo "
												+ superModel.getResult()
														.getRows().size());

								List<HouseTypeBean> sellPiaoList = superModel
										.getResult().getRows();
								setAdapter(sellPiaoList);
							}

							@Override
							public void onError(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "ooo onError:" + response);
								// The error body is parsed as JSON and its Message field is shown
								// as a toast. A body that is not JSON or has no Message only
								// prints a stack trace, and the user sees nothing.
								try {
									JSONObject obj = new JSONObject(response
											.toString());
									String errorMsg = obj.getString("Message");
									MyToast.showToast(mActivity, errorMsg, Toast.LENGTH_SHORT);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(ANError error) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "ooo onFailure:" + error);
								MyToast.showToast(mActivity, "请求失败，请稍后重试",
										Toast.LENGTH_SHORT);
							}
						});
	}

	/**
	 * Builds a fresh adapter on each load. Both the cart listener and setHotelInfo need a login;
	 * without one they open LoginActivity and request no prices.
	 */
	private void setAdapter(List<HouseTypeBean> sellPiaoList) {
		HouseTypeBookingAdapter sellMenPiaoAdapter = new HouseTypeBookingAdapter(
				mActivity, sellPiaoList);
		sellMenPiaoAdapter.setIAdd2ShopCart(new IAdd2ShopCart() {
			@Override
			public void add2ShopCart(Object obj) {
				if (AccountUtils.isLogined(mActivity)) {
					// A null row is ignored and no message is shown.
					if (obj != null) {
						HouseTypeBean mData = (HouseTypeBean) obj;
						getRoomPriceListByDate(mData.getId(), beginDate,
								endsDate, mData, OPR_TYPE[1]);
					}
				} else {
					startActivity(new Intent(mActivity, LoginActivity.class));
				}
			}

			@Override
			public void goYuDing(Object obj) {

			}
		});
		lv_menpiaoyuding.setAdapter(sellMenPiaoAdapter);
		sellMenPiaoAdapter.setHotelListener(this);

		// Runs after the adapter is attached, so the measured height covers the new rows.
		ListViewUtils.getTotalHeightofListView(lv_menpiaoyuding);
	}

	@Override
	public void initData() {

	}

	/**
	 * Booking path: after a login check, the price check runs with OPR_TYPE[0], and if it passes
	 * the order form opens.
	 */
	@Override
	public void setHotelInfo(HouseTypeBean houseTypeBean) {
		if (AccountUtils.isLogined(mActivity)) {
			getRoomPriceListByDate(houseTypeBean.getId(), beginDate, endsDate,
					houseTypeBean, OPR_TYPE[0]);
		} else {
			startActivity(new Intent(mActivity, LoginActivity.class));
		}
	}

	/**
	 * Loads the calendar for the month of beginDate. Cutting at the last '-' turns yyyy-MM-dd into
	 * yyyy-MM, the month format that getRoomPriceList sends.
	 */
	@Override
	public void getPriceList(HouseTypeBean houseTypeBean) {
		Log.e("ttt", "getPriceList ss beginDate:" + beginDate);
		String month = beginDate
				.substring(0, beginDate.lastIndexOf("-"));
		Log.e("ttt", "getPriceList month:" + month);
		getRoomPriceList(houseTypeBean.getId(), month);
	}

	/**
	 * Posts one unit of the room to the cart, priced at the summed stay price. It is only reached
	 * from getRoomPriceListByDate after its check passes, so price is above zero when it arrives
	 * here.
	 */
	private void add2ShopCartDo(Object obj, double price) {
		if (obj != null) {
			HouseTypeBean mData = (HouseTypeBean) obj;
			JSONObject tmpObj = new JSONObject();
			try {
				tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity)
						.getId());
				tmpObj.put("ProductId", mData.getId());
				tmpObj.put("CompanyId", getArguments().getString("id"));
				tmpObj.put("Trade", Urls.COMPANY_TYPES[2]);// 模块
				tmpObj.put("ProductType", mData.getRoomType());
				tmpObj.put("ProductName", mData.getRoomName());
				tmpObj.put("CompanyName", getArguments().getString("companyName"));
				tmpObj.put("ProductNum", "1");
				tmpObj.put("ProductPrice", price);
				String imageUrl = PopUtils.getImagePathFromStr(mData
						.getImgUrlList());
				tmpObj.put("ProductImg", imageUrl);
				tmpObj.put("IsDel", "0");
				tmpObj.put("BeginTime", beginDate);
				tmpObj.put("EndTime", endsDate);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.e("jhl", mActivity.getClass().getSimpleName()
					+ " add2ShopCart tmpObj :" + tmpObj.toString());
			mActivity.showLoadingProgressDialog();
			HashMap<String, String> parameterMap = new HashMap<>();
			parameterMap.put("model", tmpObj.toString());
			okHttpUtil
					.PostMd5ResponseBoolean2("http://www.travel-service.example/dsjapi/BaseShopingCartInfo/AddShoppingCart",
							tmpObj, new ParsedRequestCallBack() {
								@Override
								public void onSuccess(Object response) {
									mActivity.dismissProgressDialog();
									Log.e("jhl", mActivity.getClass()
											.getSimpleName()
											+ "add2ShopCart onSuccess:"
											+ response);
									// The server's Message is shown on success too, so the user
									// reads the server's own wording whatever the outcome.
									try {
										JSONObject obj = new JSONObject(
												response.toString());
										String errorMsg = obj
												.getString("Message");
										MyToast.showToast(mActivity, errorMsg,
												Toast.LENGTH_SHORT);

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onError(Object response) {
									mActivity.dismissProgressDialog();
									Log.e("hhh", mActivity.getClass()
											.getSimpleName()
											+ "add2ShopCart onError:"
											+ response);
									try {
										JSONObject obj = new JSONObject(
												response.toString());
										String errorMsg = obj
												.getString("Message");
										MyToast.showToast(mActivity, errorMsg,
												Toast.LENGTH_SHORT);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFailure(ANError error) {
									mActivity.dismissProgressDialog();
									Log.e("hhh", mActivity.getClass()
											.getSimpleName()
											+ "add2ShopCart onFailure:"
											+ error);
									MyToast.showToast(mActivity, "请求失败，请稍后重试",
											Toast.LENGTH_SHORT);
								}
							});
		}
	}

	/**
	 * Fetches one month of prices for one room and shows them in the calendar dialog; month is
	 * yyyy-MM. The dialog's month buttons call this method again.
	 */
	private void getRoomPriceList(final String roomid, String month) {
		mActivity.showLoadingProgressDialog();

		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("roomid", roomid);
		parameterMap.put("date", month);
		Log.e("jhl", "pppp ;" + parameterMap.toString());

		okHttpUtil
				.GetMD5ResponseBoolean(
						"http://www.travel-service.example/dsjapi/BaseRoomNewInfoAPI/GetPriceListByShop", parameterMap,
						new ParsedRequestCallBack() {
							@Override
							public void onSuccess(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "getRoomPriceList onSuccess:"
										+ response);

								Type type = new TypeToken<SuperModel<List<RoomPriceListBean>>>() {
								}.getType();
								SuperModel<List<RoomPriceListBean>> superModel = new Gson()
										.fromJson(response.toString(), type);
								List<RoomPriceListBean> priceList = superModel
										.getResult();

								if (priceList != null
										&& priceList.size() != 0) {
									// The dialog and its listeners are built only once. Month
									// navigation uses the room of the latest shown price list.
									priceRoomId = roomid;
									if (roomPriceDialog == null) {
										roomPriceDialog = RoomPriceDateDialog
												.create(getContext())
												.setiCalendarMonthChangeListener(
														new RoomPriceDateDialog.ICalendarMonthChangeListener() {
															@Override
															public void preMonthDo(
																	int year,
																	int month) {
																// Months below 10 get a leading zero: month 3
																// becomes "03" and 11 stays "11", which gives the
																// yyyy-MM form.
																getRoomPriceList(
																		priceRoomId,
																		year
																				+ "-"
																				+ (month > 9 ? month
																						: "0"
																								+ month));
															}

															@Override
															public void nextMonthDo(
																	int year,
																	int month) {
																getRoomPriceList(
																		priceRoomId,
																		year
																				+ "-"
																				+ (month > 9 ? month
																						: "0"
																								+ month));
															}
														}).init();
									}
									// setData runs on every non-empty result, so moving between
									// months refreshes the dialog that is already open; it is not
									// opened again.
									roomPriceDialog.setData(priceList,
											beginDate, endsDate);
									if (roomPriceDialog != null) {
										if (!roomPriceDialog.isShowing()) {
											roomPriceDialog.show();
										}
									}
									// rePriceDo runs 300 ms later, after show has been called, on
									// a Handler bound to the calling thread's looper.
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											roomPriceDialog.rePriceDo();
										}
									}, 300);
								} else {
									// An empty or missing month leaves the dialog as it was and
									// only shows a toast.
									Toast.makeText(mActivity, "暂无定价，请稍后再试",
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onError(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "getRoomPriceList onError:"
										+ response);
								try {
									JSONObject obj = new JSONObject(response
											.toString());
									String errorMsg = obj.getString("Message");
									MyToast.showToast(mActivity, errorMsg, Toast.LENGTH_SHORT);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(ANError error) {
								mActivity.dismissProgressDialog();
								Log.e("hhh", "getRoomPriceList onFailure:"
										+ error);
								MyToast.showToast(mActivity, "请求失败，请稍后重试",
										Toast.LENGTH_SHORT);
							}
						});
	}

	/**
	 * Checks that a price exists for every night of the stay, sums the prices, then acts on opr.
	 * The request sends the startdate and enddate arguments, but the night count and the order
	 * extras read the beginDate and endsDate fields; each caller here passes those same fields.
	 */
	private void getRoomPriceListByDate(String roomid, String startdate,
			String enddate, final HouseTypeBean houseTypeBean, final String opr) {
		mActivity.showLoadingProgressDialog();

		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("roomid", roomid);
		parameterMap.put("startdate", startdate);
		parameterMap.put("enddate", enddate);
		Log.e("jhl", "pppp ;" + parameterMap.toString());

		okHttpUtil
				.GetMD5ResponseBoolean(
						"http://www.travel-service.example/dsjapi/BaseRoomNewInfoAPI/GetPriceSettingByDate",
						parameterMap, new ParsedRequestCallBack() {
							@Override
							public void onSuccess(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh",
										"getRoomPriceList by date onSuccess:"
												+ response);

								Type type = new TypeToken<SuperModel<List<RoomPriceListBean>>>() {
								}.getType();
								SuperModel<List<RoomPriceListBean>> superModel = new Gson()
										.fromJson(response.toString(), type);
								List<RoomPriceListBean> priceList = superModel
										.getResult();
								// If dateDiff gives 2, the list must hold exactly 2 entries; 1 or
								// 3 entries fail the check and show the no-price toast.
								long stayTime = TimeUtil.dateDiff(beginDate,
										endsDate, "yyyy-MM-dd");
								// 每晚一条定价，条数须与入住天数一致
								if (priceList != null && priceList.size() > 0
										&& stayTime == priceList.size()) {
									// Entries of 200.0 and 180.0 sum to 380.0. The order form
									// receives this as the string "380.0" and the cart receives
									// the double.
									Double money = 0.00;
									for (int i = 0; i < priceList.size(); i++) {
										money += priceList.get(i).getPrice();
									}
									// A zero total, as when every night is priced 0, counts as
									// unpriced, not as free.
									if (money > 0) {
										String money2 = String.valueOf(money);
										// An empty opr, or one that matches neither key, does
										// nothing after the sum.
										if (!TextUtils.isEmpty(opr)) {
											if (opr.equalsIgnoreCase(OPR_TYPE[0])) {
												// The host must be HotelDetailActivity, or this cast
												// throws; the check-in and leave values come from
												// that activity.
												HotelDetailActivity hotelDetail = (HotelDetailActivity) getActivity();
												String checkHotel = hotelDetail
														.checkHotel();
												String leaveHotel = hotelDetail
														.leaveHotel();
												Intent intent = new Intent(
														mActivity,
														OrderFillingActvity.class);
												intent.putExtra("houseTypeBean",
														houseTypeBean);
												intent.putExtra("companyId",
														getArguments().getString("id"));
												intent.putExtra("companyName",
														getArguments().getString("companyName"));
												intent.putExtra("checkHotel",
														checkHotel);
												intent.putExtra("startdate",
														beginDate);
												intent.putExtra("enddate",
														endsDate);
												intent.putExtra("leaveHotel",
														leaveHotel);
												intent.putExtra("money", money2);
												mActivity
														.startActivity(intent);
											} else if (opr
													.equalsIgnoreCase(OPR_TYPE[1])) {
												add2ShopCartDo(houseTypeBean,
														money);
											}
										}
									} else {
										Toast.makeText(mActivity, "后台尚未设定价格信息",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Log.e("ttt",
											"getRoomPriceListByDate onSuccess data err");
									Toast.makeText(mActivity, "暂无定价，请稍后再试",
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onError(Object response) {
								mActivity.dismissProgressDialog();
								Log.e("hhh",
										"getRoomPriceList by date onError:"
												+ response);
								try {
									JSONObject obj = new JSONObject(response
											.toString());
									String errorMsg = obj.getString("Message");
									MyToast.showToast(mActivity, errorMsg, Toast.LENGTH_SHORT);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(ANError error) {
								mActivity.dismissProgressDialog();
								Log.e("hhh",
										"getRoomPriceList by date onFailure:"
												+ error);
								MyToast.showToast(mActivity, "请求失败，请稍后重试",
										Toast.LENGTH_SHORT);
							}
						});
	}
}
