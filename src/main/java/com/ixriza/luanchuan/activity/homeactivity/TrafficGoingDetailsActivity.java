/*
 * Shows the details of one traffic or travel place fetched by id: an image pager, text fields, an
 * HTML introduction, a map marker and the distance from the user. init starts Baidu location
 * updates and the network request at the same time. The parsed response replaces detailsBean,
 * which the location listener and the distance click both read, so a distance appears only once
 * there is an accepted fix and the coordinates parse. A tap on the phone goes through mHandler to
 * a confirm dialog, and a tap on the distance plans a route from the last fix. The lifecycle
 * methods forward to the MapView, and onDestroy stops location.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/*
* 交通旅游详情
* */
public class TrafficGoingDetailsActivity extends BaseMapActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.img_viewpager)
    RecyclerViewPager img_viewpager;
    @Bind(R.id.txt_img_num)
    TextView txt_img_num;
    @Bind(R.id.txt_traffic_type)
    TextView txt_traffic_type;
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
    MapView mMapView;

    /**
     * Shared location service owned by the application object, not created here, so onDestroy must
     * unregister this screen's listener from it.
     */
    private LocationService locService;
    /**
     * myLat and myLon stay 0 until an accepted fix arrives; the distance click reads 0,0 as "no
     * fix yet".
     */
    private double myLat;
    private double myLon;

    private OkHttpUtil okHttpUtil;
    /**
     * Starts as an empty bean so the location listener can call getters before the response
     * arrives. If its coordinates do not parse, the listener and click handler return early.
     */
    private SpotDetailsBean detailsBean;
    /**
     * Image paths parsed from the bean's OtherImages field; initViewPager reads it, so it must be
     * set first.
     */
    private List<String> stringToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_traffic_going);
        // Binding must happen before init, which sets the title on actionBarRoot.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        detailsBean = new SpotDetailsBean();
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("Id");
        actionBarRoot.setTitle(title);
        //注册百度地图定位监听
        locService = ((MyApplication) getApplication()).locationService;
        // The listener is registered before start so the first fix is delivered to it.
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();
        // The request runs asynchronously; fixes may arrive before or after the response.
        getTrafficDetails(id);
    }

    private void getTrafficDetails(String id) {
        // Every one of the three callbacks below dismisses this dialog.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-guide.example/dsjapi/BaseTourismTrafficInfo/GetModel", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getTrafficDetails onSuccess----->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The bean JSON is taken from the response's Result field and parsed with Gson
                    // into a SpotDetailsBean.
                    String result = jsonObject.getString("Result");
                    Type type = new TypeToken<SpotDetailsBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    detailsBean = gson.fromJson(result, type);
                    //获取图片数据
                    stringToList = ListUtils.getStringToListImg(detailsBean.getOtherImages());
                    // The pager and the image count are set up only when there is at least one
                    // image; otherwise both keep their layout state.
                    if (!AHUtils.isEmpty(stringToList)) {
                        initViewPager();
                        txt_img_num.setText("共" + stringToList.size() + "张");
                    }
                    txt_traffic_type.setText(detailsBean.getType());
                    txt_time.setText(detailsBean.getOpenHours());
                    txt_phone.setText(detailsBean.getTel());
                    // The charset goes inside the MIME type, and the encoding argument is null.
                    web_iew_jie.loadData(HtmlFormat.getNewContent(detailsBean.getIntroduction()), "text/html; charset=UTF-8", null);
                    txt_address.setText(detailsBean.getAddress());
                    //百度地图的定位与标记
                    String lat = detailsBean.getDimension();
                    // Dimension holds the latitude. If either value fails to parse, control jumps
                    // to the catch and no marker is drawn, but the fields set above keep their
                    // text.
                    String lon = detailsBean.getLongitude();
                    double mapLat = Double.parseDouble(lat);
                    double mapLon = Double.parseDouble(lon);
                    mapMark(mapLat, mapLon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getTrafficDetails onError----->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getTrafficDetails onFailure----->>" + error.toString());
            }
        });
    }

    /*viewpager的初始化*/
    protected void initViewPager() {
        // Horizontal, not reversed, so the images page left to right.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        img_viewpager.setLayoutManager(layout);
        img_viewpager.setAdapter(new LayoutAdapter(this, img_viewpager, stringToList.size(), stringToList, "http://www.tour-guide.example/qmtzd/"));
        img_viewpager.setHasFixedSize(true);
        img_viewpager.setLongClickable(true);
        img_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each visible child is scaled by how far it sits from the centred slot, so the
                // middle image is full size and its neighbours shrink to 0.9. This assumes every
                // child has the width of child 0.
                int childCount = img_viewpager.getChildCount();
                int width = img_viewpager.getChildAt(0).getWidth();
                // Padding is the gap on each side of a centred child; for example, a 1080 px pager
                // with 900 px children gives padding 90.
                int padding = (img_viewpager.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // Left of or at the centre slot, rate rises from 0 at left=90 to 1 at
                    // left=-810, giving scale 1 down to 0.9. Children further left are clamped to
                    // rate 1.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // Right of the slot, rate rises from 0 at left=990 (1080-90) to 1 at
                        // left=90, giving scale 0.9 up to 1. Children past the right edge keep
                        // rate 0, so scale 0.9.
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
        img_viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // After layout, before any scroll, this sets the neighbour scale. With fewer than
                // three children there is only one neighbour: child 1 when on the first page,
                // otherwise child 0.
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
                    // With three or more children, child 1 is taken as the centred one, so
                    // children 0 and 2 are shrunk.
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
     * Both the phone and the distance views use this one method, and it dispatches on the view id.
     */
    @OnClick({R.id.txt_phone, R.id.txt_km})
    public void setOnAddress(View v) {
        switch (v.getId()) {
            //电话号码的点击
            case R.id.txt_phone:
                String telephone = txt_phone.getText().toString();
                // Both an empty number and the literal text "null" are skipped, so no dialog opens
                // for them.
                if (!TextUtils.isEmpty(telephone)&&!telephone.equalsIgnoreCase("null")) {
                    // The number is queued to the handler as message 0 before the dialog is built.
                    // The handler stores it and dials it only when a Constant.CONFIRMDIALOG
                    // message arrives.
                    mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                    MyDialog dialog = new MyDialog(this, mHandler);
                    dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                }
                break;
            case R.id.txt_km:
                // Before the first accepted fix there is no start point to plan from.
                if (myLat == 0 && myLon == 0) {
                    break;
                }
                // The coordinates are parsed again here. If they are unparsable, the case breaks
                // before the progress dialog is shown.
                String lat = detailsBean.getDimension();
                String lon = detailsBean.getLongitude();
                double gpsLat;
                double gpsLon;
                try {
                    gpsLat = Double.parseDouble(lat);
                    gpsLon = Double.parseDouble(lon);
                } catch (RuntimeException e) {
                    break;
                }
                // The dialog is shown before routeplanToNavi, the route planner inherited from
                // BaseMapActivity, is asked to plan in GCJ02 coordinates from the last fix to the
                // place.
                mActivity.showProgressDialog("正在规划路线");
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, gpsLat, gpsLon);
                break;
        }
    }

    /**
     * Created with the default constructor during activity construction, so messages are handled
     * on the main thread.
     */
    Handler mHandler = new Handler() {
        // The number survives between messages: message 0 sets it, and a later confirm message
        // reads it.
        String phone;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                //对话框确认拨打
                case Constant.CONFIRMDIALOG:
                    // Calls the number stored by the most recent message 0.
                    AppTools.callPhone(mActivity,phone);
                    break;
            }
        }
    };

    //百度定位的代码
    //定位时候执行的代码
    BDAbstractLocationListener listeners = new BDAbstractLocationListener(){
        //位置定位的执行代码
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only two location type codes are accepted. Any other result leaves myLat and myLon
            // unchanged and the distance text as it was.
            Log.e("tag","hiramchi--->"+location.getLocType());
            //非空判断
            if (location != null&&(location.getLocType()==161||location.getLocType()==66)) {
                //先获取到自己当前的位置
                myLat = location.getLatitude();
                // The fix is stored before the place coordinates are checked, so route planning
                // can use it even when the distance cannot yet be shown.
                myLon = location.getLongitude();
                LatLng start = new LatLng(myLat,myLon);
                //获取景点详情经纬度
                String lat  = detailsBean.getDimension();
                // Before the response arrives these come from the empty bean. A parse failure
                // returns early, and a later fix tries again.
                String lon = detailsBean.getLongitude();
                //转换为double类型
                double gpsLat;
                double gpsLon;
                try {
                    gpsLat = Double.parseDouble(lat);
                    gpsLon = Double.parseDouble(lon);
                } catch (RuntimeException e) {
                    return;
                }
                LatLng end = new LatLng(gpsLat,gpsLon);
                // The pattern gives two decimals and thousands grouping; for example 2500 m shows
                // "2.50 km" and 850.5 m shows "850.50 m".
                NumberFormat nbf = new DecimalFormat("###,##0.00");
                nbf.setMinimumFractionDigits(2);
                //四舍五入的计算
                if ((DistanceUtil.getDistance(start,end)/1000)>=1){
                    // Distances of 1000 m or more are shown in km, and shorter ones in metres. The
                    // distance is recomputed for each call.
                    txt_km.setText(nbf.format(DistanceUtil.getDistance(start,end)/1000)+" km");
                }else{
                    txt_km.setText(nbf.format(DistanceUtil.getDistance(start,end))+" m");
                }
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy(),实现地图生命周期管理
        mMapView.onDestroy();
        // The service is shared, so the listener is removed as well as the service stopped.
        locService.unregisterListener(listeners); //注销掉监听
        locService.stop(); //停止定位服务
    }

    //坐标点获取
    private void mapMark(double mapLat, double mapLon) {
        //经纬度数据
        LatLng cenpt = new LatLng(mapLat, mapLon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Centres the map on the place at zoom 16. The clear() below removes earlier overlays, so
        // repeated calls leave a single marker.
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
        // 定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        //先清除最前边的一次标记再做当前地图的标记
        mMapView.getMap().clear();
        //在地图上添加Marker，并显示
        mMapView.getMap().addOverlay(option);
    }
}
