/*
 * Shows one travel goods entry as an image carousel, text fields, an HTML introduction, a map
 * marker and the distance from the user's current position. onCreate binds the views, and init
 * starts location updates and then requests the entry's details by the Id extra. The details reply
 * fills detailsBean, which both the location listener and a tap on txt_km read for the destination
 * coordinates. The listener in turn stores the user's position in myLat and myLon for route
 * planning. Because location starts before the request, a fix that arrives before the details
 * cannot be turned into a distance and is skipped.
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

public class TravelDetailsActivity extends BaseMapActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.img_viewpager)
    RecyclerViewPager img_viewpager;
    @Bind(R.id.txt_img_num)
    TextView txt_img_num;
    @Bind(R.id.txt_goods)
    TextView txt_goods;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.txt_phone)
    TextView txt_phone;
    @Bind(R.id.web_iew_jie)
    WebView web_iew_jie;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.txt_km)
    TextView txt_km;

    @Bind(R.id.map_view)
    MapView mMapView;//百度地图

    private OkHttpUtil okHttpUtil;
    /**
     * Replaced when the details reply parses; distance and routing read its coordinates and skip
     * their work whenever these don't parse as numbers.
     */
    private SpotDetailsBean detailsBean;
    private List<String> stringToList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_travel);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Title and Id come from the launching intent. The listener is registered before start, and
     * onDestroy undoes both on the same service.
     */
    private void init() {
        okHttpUtil=new OkHttpUtil();
        detailsBean=new SpotDetailsBean();
        String  title = getIntent().getStringExtra("title");
        String Id = getIntent().getStringExtra("Id");
        actionBarRoot.setTitle(title);
        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();//定位

        getTravelDetails(Id);
    }

    /**
     * Sends the Id to the details endpoint through GetMD5ResponseBoolean behind a loading dialog,
     * which each of the three callbacks dismisses first. Errors and failures are only logged, so
     * the screen stays unfilled.
     */
    private void getTravelDetails(String Id) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> params=new HashMap<>();
        params.put("Id",Id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-app.example/dsjapi/BaseTourismGoodsInfo/GetModel", params,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getTravelDetails onSuccess----->>" + response);
                        try {
                            // The reply's Result member is read as a string and handed to Gson, so
                            // a body without Result throws here and nothing on screen is filled.
                            String result=new JSONObject(response.toString()).getString("Result");


                            Type type = new TypeToken<SpotDetailsBean>(){}.getType();
                            detailsBean= new Gson().fromJson(result,type);
                            //获取到图片集合
                            stringToList = ListUtils.getStringToListImg(detailsBean.getOtherImages());
                            // With no images the carousel is never set up and the count label is
                            // not updated.
                            if (!AHUtils.isEmpty(stringToList)){
                                initViewPager();
                                txt_img_num.setText("共"+stringToList.size()+"张");
                            }
                            txt_goods.setText(detailsBean.getMainTrade());//店铺主打产品
                            txt_time.setText(detailsBean.getOpenHours());
                            txt_phone.setText(detailsBean.getTel());
                            // The introduction is HTML text, run through HtmlFormat.getNewContent
                            // and loaded with a UTF-8 content type.
                            web_iew_jie.loadData(HtmlFormat.getNewContent(detailsBean.getIntroduction()) , "text/html; charset=UTF-8", null);//介绍
                            txt_address.setText(detailsBean.getAddress());
                            /**在地图上标记数据*/
                            String lat=detailsBean.getDimension();
                            String lon=detailsBean.getLongitude();
                            // getDimension is read as latitude and getLongitude as longitude. A
                            // missing or non-numeric value makes parseDouble throw, which the
                            // catch only prints, so the map gets no marker, though the text fields
                            // above are already set.
                            mapMark(Double.parseDouble(lat),Double.parseDouble(lon));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getTravelDetails onError----->>" + response);
                    }
                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getTravelDetails onFailure----->>" + error.toString());
                    }
                });
    }

    /**
     * Sets up the horizontal image carousel, whose adapter gets the image list, its size and a
     * base address for the image paths. The scroll and layout listeners together keep the centered
     * page at full size and its neighbors at 90 percent.
     */
    protected void initViewPager() {
        // 设置LinearLayoutManager的排列方向设置为LinearLayoutManager.HORIZONTAL
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        img_viewpager.setLayoutManager(layout);
        //设置adapter
        img_viewpager.setAdapter(new LayoutAdapter(this,img_viewpager,stringToList.size(),stringToList,"http://www.tourism-app.example/qmtzd/"));
        img_viewpager.setHasFixedSize(true);
        img_viewpager.setLongClickable(true);//长按
        img_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // padding is the left offset a page has when centered, taking every page to be as
                // wide as the first child. Example: pager 1080 px wide, pages 800 px, padding 140.
                int childCount = img_viewpager.getChildCount();
                int width = img_viewpager.getChildAt(0).getWidth();
                int padding = (img_viewpager.getWidth() - width) / 2;

                for (int i = 0; i < childCount; i++) {
                    View v = recyclerView.getChildAt(i);
                    float rate = 0;
                    // Pages at or left of the center spot shrink as they move left. With padding
                    // 140 and width 800, left 140 gives rate 0 and scale 1.0, left -260 gives rate
                    // 0.5 and scale 0.95, and anything left of -660 is clamped to rate 1 and scale
                    // 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // Pages right of center grow as they approach it. With the same sizes,
                        // left 540 gives rate (1080-140-540)/800 = 0.5 and scale 0.95, while left
                        // 940 or more keeps rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });

        img_viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });


        // After each layout, shrinks the side pages to 0.9 without waiting for a scroll. With
        // fewer than three children there is one neighbor at most: at position 0 it is child 1 to
        // the right, and otherwise child 0 to the left. With three or more, children 0 and 2 are
        // treated as the neighbors of child 1.
        img_viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (img_viewpager.getChildCount() < 3) {
                    if (img_viewpager.getChildAt(1) != null) {
                        if (img_viewpager.getCurrentPosition() == 0) {
                            View v1 = img_viewpager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = img_viewpager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (img_viewpager.getChildAt(0) != null) {
                        View v0 = img_viewpager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (img_viewpager.getChildAt(2) != null) {
                        View v2 = img_viewpager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
    }

    /**
     * The user's position from the last accepted fix, written by the location listener. Both stay
     * 0 until then, which setOnAddress treats as no position.
     */
    private double myLat,myLon;
    @OnClick({R.id.txt_km})
    public void setOnAddress(View view) {
        switch (view.getId()) {
            case R.id.txt_km:
                // Uses getDimension() as latitude, as the map marker does. Does nothing if the
                // coordinates are missing or not numbers, or before the first accepted fix.
                if (myLat == 0 && myLon == 0) {
                    break;
                }
                // The dialog is raised before the destination is parsed, so the parse failure path
                // below has to dismiss it itself.
                mActivity.showProgressDialog("正在规划路线");
                String lat=detailsBean.getDimension();
                String lon=detailsBean.getLongitude();
                double lat2;
                double lon2;
                try {
                    lat2=Double.parseDouble(lat);
                    lon2=Double.parseDouble(lon);
                } catch (Exception e) {
                    mActivity.dismissProgressDialog();
                    break;
                }
                // 从当前位置到目的地发起算路
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat,myLon,lat2,lon2);
                break;
        }
    }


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

    /**
     * Besides destroying the map view, removes the listener and stops the application's location
     * service started in init, so fixes stop reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        locService.unregisterListener(listeners);
        locService.stop(); //停止定位服务
    }

    /**
     * Handles location results. Only fixes of type 161 or 66 are used; each one updates myLat and
     * myLon and, if the entry's coordinates parse, shows the distance to the entry in txt_km.
     */
    BDAbstractLocationListener listeners=new BDAbstractLocationListener() {
        @Override//定位
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag","hiramchi--->"+location.getLocType());
            if (location != null && (location.getLocType() == 161 || location.getLocType() == 66)) {
                myLat = location.getLatitude();
                myLon = location.getLongitude();
                LatLng startPt = new LatLng(myLat, myLon);


                /**计算距离*/
                String lat=detailsBean.getDimension();
                String lon=detailsBean.getLongitude();
                double lat2;
                double lon2;
                try {
                    lat2=Double.parseDouble(lat);
                    lon2=Double.parseDouble(lon);
                } catch (Exception e) {
                    // myLat and myLon are already stored, so once the details arrive a tap on
                    // txt_km can still route even though no distance was shown.
                    return;
                }
                LatLng endPt=new LatLng(lat2,lon2);
                //设置数数点后面的几位数
                NumberFormat nbf = new DecimalFormat("###,##0.00");
                nbf.setMinimumFractionDigits(2);
                double distances=DistanceUtil.getDistance(startPt, endPt);
                    // Distances of 1000 m or more are shown in kilometers with two decimals and
                    // thousands grouping: 2500 m gives "2.50 km", 12,345,000 m gives "12,345.00
                    // km", and 850 m gives "850.00 m".
                    if (distances/1000>=1) {
                        txt_km.setText(nbf.format(distances/1000) + " km");
                    }else{
                        txt_km.setText(nbf.format(distances)+" m");
                    }

            }
        }
    };




    private LocationService locService;
    /**
     * 标记
     */
    private void mapMark(double lat,double lon) {
        // Centers the map on the point at zoom 16 and replaces every overlay with one marker
        // there; clear runs before addOverlay, so repeated calls leave a single marker.
        LatLng cenpt = new LatLng(lat,lon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
        // 添加Marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        OverlayOptions option2 = new MarkerOptions().position(cenpt).icon(bitmap);
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(option2);
    }
}
