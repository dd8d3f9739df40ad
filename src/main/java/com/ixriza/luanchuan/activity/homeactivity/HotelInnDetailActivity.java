/*
 * Shows one lodging's details. onCreate binds the views, and init starts location updates and
 * requests the record for the intent's "Id". The success callback parses the nested "Result" JSON
 * into detailsBean, then fills the text views, the web view, the image pager and a map marker. The
 * location listener stores each network or offline fix in myLat/myLon and, once the record has
 * coordinates, writes the distance into txt_km. Tapping txt_km plans a route from that fix to the
 * record. detailsBean is shared by the callback, the listener and the click handler, which each
 * check the coordinate getters for null before parsing them.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.LayoutAdapter;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseMapActivity;
import com.ixriza.luanchuan.bean.servicemodular.SpotDetailsBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 旅店详情
 */

public class HotelInnDetailActivity extends BaseMapActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;//标题
    @Bind(R.id.img_viewpager)
    RecyclerViewPager img_viewpager;//图片轮播
    @Bind(R.id.txt_img_num)
    TextView txt_img_num;//图片数量
    @Bind(R.id.txt_hotel_type)
    TextView txt_hotel_type;//旅店类型
    @Bind(R.id.txt_hotel_xi)
    TextView txt_hotel_xi;//经营特色 菜系
    @Bind(R.id.txt_hotel_shi)
    TextView txt_hotel_shi;//客房设施
    @Bind(R.id.txt_time)
    TextView txt_time;//营业时间
    @Bind(R.id.txt_phone)
    TextView txt_phone;//联系电话
    @Bind(R.id.web_iew_jie)
    WebView web_iew_jie;//旅店介绍
    @Bind(R.id.txt_address)
    TextView txt_address;//地址
    @Bind(R.id.txt_km)
    TextView txt_km;//多远距离导航
    @Bind(R.id.map_view)
    MapView mMapView;//百度地图
    /**
     * Holds the image names from getOtherImages. initViewPager reads its size and contents, so it
     * must be set before the pager is built.
     */
    private List<String> stringToList;
    /**
     * Taken from the application object. It is registered and started in init, then unregistered
     * and stopped in onDestroy.
     */
    private LocationService locService;

    private OkHttpUtil okHttpUtil;
    /**
     * Replaced wholesale by the bean parsed from the response. Until then it is the placeholder
     * created in init.
     */
    private SpotDetailsBean detailsBean;
    /**
     * myLat/myLon hold the latest accepted fix. They stay 0,0 until the first fix, and
     * setOnAddress reads that value as having no start point.
     */
    private double myLat ;
    private double myLon ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_hotelinn);
        // bind must run before init, because init already calls setTitle on actionBarRoot.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        detailsBean = new SpotDetailsBean();

        String Id = getIntent().getStringExtra("Id");
        String title = getIntent().getStringExtra("title");
        actionBarRoot.setTitle(title);

        locService = ((MyApplication) getApplication()).locationService;
        // Once start() runs, fixes can arrive at any time, even before the detail response. That
        // is why the listener checks the record's coordinates before using them.
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();

        // If the intent carries no "Id" extra, null is put into the params map as is.
        getHotelInnDetails(Id);

    }

    private void getHotelInnDetails(String id) {
        // Each of the three callbacks below dismisses this dialog, so every outcome closes it.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);

        okHttpUtil.GetMD5ResponseBoolean("http://www.hoteltour.example/dsjapi/BaseHotelInfo/GetModel", params, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();

                Log.e("tag","getHotelInnDetails onSuccess---->>"+response);

                try {
                    // getString returns the "Result" value as text, which Gson maps onto
                    // SpotDetailsBean. A missing key throws, the catch below handles it, and every
                    // view is left unfilled.
                    JSONObject jo =new JSONObject(response.toString());
                    String result = jo.getString("Result");
                    Type type = new TypeToken<SpotDetailsBean>(){}.getType();

                    detailsBean = new Gson().fromJson(result, type);

                    stringToList = ListUtils.getStringToListImg(detailsBean.getOtherImages());
                    // The pager and the count label are set only when there is at least one image.
                    // For example, three names give "共3张".
                    if (!AHUtils.isEmpty(stringToList)){
                            initViewPager();
                            txt_img_num.setText("共"+stringToList.size()+"张");
                    }
                    txt_hotel_type.setText(detailsBean.getType());
                    txt_hotel_xi.setText(detailsBean.getCookingStyle());
                    txt_hotel_shi.setText(detailsBean.getRoomFacility());
                    txt_time.setText(detailsBean.getOpenHours());
                    txt_phone.setText(detailsBean.getTel());
                    // The introduction HTML is passed through HtmlFormat, then loaded with UTF-8
                    // declared in the MIME type.
                    web_iew_jie.loadData(HtmlFormat.getNewContent(detailsBean.getIntroduction()), "text/html; charset=UTF-8", null);
                    txt_address.setText(detailsBean.getAddress());
                    String lat1 = detailsBean.getDimension();//纬度
                    String lon1 = detailsBean.getLongitude();//经度
                    // parseDouble throws on a null or non-numeric coordinate. The catch then skips
                    // only the marker, and the text fields set above keep their values.
                    mapMark(Double.parseDouble(lat1),Double.parseDouble(lon1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getHotelInnDetails onError---->>"+response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag","getHotelInnDetails onFailure---->>"+error.toString());
            }

        });
    }

    protected void initViewPager() {

        // A horizontal, non-reversed layout makes the pager scroll its images sideways.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        img_viewpager.setLayoutManager(layout);
        img_viewpager.setAdapter(new LayoutAdapter(this, img_viewpager,stringToList.size(),stringToList,"http://www.hoteltour.example/qmtzd/"));
        img_viewpager.setHasFixedSize(true);
        img_viewpager.setLongClickable(true);
        img_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scales each visible child between 0.9 and 1.0 by where its left edge sits
                // relative to padding, the gap that centres one page. For example, with the pager
                // 1000 wide and a child 800 wide, padding is 100. A child at left -300 gets rate
                // (100+300)/800 = 0.5 and scale 0.95. A child at left 500 gets rate (900-500)/800
                // = 0.5 and scale 0.95. A child at left 100 gets scale 1.
                int childCount = img_viewpager.getChildCount();
                // Takes the first child's width as the page width, so this needs at least one
                // child laid out.
                int width = img_viewpager.getChildAt(0).getWidth();
                int padding = (img_viewpager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //往左 从 padding 到 -(v.getWidth()-padding) 的过程中，计算缩放比例
                    float rate = 0;
                    // With the left edge at or left of padding, the child shrinks as it moves off.
                    // A rate of 0 gives scale 1.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            // Once the child is more than a full width past the left, the rate is
                            // capped at 1, giving the minimum scale of 0.9.
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth() 的过程中，计算缩放比例
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        // On the right side the rate falls to 0 as the left edge nears width -
                        // padding, so the scale goes down to 0.9. Beyond that point the rate stays
                        // 0.
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

            }
        });
        img_viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Only logs page changes and changes no state.
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        img_viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top,
                                       int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // Sets the starting 0.9 scale on the side pages after layout, before any scroll
                // has run. With fewer than three children, the one of the first two that is not
                // current shrinks. With three or more, the first and third shrink and the middle
                // child is left at its current scale.
                if(img_viewpager.getChildCount()< 3){
                    if(img_viewpager.getChildAt(1)!= null){
                        if (img_viewpager.getCurrentPosition() == 0){
                            View v1 = img_viewpager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }else{
                            View v1 = img_viewpager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                }else{

                    if (img_viewpager.getChildAt(0)!= null){
                        View v0 = img_viewpager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (img_viewpager.getChildAt(2)!= null){
                        View v2 = img_viewpager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }

                }
            }
        });
    }

    @OnClick({R.id.txt_km})
    public void setOnAddress(View v){
        switch (v.getId()){
            case R.id.txt_km://导航
                // Without the record's coordinates there is no destination, so the tap does
                // nothing.
                if (detailsBean.getDimension() == null || detailsBean.getLongitude() == null) {
                    break;
                }
                // Before the first accepted fix there is no start point to plan from.
                if (myLat == 0 && myLon == 0) {
                    break;
                }
            // The dialog opens before route planning starts, once both end points are known.
            mActivity.showProgressDialog("正在规划路线");
                String lat1 = detailsBean.getDimension();//纬度
                String lon1 = detailsBean.getLongitude();//经度
                // Both the stored fix and the record's coordinates go to routeplanToNavi under one
                // coordinate type, GCJ02.
                double lat2 = Double.parseDouble(lat1);
                double lon2 = Double.parseDouble(lon1);
                // myLat/myLon hold the last network or offline fix.
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02,myLat,myLon,lat2,lon2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each map view lifecycle call follows the activity's matching callback.
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Unregistering the listener and stopping the service end the fixes that write into this
        // activity's views.
        locService.unregisterListener(listeners);
        locService.stop();
    }


    /**
     * 添加气泡
     */
    private void mapMark (double lat,double lon){

          /**传入坐标点*/
        LatLng cenpt = new LatLng(lat,lon);
        // Centres the map on the record at zoom level 16.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        // Clearing before adding leaves exactly one marker, even if mapMark runs again.
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(option);
    }


    /**
     * Kept in a field so that onDestroy can unregister the same instance that init registered.
     */
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {


        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag","jdoe--->"+location.getLocType());
            // Only network and offline fixes are accepted. Any other type leaves myLat/myLon at
            // their previous values.
            if (location != null&&(location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation)) {

                myLat = location.getLatitude();
                myLon = location.getLongitude();
                // Before the record's coordinates arrive, the fix is stored but no distance is
                // shown. The first fix after the response fills txt_km.
                if (detailsBean.getDimension() == null || detailsBean.getLongitude() == null) {
                    return;
                }

                /**
                 * 根据坐标计算两点间距离
                 */
                LatLng start = new LatLng(myLat,myLon);
                String lat1 = detailsBean.getDimension();//纬度
                String lon1 = detailsBean.getLongitude();//经度
                double lat2 = Double.parseDouble(lat1);
                double lon2 = Double.parseDouble(lon1);
                LatLng end = new LatLng(lat2, lon2);

                // The pattern keeps two decimals with comma grouping, and
                // setMinimumFractionDigits(2) repeats the same minimum.
                final NumberFormat nbf = new DecimalFormat("###,##0.00");//保留两位小数
                nbf.setMinimumFractionDigits(2);
                // Switches units at 1000 m. For example, 2345.678 m becomes "2.35 km" and 850.5 m
                // becomes "850.50 m".
                if (DistanceUtil.getDistance(start,end)/1000>= 1){

                    txt_km.setText(nbf.format(DistanceUtil.getDistance(start,end)/1000)+" km");
                }else {
                    txt_km.setText(nbf.format(DistanceUtil.getDistance(start,end))+" m");
                }
            }
        }
    };


}
