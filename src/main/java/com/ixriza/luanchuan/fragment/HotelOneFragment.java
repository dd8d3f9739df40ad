/*
 * Shows a paged hotel list for the kind taken from the first entry of each List<MeiShiTypeModel>
 * posted on EventBus. An event sets that kind and reloads page 1. Pull-to-refresh also restarts at
 * page 1, and load-more asks for the next page. Each path calls getHotelData, which requests 10
 * rows ordered by CreateTime and puts the parsed rows into DataList, then hands them to the
 * adapter. The page counter is shared by all paths: it is advanced before a load-more request and
 * rolled back by stopLoading when that request fails. The EventBus registration in initView is
 * paired with unregister in onDestroy.
 */
package com.ixriza.luanchuan.fragment;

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
import com.ixriza.luanchuan.adapter.HotelAllListAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.HotelBean;
import com.ixriza.luanchuan.bean.HotelDetailsBean;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelOneFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView hotel_one_recyclerview;
    /**
     * The page number starts at 1 and is sent to the server as the text value of pageCurrent.
     */
    private int page = 1;
    /**
     * The kind stays null until the first event arrives, so a refresh or load-more before then
     * sends a null kind.
     */
    private String typeHotel;
    /**
     * A refresh replaces this list and a load-more appends to it. The adapter receives it again
     * after each successful reply.
     */
    private List<HotelDetailsBean> DataList = new ArrayList<>();
    private HotelAllListAdapter hotelAdapter;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_one_hotel, null);
        init(view);
        // Registration comes after init, and events are delivered on the main thread, so
        // onMoonEvent always finds the list and adapter ready.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {

    }

    private void init(View v) {
        hotel_one_recyclerview = (XRecyclerView) v.findViewById(R.id.hotel_one_recyclerview);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotel_one_recyclerview.setLayoutManager(mLinearLayoutManager);
        hotel_one_recyclerview.setRefreshProgressStyle(22);
        hotel_one_recyclerview.setLoadingMoreProgressStyle(25);
        hotel_one_recyclerview.setLoadingListener(this);
        // The adapter starts with the empty DataList and is filled later through setDataChanged.
        hotelAdapter = new HotelAllListAdapter(mActivity, DataList, null);
        hotel_one_recyclerview.setAdapter(hotelAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getHotelData(page, typeHotel, true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, stopLoading steps it
        // back, for example from 3 to 2, so the next load-more asks for page 3 again.
        page++;
        getHotelData(page, typeHotel, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(List<MeiShiTypeModel> event) {
        // Only the first entry is used, and an empty or missing list changes nothing.
        if(!AHUtils.isEmpty(event)){
            typeHotel = event.get(0).getKeyName();
            page = 1;
            getHotelData(page,typeHotel,true);
            Log.e("tag","nonhjioa------->>>"+event.get(0).getKeyName());
        }
    }

    /**
     * 获取酒店
     */
    private void getHotelData(int pageNum, String ticketType, boolean isRefresh) {
        // The progress dialog is dismissed in each of the three callbacks below.
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", "" + pageNum);
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", ticketType);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseRoomNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object ok) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getHotelData onSuccess----->>" + ok);
                try {
                    Type type = new TypeToken<SuperModel<HotelBean>>() {
                    }.getType();
                    // The isRefresh flag chooses between replacing the list and appending a page
                    // to it.
                    if (isRefresh) {
                        hotel_one_recyclerview.refreshComplete();
                        SuperModel<HotelBean> resultEntity = new Gson().fromJson(ok.toString(), type);
                        DataList = resultEntity.getResult().getRows();
                        if (AHUtils.isEmpty(DataList)) {
                            MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                            // A fresh empty list replaces the empty result, so a later load-more
                            // can append to it.
                            DataList = new ArrayList<>();
                        } else {
                            // Turns load-more back on after an earlier empty page had switched it
                            // off.
                            hotel_one_recyclerview.setIsnomore(false);
                        }
                    } else {
                        hotel_one_recyclerview.loadMoreComplete();
                        SuperModel<HotelBean> resultEntity = new Gson().fromJson(ok.toString(), type);
                        List<HotelDetailsBean> rows = resultEntity.getResult().getRows();
                        if (AHUtils.isEmpty(rows)) {
                            // An empty page marks the end of the list, and no rows are added.
                            hotel_one_recyclerview.setIsnomore(true);
                        } else {
                            DataList.addAll(rows);
                        }

                    }
                    hotelAdapter.setDataChanged(DataList);
                } catch (Exception e) {
                    // A parse failure stops the active indicator, and on load-more it also rolls
                    // the page back.
                    e.printStackTrace();
                    stopLoading(isRefresh);
                }
            }

            @Override
            public void onError(Object error) {
                mActivity.dismissProgressDialog();
                stopLoading(isRefresh);
                Log.e("hhh", "getCanYinData onError:" + error);
                JSONObject jsonObject = null;
                try {
                    // The error body is read as JSON, and its "Message" field is shown to the
                    // user. A body that is not JSON is only logged.
                    jsonObject = new JSONObject(error.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                stopLoading(isRefresh);
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Ends whichever indicator is running. Only a load-more undoes the page increment made in
     * onLoadMore.
     */
    private void stopLoading(boolean isRefresh) {
        if (isRefresh) {
            hotel_one_recyclerview.refreshComplete();
        } else {
            hotel_one_recyclerview.loadMoreComplete();
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
