/*
 * Shows hotels in a two-column grid, filtered by a row of hotel kinds fetched from the server.
 * onCreate binds the views, sizes the grid, creates the HTTP helper and requests the kinds. The
 * kinds response builds the type bar and then loads hotels for the first kind. Tapping a kind goes
 * through mOnFoodTypeCallBack, which highlights that kind and reloads hotels for it, and each
 * hotel response replaces the grid's adapter. Each request shows the loading dialog, and every
 * callback dismisses it.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ChooseFoodTypeAdapter;
import com.ixriza.luanchuan.adapter.HomeHotelNewAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HotelBean;
import com.ixriza.luanchuan.bean.HotelDetailsBean;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.callback.OnFoodTypeCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelListActivity extends BaseActivity{

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.choose_list)
    RecyclerView choose_list;
    @Bind(R.id.hotel_gridview)
    CustomGridView hotel_gridview;

    private List<HotelDetailsBean> mAllDataList=new ArrayList<>();
    /**
     * Created in setAdapter once the kinds arrive; the click callback relies on it, and it is the
     * adapter that receives that callback.
     */
    private ChooseFoodTypeAdapter chooseFoodTypeAdapter;
    private OkHttpUtil okHttpUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_listview);
        ButterKnife.bind(this);
        initView();
        init();
        getHotelType();

    }

    private void init() {
        okHttpUtil=new OkHttpUtil();
        actionBarRoot.setTitle("酒店客栈");
    }

    private void initView() {
        // Horizontal type bar with scrolling disabled
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_list.setLayoutManager(mLinearLayoutManager);
        choose_list.setItemAnimator(new DefaultItemAnimator());

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Two columns share the screen width less four dim2 margins; for example, a 1080 px screen
        // with a 10 px dim2 gives (1080 - 40) / 2 = 520 px per column.
        int pic_with=(width-getResources().getDimensionPixelSize(R.dimen.dim2)*4)/2;
        // Width of 2 columns of pic_with plus one dim4 gap, matching the column count and spacing
        // set below.
        int gridviewWidth=pic_with*2+getResources().getDimensionPixelSize(R.dimen.dim4);

        // The grid is given exactly that width and uses NO_STRETCH, so columns stay at pic_with
        // instead of being widened to fill space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        hotel_gridview.setLayoutParams(params);

        hotel_gridview.setColumnWidth(pic_with);
        hotel_gridview.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dim4));
        hotel_gridview.setStretchMode(GridView.NO_STRETCH);
        hotel_gridview.setNumColumns(2);
    }
    /**
     * Handed to ChooseFoodTypeAdapter in setAdapter; onClick marks the given position as chosen
     * and reloads page 1 of hotels for that kind's key value.
     */
    private OnFoodTypeCallBack mOnFoodTypeCallBack=new OnFoodTypeCallBack() {
        @Override
        public void onClick(MeiShiTypeModel MeiShiTypeitme, int position) {
            chooseFoodTypeAdapter.setChoosePositon(position);
            getHotelData(1,MeiShiTypeitme.getKeyValue());
        }
    };

    /**
     * Fetches the hotel kinds with no query parameters. On success it builds the type bar and, if
     * the list has entries, loads hotels for the first one, which is also the index passed as 0 to
     * the adapter. On error or failure it only closes the dialog and leaves both the bar and the
     * grid empty.
     */
    private void getHotelType() {

        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap=new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-api.example/dsjapi/BaseSettingConfig/GetHotelKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","response :"+data.toString());
                // The TypeToken keeps the generic element type, so Gson builds MeiShiTypeModel
                // items rather than maps.
                Type type = new TypeToken<SuperListModel<MeiShiTypeModel>>() {}.getType();
                SuperListModel<MeiShiTypeModel> superListModel = new Gson().fromJson(data.toString(), type);

                List<MeiShiTypeModel> typeList = superListModel.getResult();
                setAdapter(typeList);
                if (!AHUtils.isEmpty(typeList)){
                    getHotelData(1,typeList.get(0).getKeyValue());
                }


            }

            @Override
            public void onError(Object data) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();

            }
        });


    }
    private void setAdapter(List<MeiShiTypeModel> typeList) {

        chooseFoodTypeAdapter=new ChooseFoodTypeAdapter(mActivity,typeList,mOnFoodTypeCallBack,0);
        choose_list.setAdapter(chooseFoodTypeAdapter);
    }

    /**
     * Requests one page of hotels of the given kind, 30 per page, ordered by CreateTime;
     * ticketType is sent as the kind parameter. Both callers pass page 1.
     */
    private void getHotelData(int page, String ticketType) {

        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap=new HashMap<>();
        parameterMap.put("pageCurrent", ""+page);
        parameterMap.put("pageSize",""+ 30);
        parameterMap.put("orderBy","CreateTime");
        parameterMap.put("kind",ticketType);

        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-api.example/dsjapi/BaseRoomNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object data) {
                mActivity.dismissProgressDialog();
                List<HotelDetailsBean> mAllDataList;
                Log.e("hhh","getHotelData onSuccess:"+data);
                Type type = new TypeToken<SuperModel<HotelBean>>() {}.getType();
                SuperModel<HotelBean> superModel = new Gson().fromJson(data.toString(), type);
                mAllDataList = superModel.getResult().getRows();

                // A null or empty page shows a no-data toast and still installs an empty adapter,
                // so hotels of a previously chosen kind are cleared from the grid.
                if (mAllDataList != null && mAllDataList.size() != 0){

                    setHotekAdapter(mAllDataList);

                }else {
                    MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    mAllDataList = new ArrayList<>();
                    setHotekAdapter(mAllDataList);
                }
            }

            @Override
            public void onError(Object data) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","getCanYinData onError:"+data);
                // The error body is read as JSON with a Message field. If it cannot be parsed or
                // lacks that key, the JSONException is only printed and no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String message = jsonObject.getString("Message");

                    MyToast.showToast(mActivity,message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","getCanYinData onFailure:"+error);

                // Transport failures get a fixed retry-later toast instead of a server message.
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);

            }
        });

    }

    /**
     * Builds a fresh HomeHotelNewAdapter for every response, replacing whatever the grid showed
     * before.
     */
    private void setHotekAdapter(List<HotelDetailsBean> mAllDataList) {

        HomeHotelNewAdapter hotelNewAdapter=new HomeHotelNewAdapter(mActivity,mAllDataList);

        hotel_gridview.setAdapter(hotelNewAdapter);
    }


    /**
     * Layout manager whose vertical scrolling can be switched off at run time; scrolling starts
     * enabled.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
