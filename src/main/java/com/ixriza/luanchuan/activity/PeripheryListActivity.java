/*
 * Shows nearby places of one category (refuelling, parking, repair or car care), chosen by the
 * intent's typeCode, as a map plus a list sorted by distance. init registers a listener on the
 * application's shared LocationService. The first accepted fix stores myLat/myLon and calls
 * getData. getData fetches the places, computes each one's distance, splits them into four lists
 * and passes control to setClassifyAdapter, which shows the list for typeCode. Item callbacks
 * either recentre the map through mapMark or plan a route through routeplanToNavi. Route planning
 * needs the navigation engine that onCreate starts through initNavi when initDirs succeeds, and
 * hasInitSuccess records that the engine is ready.
 */
package com.ixriza.luanchuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.PackageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ClassifyAdapter;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.ClassifyModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.Constant;
import com.ixriza.luanchuan.utils.StringUtils;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自驾旅游 周边列表 （停车场，修理厂，加油站，清洗站等）
 */
public class PeripheryListActivity extends BaseActivity {
    /**
     * The generated ViewBinder assigns these fields directly, so they must stay non-private; they
     * are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.txt_lcation)
    TextView txt_lcation;
    @Bind(R.id.bill_all_list)
    RecyclerView billAllList;
    @Bind(R.id.relate_layout)
    RelativeLayout relate_layout;
    private String title;
    private LocationService locService;
    private String typeCode;

    /**
     * Replaced wholesale by each successful response in getData.
     */
    private List<ClassifyModel> mAllBillList = new ArrayList<>();
    /**
     * refuelCar and the three lists below each hold one category from the response. They are
     * filled in getData and sorted in place by setClassifyAdapter, and adapter positions index
     * into them.
     */
    private List<ClassifyModel> refuelCar = new ArrayList<>();

    private List<ClassifyModel> stopCar = new ArrayList<>();

    private List<ClassifyModel> garageCar = new ArrayList<>();

    private List<ClassifyModel> beautifyCar = new ArrayList<>();

    private int widthPix;
    private int heightPix;

    private OkHttpUtil okHttpUtil;
    private DisplayMetrics displayMetrics;

    /**
     * Stay 0 until an accepted location fix arrives. They serve as the origin for distances and as
     * the start of planned routes.
     */
    private double myLat;
    private double myLon;

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Static, so it is shared by every instance: onCreate adds the activity, onDestroy removes it,
     * and onJumpToNavigator scans it.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Two-step phone call: message 0 stores the number, and a later CONFIRMDIALOG message dials
     * the stored number. The dialog is handed this handler.
     */
    Handler mHandler = new Handler() {
        String phone;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case com.ixriza.luanchuan.view.Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity, phone);
                    break;
            }
        }
    };
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "location--->" + location.getLocType());

            // Only fixes with one of these two location types are used; any other fix is ignored
            // and the service keeps running.
            if (null != location && (location.getLocType() == 161 || location.getLocType() == 66)) {
                // Drops the "中国" prefix from the address before it is shown.
                txt_lcation.setText("当前位置：" + location.getAddrStr().replace("中国",""));
                myLat = location.getLatitude();
                myLon = location.getLongitude();
                // Stopping before getData means the data is fetched once per started location
                // session.
                locService.stop();
                getData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        // Must come before initView and init, because both use the bound views.
        ButterKnife.bind(this);
        activityList.add(this);
        initView();
        init();
        BNOuterLogUtil.setLogSwitcher(true);
        // The navigation engine is initialised only when the SD-card folder is available.
        if (initDirs()) {
            initNavi();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        relate_layout.setVisibility(View.VISIBLE);
        // Created before locService.start(), because the location callback calls getData, which
        // uses okHttpUtil.
        okHttpUtil = new OkHttpUtil();
        title = getIntent().getStringExtra("title");
        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();
        displayMetrics = new DisplayMetrics();
        // widthPix and heightPix are only logged here.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthPix = displayMetrics.widthPixels;
        heightPix = displayMetrics.heightPixels;
        Log.e("widthPix + widthPix", "" + (widthPix + heightPix));
        actionBarRoot.setTitle(title);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
    }

    private void getData() {
        // typeCode is read here rather than in init, so setClassifyAdapter and the item callbacks
        // rely on getData having run.
        typeCode = getIntent().getStringExtra("typeCode");
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("TypeCode", typeCode);
        Log.e("dev", "par :" + parameterMap.toString());
        // Sends the TypeCode parameter; every callback below dismisses the loading dialog first.
        okHttpUtil.GetMD5("http://www.tourism-app.example/dsjapi/Tourism/GetTouristDriverList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("dev", "getClassifyData onSuccess:" + response);
                try {
                    // Expects a JSON object whose "data" field holds an array. A missing field or
                    // a non-array value throws JSONException, which is only printed, and then no
                    // list is shown.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("dev", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    // An empty or absent list leaves the screen without an adapter.
                    if (!AHUtils.isEmpty(mAllBillList)) {
                        // With at least two fraction digits, for example 12345678 m becomes
                        // 12345.678 km and is formatted as "12,345.68", and 850 m becomes "0.85".
                        NumberFormat nbf = new DecimalFormat("###,##0.00");
                        nbf.setMinimumFractionDigits(2);
                        LatLng start = new LatLng(myLat, myLon);

                        for (int i = 0; i < mAllBillList.size(); i++) {
                            String latd = mAllBillList.get(i).getLatitude();
                            String lond = mAllBillList.get(i).getLongitude();
                            // The coordinates arrive as strings; a non-numeric value throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
                            double lat2 = Double.parseDouble(latd);
                            double lon2 = Double.parseDouble(lond);
                            LatLng end = new LatLng(lat2, lon2);
                            Log.e("ttt", "PeripheryListActivity " + i + ",TypeCode:" + mAllBillList.get(i).getTypeCode() + " start:" + start + ",end:" + end + ",distance:" + DistanceUtil.getDistance(start, end)/1000d +",format:"+nbf.format(DistanceUtil.getDistance(start, end)/1000d));

                            // getDistance returns metres, so dividing by 1000 gives kilometres.
                            // The formatted string goes through StringUtils.getStrXd before
                            // parseDouble stores it as JLkm.
                            String tmp=nbf.format(DistanceUtil.getDistance(start, end)/1000d);
                            mAllBillList.get(i).setJLkm(Double.parseDouble(StringUtils.getStrXd(tmp)));
                        }

                        // Each model is matched against the four type codes by index (0 parking, 1
                        // repair, 2 refuelling, 3 car care). A model matching none of them goes
                        // into no list.
                        for (ClassifyModel model : mAllBillList) {
                            //加油站
                            if (Constant.TRAFFIC_TYPE_CODE[2].equals(model.getTypeCode())) {
                                refuelCar.add(model);
                            }

                            //停车场
                            if (Constant.TRAFFIC_TYPE_CODE[0].equals(model.getTypeCode())) {
                                stopCar.add(model);
                            }
                            //修理厂
                            if (Constant.TRAFFIC_TYPE_CODE[1].equals(model.getTypeCode())) {
                                garageCar.add(model);
                            }
                            //汽车美容
                            if (Constant.TRAFFIC_TYPE_CODE[3].equals(model.getTypeCode())) {
                                beautifyCar.add(model);
                            }
                        }
                        setClassifyAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("dev11111", "data :" + response);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("dev222222", "data :" + error);
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 周边列表适配器
     */
    private void setClassifyAdapter() {
        // Stays null when the list for typeCode is empty or typeCode matches no category, and then
        // nothing is attached to the RecyclerView.
        ClassifyAdapter nearbyAdapter = null;

        //加油站
        if (Constant.TRAFFIC_TYPE_CODE[2].equals(typeCode) && refuelCar.size() > 0) {
            String lat1 = refuelCar.get(0).getLatitude();
            String lon1 = refuelCar.get(0).getLongitude();
            mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
            Collections.sort(refuelCar, new Comparator<ClassifyModel>() {
                @Override
                public int compare(ClassifyModel o1, ClassifyModel o2) {
                    // Compares whole metres: 1.23 km against 0.45 km gives 1230 - 450 = 780, so
                    // the 0.45 km entry sorts first. A difference under one metre truncates to 0,
                    // and the two entries count as equal.
                    return (int) (o1.getJLkm()*1000d - o2.getJLkm()*1000d);
                }
            });
            nearbyAdapter = new ClassifyAdapter(mActivity, refuelCar);
        }
        //停车场
        if (Constant.TRAFFIC_TYPE_CODE[0].equals(typeCode) && stopCar.size() > 0) {
            String lat1 = stopCar.get(0).getLatitude();
            String lon1 = stopCar.get(0).getLongitude();
            mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
            Collections.sort(stopCar, new Comparator<ClassifyModel>() {
                @Override
                public int compare(ClassifyModel o1, ClassifyModel o2) {
                    Log.e("dev222222", "data------>>" + (o1.getJLkm()*1000d - o2.getJLkm()*1000d));
                    return (int) (o1.getJLkm()*1000d - o2.getJLkm()*1000d);
                }
            });
            nearbyAdapter = new ClassifyAdapter(mActivity, stopCar);
        }
        //修理厂
        if (Constant.TRAFFIC_TYPE_CODE[1].equals(typeCode) && garageCar.size() > 0) {
            String lat1 = garageCar.get(0).getLatitude();
            String lon1 = garageCar.get(0).getLongitude();
            mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
            Collections.sort(garageCar, new Comparator<ClassifyModel>() {
                @Override
                public int compare(ClassifyModel o1, ClassifyModel o2) {
                    return (int) (o1.getJLkm()*1000d - o2.getJLkm()*1000d);
                }
            });
            nearbyAdapter = new ClassifyAdapter(mActivity, garageCar);
        }
        //汽车美容
        if (Constant.TRAFFIC_TYPE_CODE[3].equals(typeCode) && beautifyCar.size() > 0) {
            String lat1 = beautifyCar.get(0).getLatitude();
            String lon1 = beautifyCar.get(0).getLongitude();
            mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
            Collections.sort(beautifyCar, new Comparator<ClassifyModel>() {
                @Override
                public int compare(ClassifyModel o1, ClassifyModel o2) {
                    return (int) (o1.getJLkm()*1000d - o2.getJLkm()*1000d);
                }
            });
            nearbyAdapter = new ClassifyAdapter(mActivity, beautifyCar);
        }
        // The adapter is attached after the phone listener is set; the item listener is set after
        // the adapter is attached.
        if (nearbyAdapter != null) {
            nearbyAdapter.setPhoneShow(true);
            nearbyAdapter.setOnPhoneCallListener(new ClassifyAdapter.OnPhoneCallListener() {
                @Override
                public void onPhoneCall(int position) {
                    String telephone = "";
                    // This switch uses literal type strings rather than
                    // Constant.TRAFFIC_TYPE_CODE. If typeCode matches none of them, telephone
                    // stays empty and no dialog opens.
                    switch (typeCode) {
                        case "tingche":

                            telephone = stopCar.get(position).getPhone();
                            break;
                        case "xiuli":
                            telephone = garageCar.get(position).getPhone();
                            break;
                        case "jiayou":
                            telephone = refuelCar.get(position).getPhone();
                            break;
                        case "cheliangmeirong":
                            telephone = beautifyCar.get(position).getPhone();
                            break;
                    }
                    // Skips both an empty number and the literal text "null".
                    if (!TextUtils.isEmpty(telephone) && !telephone.equalsIgnoreCase("null")) {
                        // The number is queued first, so the handler has stored it before the
                        // dialog can send its confirmation message.
                        mHandler.sendMessage(mHandler.obtainMessage(
                                0, telephone));
                        MyDialog dialog = new MyDialog(mActivity, mHandler);
                        dialog.buildDialog().setTitle("拨打电话").setMessage( "  " + telephone );
                    }
                }
            });
            billAllList.setAdapter(nearbyAdapter);
            nearbyAdapter.setOnItemClickListener(new ClassifyAdapter.OnItemClickListener() {
                @Override
                public void onMapClickup(int position) {
                    if (Constant.TRAFFIC_TYPE_CODE[2].equals(typeCode)) {
                        String lat1 = refuelCar.get(position).getLatitude();
                        String lon1 = refuelCar.get(position).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
                    }
                    if (Constant.TRAFFIC_TYPE_CODE[0].equals(typeCode)) {
                        String lat1 = stopCar.get(position).getLatitude();
                        String lon1 = stopCar.get(position).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));

                    }
                    if (Constant.TRAFFIC_TYPE_CODE[1].equals(typeCode)) {
                        String lat1 = garageCar.get(position).getLatitude();
                        String lon1 = garageCar.get(position).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
                    }
                    if (Constant.TRAFFIC_TYPE_CODE[3].equals(typeCode)) {
                        String lat1 = beautifyCar.get(position).getLatitude();
                        String lon1 = beautifyCar.get(position).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
                    }
                }

                @Override
                public void onToNavigation(int position) {
                    // The progress dialog is dismissed in the DemoRoutePlanListener callbacks,
                    // or by routeplanToNavi when it returns early.
                    mActivity.showProgressDialog("正在规划路线");
                    if (Constant.TRAFFIC_TYPE_CODE[2].equals(typeCode)) {
                        double lat2 = Double.parseDouble(refuelCar.get(position).getLatitude());
                        double lon2 = Double.parseDouble(refuelCar.get(position).getLongitude());
                        routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);
                    }
                    if (Constant.TRAFFIC_TYPE_CODE[0].equals(typeCode)) {
                        double lat2 = Double.parseDouble(stopCar.get(position).getLatitude());
                        double lon2 = Double.parseDouble(stopCar.get(position).getLongitude());
                        routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);

                    }
                    if (Constant.TRAFFIC_TYPE_CODE[1].equals(typeCode)) {
                        double lat2 = Double.parseDouble(garageCar.get(position).getLatitude());
                        double lon2 = Double.parseDouble(garageCar.get(position).getLongitude());
                        routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);
                    }
                    if (Constant.TRAFFIC_TYPE_CODE[3].equals(typeCode)) {
                        double lat2 = Double.parseDouble(beautifyCar.get(position).getLatitude());
                        double lon2 = Double.parseDouble(beautifyCar.get(position).getLongitude());
                        routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);
                    }

                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering matters because locService belongs to the application and outlives this
        // activity.
        super.onDestroy();
        // 退出时销毁定位
        locService.unregisterListener(listeners); // 注销掉监听
        locService.stop(); // 停止定位服务
        activityList.remove(this);
        // 在activity执行onDestroy时执行mMapView.onDestroy();，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 地图标记
     *
     * @param lat
     * @param lon
     */
    private void mapMark(double lat, double lon) {
        // Centres the map on the point at zoom level 16 and places the mark icon there.
        LatLng cenpt = new LatLng(lat, lon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
        //定义地图标记
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_openmap_mark);
        //定义MarkerOptions对象
        OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        // 在地图上添加Marker，并显示
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(option);
    }

    /**
     * authBaseArr and authBaseRequestCode go with the base-permission branch of
     * onRequestPermissionsResult. authComArr holds the permission that hasCompletePhoneAuth checks
     * before navigating.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};

    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;

    /**
     * hasInitSuccess becomes true only in the engine's initSuccess callback. hasRequestComAuth
     * limits the phone-state permission request to once per activity instance.
     */
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * 路线规划
     *
     * @param coType 坐标类型
     */
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType, double myLat, double myLon, double lat2, double lon2) {
        // Stores the requested coordinate type in mCoordinateType.
        mCoordinateType = coType;
        // This shows a toast and returns, so route planning is not attempted before the engine has
        // initialised.
        if (!hasInitSuccess) {
            Toast.makeText(this, "还未初始化!", Toast.LENGTH_SHORT).show();
            mActivity.dismissProgressDialog();
            return;
        }
        // 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 保证导航功能完备
            if (!hasCompletePhoneAuth()) {
                // The first missing-permission call requests the permission and stops. Later calls
                // only show a toast and then plan the route anyway.
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    this.requestPermissions(authComArr, authComRequestCode);
                    mActivity.dismissProgressDialog();
                    return;
                } else {
                    Toast.makeText(this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // Only GCJ02 builds the start and end nodes; any other type leaves both null, and nothing
        // is launched. BNRoutePlanNode takes longitude before latitude.
        switch (coType) {
            case GCJ02:
                sNode = new BNRoutePlanNode(myLon, myLat, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(lon2, lat2, "北京天安门", null, coType);
                break;
            default:
                break;
        }
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The listener keeps the start node so it can be passed to GuideMapActivity.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    private BNRoutePlanNode.CoordinateType mCoordinateType = null;

    /**
     * Receives the result of a launchNavigator call: on success it opens GuideMapActivity with the
     * saved node, and on failure it shows a toast.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {

            // If an activity in activityList has a class name ending in BNDemoGuideActivity,
            // returns without dismissing the dialog or starting another guide screen.
            for (Activity ac : PeripheryListActivity.activityList) {
                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {

                    return;
                }
            }
            mActivity.dismissProgressDialog();
            Intent intent = new Intent(PeripheryListActivity.this,GuideMapActivity.class);
            Bundle bundle = new Bundle();
            // The node is sent as a Serializable extra under the ROUTE_PLAN_NODE key.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            mActivity.dismissProgressDialog();
            Toast.makeText(mActivity, "算路失败,请打开GPS后重试", Toast.LENGTH_SHORT).show();
            Log.e("tag","算路失败");
        }
    }

    /**
     * Returns true only when every permission in authComArr is granted; the first missing one
     * returns false.
     */
    private boolean hasCompletePhoneAuth() {
        // android6.0后增加并需要动态申请的权限
        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private String mSDCardPath = null;

    /**
     * 内置sd卡的应用目录下，根据自己需求去调整
     *
     * @return
     */
    private boolean initDirs() {
        // Returns false when the navigation SDK reports no SD-card directory, and then onCreate
        // skips initNavi.
        mSDCardPath = PackageUtil.getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                // Only an exception from mkdir makes this return false; mkdir's boolean result is
                // not checked.
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 设置菜单项显示和背景颜色
     */
    private void initSetting() {
        // Runs from initSuccess, so these settings are applied only after the engine has
        // initialised.
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * 导航初始化
     */
    private void initNavi() {
        // The listener's callbacks report the key check and the engine's start, success or
        // failure. Only initSuccess changes state, by setting hasInitSuccess.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {

            @Override
            public void onAuthResult(int status, String msg) {
                // A status of 0 is treated as a successful key check; any other status adds the
                // SDK's message to the text.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                // The text is written to the authinfo field and then logged from the UI thread.
                PeripheryListActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        Log.e("tag", "baidumap--->" + authinfo);
                    }
                });
            }

            public void initSuccess() {
                Log.e("tag", "baidumap--->百度导航引擎初始化成功");
                hasInitSuccess = true;
                initSetting();
            }

            public void initStart() {
                Log.e("tag", "baidumap--->百度导航引擎初始化开始");
            }

            public void initFailed() {
                Log.e("tag", "baidumap--->百度导航引擎初始化失败");
            }
        }, null, ttsHandler, ttsPlayStateListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 equals PackageManager.PERMISSION_GRANTED. The first denied result
        // shows a toast and returns without calling initNavi; when every result is granted, the
        // engine is initialised.
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret == 0) {
                    continue;
                } else {
                    Toast.makeText(this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            initNavi();
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
                if (ret == 0) {
                    continue;
                }
            }

        }
    }


    /**
     * Set in onAuthResult and read by the Runnable that it posts to the UI thread.
     */
    String authinfo = null;

    /**
     * 内部TTS播报状态回传handler
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {

                default:
                    break;
            }
        }
    };

    /**
     * 内部TTS播报状态回调接口
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {

        }

        @Override
        public void playStart() {

        }
    };

}
