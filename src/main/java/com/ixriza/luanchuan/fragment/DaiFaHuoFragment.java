/*
 * Shows the signed-in user's orders with state "1" in a pull-to-refresh, load-more list. initView
 * builds the list, loads page 1 and registers on EventBus. Refresh, load-more and a
 * "delete_success" event all call getData, which requests 10 rows for one page and then replaces
 * or extends mAllBillList before handing it to the adapter. The page field is raised by onLoadMore
 * and lowered by onLoadFailed when a load-more request fails, so a retry asks for the same page.
 * Row actions arrive through mOnBillItemStatusCallBack, which opens the refund screen or shows a
 * reminder toast.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AllBillListAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.OrderObjectBean;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.callback.OnBillItemStatusCallBack;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiFaHuoFragment extends BaseFragment implements XRecyclerView.LoadingListener {

	private OkHttpUtil okHttpUtil;
	private UserInfo userInfo;
	private XRecyclerView bill_daifukuan_list;
	/**
	 * Replaced on each refresh by the parsed rows, or by a new empty list when none come back, so
	 * the later addAll always has a list to work on.
	 */
	private List<OrderShopBean> mAllBillList = new ArrayList<OrderShopBean>();
	private AllBillListAdapter allBillListAdapter;
	private View view;
	/**
	 * Next page for load-more. A refresh resets it to 1 and a failed load-more steps it back by
	 * one.
	 */
	private int page = 1 ;
	@Override
	public View initView(LayoutInflater inflater) {
   	   view = inflater.inflate(R.layout.fragment_daifahuo, null);
    	   initMyView();
    	   getData(1,true);
    	   // Paired with the unregister in onDestroyView, so a recreated view can register again
    	   // without EventBus rejecting a duplicate subscriber.
    	   EventBus.getDefault().register(this);
		   return view;
	}

	@Override
	public void onDestroyView() {
		// Unregistered before the view goes away so that an incoming event no longer reloads into
		// it.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	private void initMyView() {
		okHttpUtil = new OkHttpUtil();
		userInfo = AccountUtils.getUserByCache(mActivity);
		
		bill_daifukuan_list = (XRecyclerView) view.findViewById(R.id.bill_daifukuan_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		bill_daifukuan_list.setLayoutManager(layoutManager);//设置是瀑布流还是grid
		bill_daifukuan_list.setRefreshProgressStyle(22);//设置刷新样式
		bill_daifukuan_list.setLoadingMoreProgressStyle(25);//设置加载样式
		bill_daifukuan_list.setLoadingListener(this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onRefresh() {
		getData(1,true);
	}

	@Override
	public void onLoadMore() {
		// Increment first so the request carries the new page; onLoadFailed reverses it on error.
		page++;
		getData(page, false);
	}

	/**
	 * The handler runs on the posting thread and touches the UI, so events must be posted from the
	 * main thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMoonEvent(MessageEventBus messageEvent) {
		String message= messageEvent.getMessage();
		switch (message) {
			case "delete_success":
				Log.e("ttt", "DaiFaHuoFragment onMoonEvent delete_success");
				getData(1,true);
				break;
			default:
				break;
		}
	}
    
    /**
     * Every path, whether success, error or failure, closes the progress dialog shown at the
     * start.
     */
    private void getData(int page, final boolean isRefresh) {
    	mActivity.showLoadingProgressDialog();
    	if (isRefresh) {
    		this.page = 1;//刷新时重置页码
    	}
    	HashMap<String, String> parameterMap = new HashMap<>();
    	parameterMap.put("userOrMerchantId", userInfo.getId());
        parameterMap.put("type", "user");
        parameterMap.put("page", "" + page);
        // Matches status "1" in the row callback.
        parameterMap.put("state", "1");
        parameterMap.put("rows", "10");
		Log.e("jhl", "DaiFaHuo pppp :"+parameterMap.toString());
		String ApiUrl = "http://www.shop-api.example/dsjapi/BaseOrderInfoAPI/LoadByApp";
		okHttpUtil.GetMD5ResponseBoolean(ApiUrl, parameterMap, new ParsedRequestCallBack() {
			@Override
			public void onSuccess(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("jhl", "daifahuo onSuccess:" + response);
				Type type = new TypeToken<SuperModel<OrderObjectBean>>() {}.getType();
				SuperModel<OrderObjectBean> superModel = new Gson().fromJson(response.toString(), type);
				if (isRefresh) {
					// Swapping the reference means the adapter only sees the new rows once
					// setAdapter passes them in.
					mAllBillList = superModel.getResult().getRows();
					if (mAllBillList == null) {
						mAllBillList = new ArrayList<OrderShopBean>();
					}
					bill_daifukuan_list.refreshComplete();
					if (mAllBillList != null && mAllBillList.size() != 0) {
						bill_daifukuan_list.setVisibility(View.VISIBLE);
						bill_daifukuan_list.refreshComplete();//控件停止刷新
						bill_daifukuan_list.setIsnomore(false);//重置控件
						bill_daifukuan_list.setLoadingMoreEnabled(true);
						setAdapter();
					} else {
						setAdapter();
					}
				}else {
					bill_daifukuan_list.loadMoreComplete();//加载完成
					// Rows are appended only when the page has some; an empty page turns off
					// load-more and marks the end of the list.
					if (!ListUtils.isEmpty(superModel.getResult().getRows())) {//当返回数据非空
						mAllBillList.addAll(superModel.getResult().getRows());//在原有的基础上添加新的数据
						setAdapter();//设置了适配器的情况下需要刷新适配器
					}else{
						bill_daifukuan_list.setLoadingMoreEnabled(false);//返回数据为空时禁止上拉加载
						bill_daifukuan_list.setIsnomore(true);//设置到底部的
					}
				}
			}

			@Override
			public void onError(Object response) {
				mActivity.dismissProgressDialog();
				Log.e("jhl", "daifahuo onError:" + response);
				onLoadFailed(isRefresh);
			}

			@Override
			public void onFailure(ANError error) {
				mActivity.dismissProgressDialog();
				Log.e("jhl", "daifahuo onFailure:" + error);
				onLoadFailed(isRefresh);
			}
		});
    }
    
    /**
     * Ends the matching spinner. For load-more, page-- means that after a failed request for page
     * 3 the next pull requests page 3 again.
     */
    private void onLoadFailed(boolean isRefresh) {
        if (isRefresh) {
            bill_daifukuan_list.refreshComplete();
        } else {
            bill_daifukuan_list.loadMoreComplete();
            page--;
        }
    }

    /**
     * Creates the adapter once, wired to the row callback; after that it only passes the current
     * list to setDataChanged.
     */
    private void setAdapter() {
		if (allBillListAdapter == null) {
			allBillListAdapter = new AllBillListAdapter(mActivity, mAllBillList, mOnBillItemStatusCallBack);
			bill_daifukuan_list.setAdapter(allBillListAdapter);
		} else {
			allBillListAdapter.setDataChanged(mAllBillList);
		}
	}

	// 订单操作的回调
	private OnBillItemStatusCallBack mOnBillItemStatusCallBack = new OnBillItemStatusCallBack() {

		@Override
		public void onClick(OrderShopBean billItem, String status, String type) {
			Log.e("jhl", "OnBillItemStatusCallBack status " + status + "  type :"+type);
			switch (status) {
			case "1":// 待发货
				if("shenqingtuikuan".equals(type)) {//申请退款
					Intent intent = new Intent();
					intent.putExtra("itemMsg", billItem);
					intent.setClass(mActivity, ApplyRefundActivity.class);
					startActivity(intent);
				}else if ("tixiangfahuo".equals(type)) {//提醒发货
					MyToast.showToast(mActivity, "提醒发货", Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
			}
		}

	};

}
