/*
 * Shows one address, passed as the intent extra address, on a map together with the user's
 * distance to it. Two results arrive independently: the geocoder turns the address text into
 * target and places a marker, and the location service gives the first accepted fix as myLocation
 * and then stops. Each result calls setDistance, which fills in the distance only when both are
 * set, and then shows the arrow that starts route planning. Instances are kept in the static
 * activityList from onCreate until onDestroy.
 */
package com.ixriza.luanchuan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseMapActivity;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.StringUtils;
import com.ixriza.luanchuan.view.ActionBarView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 查看地址
 */
public class AddressShowActivity extends BaseMapActivity{

    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.btn_test)
    Button btnTest;

    private String address = "";

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.txt_lcation)
    TextView txt_lcation;
    @Bind(R.id.txt_distance)
    TextView txt_distance;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.image_jiantou)
    ImageView image_jiantou;
    @Bind(R.id.txt_target)
    TextView txt_target;

    private LocationService locService;
    /**
     * These start as fixed coordinates and are replaced by the first accepted location fix.
     */
    private double myLat = 39.913842;
    private double myLon = 116.404048;
    /**
     * Each instance adds itself in onCreate and removes itself in onDestroy.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    private LatLng myLocation;
    private LatLng target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_show);
        ButterKnife.bind(this);

        initActionBar();
        actionBarView.setTitle("查看地址");

        address = getIntent().getStringExtra("address");
        activityList.add(this);
        txt_target.setText(address);
        image_jiantou.setVisibility(View.GONE);
        // The arrow is hidden until setDistance has both points, so target is already set when
        // this click can happen.
        image_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showProgressDialog("正在规划路线");
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02,
                        myLat, myLon,
                        target.latitude, target.longitude);
            }
        });
        initMap();
        getGetGeoCoder();
    }

    private void initMap() {
        locService = ((MyApplication) getApplication()).locationService;
        // The listener registered here is unregistered in onDestroy, because the service belongs
        // to the application object and outlives this activity.
        locService.registerListener(listeners);//注册监听
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();// 定位SDK
    }

    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "AddressShowActivity--->" + location.getLocType());
            // Only location types 161 and 66 are accepted. Other fixes are ignored and the service
            // keeps running.
            if (location != null && (location.getLocType() == 161 || location.getLocType() == 66)) {
                txt_lcation.setText("当前位置：" + location.getAddrStr().replace("中国", ""));
                myLat = location.getLatitude();
                myLon = location.getLongitude();
                myLocation = new LatLng(myLat, myLon);
                // Stopping after the first accepted fix means later movement does not update the
                // position or the distance.
                locService.stop();
                Log.e("tag", "AddressShowActivity--->myLat:" + myLat + ",myLon:" + myLon);
                setDistance();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityList.remove(this);
        locService.unregisterListener(listeners);
        locService.stop();
        // 释放地理编码检索实例
        mSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to get the activity's resume, pause and destroy calls, and these
        // overrides pass them on.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick(R.id.btn_test)
    public void onViewClicked() {
        getGetGeoCoder();
    }

    private void mapMark(double lat, double lon) {
        final LatLng cenpt = new LatLng(lat, lon);
        mapMark(cenpt);
    }

    private void mapMark(LatLng cenpt) {
        // Zoom 16 on the point. Clearing the map before adding the marker keeps only one marker on
        // screen.
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        mMapView.getMap().setMapStatus(mMapStatusUpdate);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);

        OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(option);
    }

    GeoCoder mSearch = GeoCoder.newInstance();

    /**
     * Sets the result listener and then searches for the address within a fixed city string.
     * btn_test calls this again to retry.
     */
    private void getGetGeoCoder() {

        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.geocode(new GeoCodeOption().city("洛阳市").address(address));
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        // Reverse geocode results are only logged.
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            Log.e("ttt", "getGetGeoCoder onGetReverseGeoCodeResult");
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
                Log.e("ttt", "getGetGeoCoder onGetReverseGeoCodeResult result address:" + result.getAddress() + ",LatLng:" + result.getLocation());
            }
        }

        public void onGetGeoCodeResult(GeoCodeResult result) {
            Log.e("ttt", "getGetGeoCoder onGetGeoCodeResult");
            // A null result or any error code shows a not-found toast, and target stays unset.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mActivity, "找不到该地址!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("ttt", "getGetGeoCoder onGetGeoCodeResult result address:" + result.getAddress() + ",LatLng:" + result.getLocation());
                target = result.getLocation();
                mapMark(result.getLocation());
                setDistance();
            }
        }
    };

    private void latlngToAddress(LatLng latlng) {
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * DistanceUtil gives metres, and dividing by 1000 gives kilometres formatted with two
     * decimals. The text goes through StringUtils.getStrXd before it is parsed. A parsed value of
     * 2.5 shows 2.5 km, and 0.5 shows 500.0 m. If either point is missing, the distance text is
     * cleared.
     */
    private void setDistance() {
        if (myLocation != null && target != null) {
            NumberFormat nbf = new DecimalFormat("###,##0.00");
            nbf.setMinimumFractionDigits(2);// 最少两位
            String distanceS = nbf.format(DistanceUtil.getDistance(myLocation, target) / 1000);
            double distanceD = Double.parseDouble(StringUtils.getStrXd(distanceS));
            if (distanceD >= 1) {
                txt_distance.setText(distanceD + " km");
            } else {
                txt_distance.setText(distanceD * 1000 + " m");
            }
            image_jiantou.setVisibility(View.VISIBLE);
        } else {
            txt_distance.setText("");
        }
    }
}
