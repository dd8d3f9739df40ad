/*
 * Shows a local introduction screen where six tappable views open detail screens and three lists
 * are filled from the server. onCreate inflates the layout, binds views and configures the grid
 * and two lists in init. It then starts three independent requests that share the okHttpUtil
 * created in init. Each request sends the site id with page 1 of size 100, parses the JSON reply
 * through Gson into HomeFoodBean items and hands them to a setter that installs the adapter for
 * its own list. Failures show a toast with either the server's Message field or a fixed text.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HistoryActivity;
import com.ixriza.luanchuan.adapter.BenDiMingRenListAdapter;
import com.ixriza.luanchuan.adapter.FengTuMinQingListAdapter;
import com.ixriza.luanchuan.adapter.XingZhengGridViewAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.bean.SuperListDataModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.XingZhengGridView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeIntroduceActivity extends BaseActivity {

	/**
	 * Filled by the generated binder during ButterKnife.bind, so these fields are null before that
	 * call and after unbind.
	 */
	@Bind(R.id.actionBarRoot)
	ActionBarView actionBarRoot;
	@Bind(R.id.id_img_jieshao)
	ImageView idImgJieshao;
	@Bind(R.id.id_img_lishi)
	ImageView idImgLishi;
	@Bind(R.id.id_img_ziran)
	ImageView idImgZiran;
	@Bind(R.id.id_mingren)
	ImageView idMingren;
	@Bind(R.id.btn_district)
	LinearLayout idXingzhengTxt;
	@Bind(R.id.btn_culture)
	LinearLayout idFengsuText;

	/**
	 * Created in init and used by all three fetch methods, so init must run before any of them.
	 */
	private OkHttpUtil okHttpUtil;
	/**
	 * These three views are looked up with findViewById in init rather than by the binder, and
	 * unbind does not clear them.
	 */
	private XingZhengGridView xingzheng_gridview;
	private RecyclerView mingren_list;
	private ListView fengtuminqing_list;
    /**
     * Kept as a field so setMRAdapter can reuse one adapter and pass it new data instead of
     * replacing it.
     */
    BenDiMingRenListAdapter benDiMingRenListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_jianjie_activity);
		// Binding needs the inflated layout, and init needs the bound action bar and creates
		// okHttpUtil, so these steps must stay in this order before the fetches.
		ButterKnife.bind(this);
		init();
        // The three requests start back to back and may complete in any order; each one fills only
        // its own list.
        getIntroduceData();//获取行政简介
        getMingRenData();//获取名人简介
        getFengTuData();//获取风土风情
    }

	private void init() {
		okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("本地简介");
		xingzheng_gridview = (XingZhengGridView) findViewById(R.id.xingzheng_gridview);
		//用于测量屏幕宽度
		WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		// Each of the four columns gets a quarter of the display width, so a 1080-pixel-wide
		// display gives 270 pixels per column, and NO_STRETCH keeps that width instead of
		// spreading leftover space.
		int width = wm.getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		xingzheng_gridview.setLayoutParams(params); // 重点
		xingzheng_gridview.setColumnWidth(width/4); // 重点
		xingzheng_gridview.setStretchMode(GridView.NO_STRETCH);
		xingzheng_gridview.setNumColumns(4); // 重点

		mingren_list = (RecyclerView)findViewById(R.id.mingren_list);
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
		// Horizontal orientation makes this list scroll sideways, one item after another.
		mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mingren_list.setLayoutManager(mLinearLayoutManager);
		mingren_list.setItemAnimator(new DefaultItemAnimator());

		fengtuminqing_list = (ListView)findViewById(R.id.fengtuminqing_list);

	}

	@OnClick({ R.id.id_img_jieshao, R.id.id_img_lishi, R.id.id_img_ziran, R.id.id_mingren, R.id.btn_district, R.id.btn_culture })
	public void onClick(View view) {
		// Each case opens a detail screen with a type extra from 1 to 6 and a title extra: types 1
		// to 3 go to HistoryActivity and 4 to 6 go to HomeAnHuaDetaActivity; an id not listed does
		// nothing.
		switch (view.getId()) {
		case R.id.id_img_jieshao:
			Intent intent = new Intent(this, HistoryActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("name", "本地介绍");
			startActivity(intent);
			break;
		case R.id.id_img_lishi:
			Intent intent2 = new Intent(this, HistoryActivity.class);
			intent2.putExtra("type", "2");
			intent2.putExtra("name", "历史沿革");
			startActivity(intent2);
			break;
		case R.id.id_img_ziran:
			Intent intent3 = new Intent(this, HistoryActivity.class);
			intent3.putExtra("type", "3");
			intent3.putExtra("name", "自然地理");
			startActivity(intent3);
			break;
		case R.id.id_mingren:
			Intent intent4 = new Intent(this, HomeAnHuaDetaActivity.class);
			intent4.putExtra("type", "4");
			intent4.putExtra("name", "本地名人");
			startActivity(intent4);
			break;
		case R.id.btn_district:
			Intent intent5 = new Intent(this, HomeAnHuaDetaActivity.class);
			intent5.putExtra("type", "5");
			intent5.putExtra("name", "行政区划");
			startActivity(intent5);
			break;
		case R.id.btn_culture:
			Intent intent6 = new Intent(this, HomeAnHuaDetaActivity.class);
			intent6.putExtra("type", "6");
			intent6.putExtra("name", "人文风俗");
			startActivity(intent6);
			break;
		}
	}

	//获取行政简介
	private void getIntroduceData() {
		// The shared loading dialog is shown here and dismissed by whichever callback runs; the
		// other two fetch methods do the same.
		mActivity.showLoadingProgressDialog();
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("Site_Id", AccountUtils.Site_Id); // 站点ID
		// Only the first page of 100 entries is asked for, and no further page is ever requested.
		parameterMap.put("PageSize", "100"); //每页数量
		parameterMap.put("PageIndex", "1"); //第几页
		okHttpUtil.GetMD5("http://www.tourism-site.example/dsjapi/WebSite/GetRegionList", parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getHotelData onSuccess:" + response);

				try {
					// The anonymous TypeToken subclass keeps the generic argument HomeFoodBean
					// available at run time, which Gson needs to build the typed list.
					Type type = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
					}.getType();
					Gson gson = new Gson();
					SuperListDataModel<HomeFoodBean> superListModel = gson.fromJson(response.toString(), type);
					// list里面的东西都在superListModel.getData()里面
					List<HomeFoodBean> data = superListModel.getData();
					 // Any exception thrown while parsing or setting the adapter is caught below
					 // and only printed, so a malformed reply leaves the grid unchanged.
					 setXZAdapter(data);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getCanYinData onError:" + response);
				try {
					// The error body is read as a JSON object with a Message string; if it is not
					// JSON or lacks that key, the JSONException is printed and no toast appears.
					JSONObject respJson = new JSONObject(response.toString());
					String message = respJson.getString("Message");
					MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(ANError error) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getCanYinData onFailure:" + error);
				// Unlike onError, no body is parsed here, and a fixed text is shown instead.
				MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
			}
		});
	}

	private void setXZAdapter(List<HomeFoodBean> data) {
		// A new adapter replaces any previous one each time this runs.
		XingZhengGridViewAdapter xingZhengGridViewAdapter = new XingZhengGridViewAdapter(mActivity, data);
		xingzheng_gridview.setAdapter(xingZhengGridViewAdapter);
	}

	//获取名人简介
	private void getMingRenData() {
		mActivity.showLoadingProgressDialog();
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("Site_Id", AccountUtils.Site_Id); // 站点ID
		parameterMap.put("PageSize", "100"); //每页数量
		parameterMap.put("PageIndex", "1"); //第几页
		okHttpUtil.GetMD5("http://www.tourism-site.example/dsjapi/WebSite/GetCustomsList", parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getMingRenData onSuccess:" + response);

				try {
					Type type = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
					}.getType();
					Gson gson = new Gson();
					SuperListDataModel<HomeFoodBean> superListModel = gson.fromJson(response.toString(), type);
					// list里面的东西都在superListModel.getData()里面
					List<HomeFoodBean> data = superListModel.getData();
					setMRAdapter(data);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getMingRenData onError:" + response);
				try {
					JSONObject respJson = new JSONObject(response.toString());
					String message = respJson.getString("Message");
					MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(ANError error) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getMingRenData onFailure:" + error);
				MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
			}
		});
	}

	private void setMRAdapter(List<HomeFoodBean> data) {

        // The first result creates and attaches the adapter; later calls hand the new list to that
        // same adapter through setNotictionData.
        if(benDiMingRenListAdapter==null){
            benDiMingRenListAdapter = new BenDiMingRenListAdapter(mActivity, data);
            mingren_list.setAdapter(benDiMingRenListAdapter);
        }else{
            benDiMingRenListAdapter.setNotictionData(data);
        }

	}

	//获取风土风情
	private void getFengTuData() {
		mActivity.showLoadingProgressDialog();
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("Site_Id", AccountUtils.Site_Id); // 站点ID
		parameterMap.put("PageSize", "100"); //每页数量
		parameterMap.put("PageIndex", "1"); //第几页
		okHttpUtil.GetMD5("http://www.tourism-site.example/dsjapi/WebSite/GetLocalCList", parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("jhl", "getFengTuData onSuccess:" + response);

				try {
					Type type = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
					}.getType();
					Gson gson = new Gson();
					SuperListDataModel<HomeFoodBean> superListModel = gson.fromJson(response.toString(), type);
					// list里面的东西都在superListModel.getData()里面
					List<HomeFoodBean> data = superListModel.getData();
					setFTAdapter(data);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getFengTuData onError:" + response);
				try {
					JSONObject respJson = new JSONObject(response.toString());
					String message = respJson.getString("Message");
					MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(ANError error) {
				mActivity.dismissProgressDialog();
				Log.e("hhh", "getFengTuData onFailure:" + error);
				MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
			}
		});

	}

	private void setFTAdapter(List<HomeFoodBean> data) {
		// The list height is set to the item count times R.dimen.dim450, so every row is laid out
		// at once: with 3 items and that dimension at d pixels the height is 3d, and an empty list
		// gets height 0. A null list throws here and is caught by the onSuccess handler.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  (int) (data.size()*mActivity.getResources().getDimension(R.dimen.dim450)));
		fengtuminqing_list.setLayoutParams(params); // 重点
		FengTuMinQingListAdapter fengTuMinQingListAdapter = new FengTuMinQingListAdapter(mActivity, data);
		fengtuminqing_list.setAdapter(fengTuMinQingListAdapter);
	}

}
