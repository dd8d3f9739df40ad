/*
 * Loads one place's details from the server by the "Id" extra and fills the photos, kind lines,
 * hours, phone, HTML introduction, address and a map marker. layout, detailsUrl, photosUrl and
 * showKind are the hooks a subclass overrides to show another kind of place through the same flow.
 * Two inputs arrive independently and in either order: the details answer sets target, and
 * location callbacks set myLat and myLon. showDistance is called after each and draws only once
 * both are present, and a tap on txt_km hands both points to BaseMapActivity.routeplanToNavi.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.google.gson.Gson;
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 景区详情: one scenic spot (extras "Id" and "title") with its photos, kind, ticket price, hours,
 * phone, introduction and address, a map marker, the distance from the user, and route planning
 * to it from txt_km.
 */
public class IntroduceDetailsActivity extends BaseMapActivity implements View.OnClickListener {

    private RecyclerViewPager img_viewpager;
    private TextView txt_img_num, txt_time, txt_phone, txt_address, txt_km;
    private WebView web_iew_jie;
    private MapView mMapView;

    private OkHttpUtil okHttpUtil;
    private LocationService locService;
    /**
     * The place's position, known once the details have loaded.
     */
    private LatLng target;
    /**
     * myLat and myLon stay 0 until a network or offline location arrives; the pair (0, 0) is read
     * in showDistance and onClick as "no position yet".
     */
    private double myLat;
    private double myLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass's layout() is used here in place of this class's, so every findViewById in
        // init looks in that layout.
        setContentView(layout());
        init();
    }

    /** The screen's layout; FoodDetailsActivity shows a restaurant in its own. */
    protected int layout() {
        return R.layout.activity_introduce_details;
    }

    /** The server call that answers the details. */
    protected String detailsUrl() {
        return "http://www.travel-portal.example/dsjapi/BaseScenicInfo/GetModel";
    }

    /** Where the photos named in the details are. */
    protected String photosUrl() {
        return "http://www.travel-portal.example/qmtzd/";
    }

    /** Shows the lines of this kind of place: the spot's kind and ticket price. */
    protected void showKind(SpotDetailsBean details) {
        ((TextView) findViewById(R.id.txt_spot_type)).setText(details.getType());
        ((TextView) findViewById(R.id.txt_ticket_price)).setText(details.getTicketPrice());
    }

    private void init() {
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));
        img_viewpager = (RecyclerViewPager) findViewById(R.id.img_viewpager);
        txt_img_num = (TextView) findViewById(R.id.txt_img_num);
        txt_time = (TextView) findViewById(R.id.txt_time);
        txt_phone = (TextView) findViewById(R.id.txt_phone);
        web_iew_jie = (WebView) findViewById(R.id.web_iew_jie);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_km = (TextView) findViewById(R.id.txt_km);
        txt_km.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.map_view);

        okHttpUtil = new OkHttpUtil();
        // The location service comes from the application object; this screen adds its own
        // listener and starts it with the default options, and onDestroy undoes both.
        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();

        // The request starts after the location service, so either the details or the first
        // location may come first.
        getDetails(getIntent().getStringExtra("Id"));
    }

    private void getDetails(String id) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);
        // Each of the three callbacks dismisses the loading dialog shown above before doing
        // anything else.
        okHttpUtil.GetMD5ResponseBoolean(detailsUrl(), params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getDetails onSuccess---->>" + response);
                try {
                    // The body is a JSON object whose "Result" field is parsed as SpotDetailsBean;
                    // a missing field or bad JSON goes to the catch below and leaves the page
                    // unfilled.
                    String result = new JSONObject(response.toString()).getString("Result");
                    SpotDetailsBean detailsBean = new Gson().fromJson(result, SpotDetailsBean.class);

                    // When the image string yields no names, the pager and the count label stay as
                    // laid out.
                    List<String> images = ListUtils.getStringToListImg(detailsBean.getOtherImages());
                    if (!AHUtils.isEmpty(images)) {
                        img_viewpager.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        // LayoutAdapter gets the count, the names and the base address from
                        // photosUrl, so a subclass's photo host is used here.
                        img_viewpager.setAdapter(new LayoutAdapter(mActivity, img_viewpager, images.size(), images, photosUrl()));
                        // For three pictures the label reads "共3张".
                        txt_img_num.setText("共" + images.size() + "张");
                    }
                    showKind(detailsBean);
                    txt_time.setText(detailsBean.getOpenHours());
                    txt_phone.setText(detailsBean.getTel());
                    // The introduction is passed through HtmlFormat and loaded as UTF-8 HTML text.
                    web_iew_jie.loadData(HtmlFormat.getNewContent(detailsBean.getIntroduction()), "text/html; charset=UTF-8", null);
                    txt_address.setText(detailsBean.getAddress());
                    // Dimension is the latitude.
                    target = new LatLng(Double.parseDouble(detailsBean.getDimension()), Double.parseDouble(detailsBean.getLongitude()));
                    mapMark();
                    // Covers a location that arrived before the details; otherwise the location
                    // listener draws the distance later.
                    showDistance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getDetails onError---->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getDetails onFailure---->>" + error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_km:
                // Route planning runs only when both the place and the user's position are known;
                // otherwise the tap does nothing. The start is the user and the end the place,
                // both passed as GCJ02 coordinates.
                if (target != null && !(myLat == 0 && myLon == 0)) {
                    mActivity.showProgressDialog("正在规划路线");
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, target.latitude, target.longitude);
                }
                break;
        }
    }

    private void mapMark() {
        // Centres at zoom 16 and clears earlier overlays before adding the marker, so a repeated
        // load still leaves a single marker.
        MapStatus mapStatus = new MapStatus.Builder().target(target).zoom(16).build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(new MarkerOptions()
                .position(target)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark)));
    }

    /**
     * Shows the distance once both the place and a location fix are known: "1.53 km" from a
     * kilometre on, "850.00 m" below.
     */
    private void showDistance() {
        if (target == null || (myLat == 0 && myLon == 0)) {
            return;
        }
        // DistanceUtil returns metres, which is why 1000 is the switch to kilometres below.
        double distance = DistanceUtil.getDistance(new LatLng(myLat, myLon), target);
        // The pattern groups thousands and keeps two decimals: 12345678 m becomes 12345.678 and
        // shows as "12,345.68 km".
        NumberFormat nbf = new DecimalFormat("###,##0.00");
        if (distance >= 1000) {
            txt_km.setText(nbf.format(distance / 1000) + " km");
        } else {
            txt_km.setText(nbf.format(distance) + " m");
        }
    }

    /**
     * Keeps network and offline fixes, as the other detail screens do.
     */
    private BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Other location types, such as GPS results, are dropped, so the distance stays blank
            // until a network or offline location comes in.
            if (location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                myLat = location.getLatitude();
                myLon = location.getLongitude();
                // Each accepted location redraws the distance, so it follows the user while the
                // screen is open.
                showDistance();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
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
        // Undoes the registration and start made in init, removing this screen's listener before
        // the shared service is stopped.
        mMapView.onDestroy();
        locService.unregisterListener(listeners);
        locService.stop();
    }
}
