/*
 * Shows a map screen that lists nearby places of one kind (bank, hospital or toilet endpoints,
 * chosen by the intent's typeCode), sorted by distance from the user, with a map marker, phone
 * dialing and route navigation. On create it starts a location service. The first network or
 * offline fix sets myLat/myLon, stops the service and triggers the HTTP request for the list. Each
 * response is parsed into mAllBillList, given a distance in kilometres per entry, sorted ascending
 * and handed to a ClassifyAdapter whose callbacks move the marker, dial through mHandler or start
 * route planning. The Baidu navigation engine is initialised when a storage folder is available,
 * and route planning is refused until its initSuccess callback has run.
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
import android.text.TextUtils;
import android.util.Log;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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
import com.ixriza.luanchuan.utils.StringUtils;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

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

public class MapNewActivity extends BaseActivity {

    /**
     * Filled by the generated view binder in onCreate; here it only shows the title passed in the
     * intent.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    /**
     * Created in initData, so none of the three request methods may run before it.
     */
    private OkHttpUtil okHttpUtil;
    @Bind(R.id.bill_map_list)
    XRecyclerView billAllList;
    /**
     * Replaced wholesale by each successful response; the sort and all adapter callback positions
     * index into this list.
     */
    private List<ClassifyModel> mAllBillList = new ArrayList<>();

    @Bind(R.id.txt_lcation)
    TextView txt_lcation;
    @Bind(R.id.bmapView)
    MapView mMapView;

    //经纬度
    private double myLat =39.913842;
    /**
     * Together with myLat above, these defaults are the origin for distances and routes until the
     * location listener overwrites both with the first accepted fix.
     */
    private double myLon =116.404048;

    //百度定位
    private LocationService locService;

    /**
     * Read from the intent in initData; "1", "2" and "3" select the request, and "1" or "2" also
     * enables the phone button in the list.
     */
    String typeCode = "";

    /**
     * Two-step dialing: a what-0 message stores the number in phone, and a later CONFIRMDIALOG
     * message dials whatever number was last stored. setClassifyAdapter queues the what-0 message
     * before it builds the confirmation dialog with this handler, so the number is in place before
     * any confirmation can arrive.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity, phone);
                    break;
                case 0:
                    phone = (String) msg.obj;
                    break;
            }
        }
    };

    /**
     * Accepts only network or offline location types; any other type leaves the default
     * coordinates in place and keeps the service running. On an accepted fix it shows the address
     * with the country name removed, stores the coordinates, stops the service so later updates
     * cannot start another fetch, and then loads the list.
     */
    BDAbstractLocationListener listeners =new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.e("tag","mapuser--->"+bdLocation.getLocType()+",Lat:"+bdLocation.getLatitude()+",Lon:"+bdLocation.getLongitude());
            if (null != bdLocation && (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                txt_lcation.setText("当前位置："+bdLocation.getAddrStr().replace("中国",""));
                myLat= bdLocation.getLatitude();
                myLon=bdLocation.getLongitude();
                locService.stop();
                initData();
            }
        }
    };

    /**
     * Binding must come before intView and init because both use bound views. The list request is
     * not made here but after the first accepted location fix, and navigation setup runs only if a
     * storage folder can be found or created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        activityList.add(this);
        intView();
        init();

        //初始化百度导航
        BNOuterLogUtil.setLogSwitcher(true);
        if (initDirs()) {
            initNavi();
        }
    }

    /**
     * Takes the shared location service from the application object, attaches this screen's
     * listener, applies the service's default options and starts it. The title comes from the
     * intent's "title" extra.
     */
    private void init(){
        //接收前一个activity传递过来的值
        String title=getIntent().getStringExtra("title");
        actionBarRoot.setTitle(title);

        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);// 定位回调
        locService.setLocationOption(locService.getDefaultLocationClientOption());// 设置定位参数
        locService.start();
    }
    /**
     * Called from the location listener, so myLat/myLon already hold the fix. Any typeCode other
     * than "1", "2" or "3", including a missing one, sends no request and leaves the list empty.
     */
    private void initData(){
        typeCode=getIntent().getStringExtra("typeCode");
        okHttpUtil = new OkHttpUtil();
        if ("1".equals(typeCode)) {
            getBankData();
        }
        if ("2".equals(typeCode)) {
            getHospitalData();
        }
        if ("3".equals(typeCode)) {
            getWcData();
        }
    }

    /**
     * Vertical list with pull-to-refresh and load-more switched off; the list is filled only from
     * a single full request.
     */
    private void intView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
        billAllList.setPullRefreshEnabled(false);
        billAllList.setLoadingMoreEnabled(false);
    }

    /**
     * Fetches the bank list with no parameters and shows a progress dialog, which each of the
     * three callbacks dismisses.
     */
    public void getBankData() {
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //自定义参数，key=value形式
        okHttpUtil.GetMD5("http://www.tourapi.example/dsjapi/Tourism/GetTouristBankList", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt11111", "data :" + response);
            }

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt", "getClassifyData onSuccess:" + response);
                JSONObject jsonObject = null;
                try {
                    // The response's "data" field is read as a string and parsed again as an
                    // array. A missing field or non-array text throws JSONException, which is
                    // logged and leaves the screen as it was.
                    jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("kbt", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ClassifyModel objects rather than maps.
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    // An empty result leaves both the map and the list untouched.
                    if (!AHUtils.isEmpty(mAllBillList)) {
                        // Two-decimal formatting rounds each distance before it is stored, e.g.
                        // 2345.6 m gives 2.3456 km and then "2.35".
                        NumberFormat nbf = new DecimalFormat("###,##0.00");
                        nbf.setMinimumFractionDigits(2); //参数是几就是保留小数点后几位
                        //居中
                        String lat1 = mAllBillList.get(0).getLatitude();
                        String lon1 = mAllBillList.get(0).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));

                        //测距
                        LatLng start = new LatLng(myLat, myLon);

                        for (int i = 0; i < mAllBillList.size(); i++) {
                            String latd = mAllBillList.get(i).getLatitude();
                            String lond = mAllBillList.get(i).getLongitude();
                            double lat2 = Double.parseDouble(latd);
                            double lon2 =Double.parseDouble(lond);
                            LatLng end = new LatLng(lat2, lon2);
                            // DistanceUtil returns metres, and dividing by 1000 gives kilometres.
                            // The formatted text passes through StringUtils.getStrXd before it is
                            // parsed back into the entry's JLkm.
                            String tmp=nbf.format(DistanceUtil.getDistance(start, end)/1000);
                            mAllBillList.get(i).setJLkm(Double.parseDouble(StringUtils.getStrXd(tmp)));
                        }
                        // Sorting also builds and sets the adapter.
                        priceSort();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("kbt222222", "data :" + error);
            }
        });
    }
    //升序
    private void priceSort(){
        // Sorts ascending by JLkm in metres, with the difference cast to int: 1.25 km against 1.20
        // km gives 1250 - 1200 = 50, so the first entry sorts later. Entries less than a metre
        // apart compare as equal, and the stable sort keeps them in server order.
        Collections.sort(mAllBillList, new Comparator<ClassifyModel>() {
            @Override
            public int compare(ClassifyModel lhs, ClassifyModel rhs) {
                return (int) (lhs.getJLkm() * 1000 - rhs.getJLkm() * 1000);
            }

        });
        // The adapter is rebuilt from the sorted list so list positions match mAllBillList
        // indexes.
        setClassifyAdapter();
    }

    /**
     * Same flow as getBankData against the hospital endpoint: parse, centre on the first entry,
     * measure, sort and show.
     */
    private void getHospitalData() {
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //自定义参数，key=value形式
        okHttpUtil.GetMD5("http://www.tourapi.example/dsjapi/Tourism/GetTouristHospitalList", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt11111", "data :" + response);
            }

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt", "getClassifyData onSuccess:" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("kbt", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    if (!AHUtils.isEmpty(mAllBillList)) {
                        NumberFormat nbf = new DecimalFormat("###,##0.00");
                        nbf.setMinimumFractionDigits(2); //参数是几就是保留小数点后几位
                        //居中
                        String lat1 = mAllBillList.get(0).getLatitude();
                        String lon1 = mAllBillList.get(0).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));

                        //测距
                        LatLng start = new LatLng(myLat, myLon);

                        for (int i = 0; i < mAllBillList.size(); i++) {
                            String latd = mAllBillList.get(i).getLatitude();
                            String lond = mAllBillList.get(i).getLongitude();
                            double lat2 = Double.parseDouble(latd);
                            double lon2 =Double.parseDouble(lond);
                            LatLng end = new LatLng(lat2, lon2);
                            String tmp=nbf.format(DistanceUtil.getDistance(start, end)/1000);
                            mAllBillList.get(i).setJLkm(Double.parseDouble(StringUtils.getStrXd(tmp)));

                        }
                        priceSort();
                        setClassifyAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("kbt222222", "data :" + error);
            }
        });
    }

    /**
     * Same flow against the toilet endpoint; these entries get no phone button because typeCode
     * "3" is not in the phone check.
     */
    private void getWcData() {
        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        //自定义参数，key=value形式
        okHttpUtil.GetMD5("http://www.tourapi.example/dsjapi/Tourism/GetTouristToiletList", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt11111", "data :" + response);
            }

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("kbt", "getClassifyData onSuccess:" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");
                    Log.e("kbt", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    if (!AHUtils.isEmpty(mAllBillList)) {
                        NumberFormat nbf = new DecimalFormat("###,##0.00");
                        nbf.setMinimumFractionDigits(2); //参数是几就是保留小数点后几位
                        //居中
                        String lat1 = mAllBillList.get(0).getLatitude();
                        String lon1 = mAllBillList.get(0).getLongitude();
                        mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));

                        //测距
                        LatLng start = new LatLng(myLat, myLon);
                        for (int i = 0; i < mAllBillList.size(); i++) {
                            String latd = mAllBillList.get(i).getLatitude();
                            String lond = mAllBillList.get(i).getLongitude();
                            double lat2 = Double.parseDouble(latd);
                            double lon2 =Double.parseDouble(lond);
                            LatLng end = new LatLng(lat2, lon2);
                            String tmp=nbf.format(DistanceUtil.getDistance(start, end)/1000);
                            mAllBillList.get(i).setJLkm(Double.parseDouble(StringUtils.getStrXd(tmp)));
                        }
                        priceSort();

                        setClassifyAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("kbt222222", "data :" + error);
            }
        });
    }

    /**
     * Builds a fresh adapter over mAllBillList. Callback positions are looked up in that field, so
     * replacing the list without rebuilding the adapter would misalign them.
     */
    private void setClassifyAdapter() {
        final ClassifyAdapter nearbyAdapter = new ClassifyAdapter(mActivity, mAllBillList);
        if (!TextUtils.isEmpty(typeCode)) {
            // The phone button and dialing apply only for typeCode "1" or "2", compared ignoring
            // case.
            if (typeCode.equalsIgnoreCase("1") || typeCode.equalsIgnoreCase("2")) {
                nearbyAdapter.setPhoneShow(true);
                nearbyAdapter.setOnPhoneCallListener(new ClassifyAdapter.OnPhoneCallListener() {
                    @Override
                    public void onPhoneCall(int position) {
                        String telephone = mAllBillList.get(position).getPhone();

                        // An empty number or the literal text "null" is ignored, and no dialog
                        // opens.
                        if (TextUtils.isEmpty(telephone) || telephone.equalsIgnoreCase("null")) {
                        } else {
                            // Queued before the dialog is built, so the handler holds this number
                            // before any confirmation reaches it.
                            mHandler.sendMessage(mHandler.obtainMessage(
                                    0, telephone));
                            MyDialog dialog = new MyDialog(mActivity, mHandler);
                            dialog.buildDialog().setTitle("拨打电话")
                                    .setMessage("  " + telephone);
                        }

                    }
                });
            }
        }
        billAllList.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new ClassifyAdapter.OnItemClickListener() {
            @Override
            public void onMapClickup(int position) {
                // Tapping the map action recentres on that entry and replaces the single marker.
                String lat1 = mAllBillList.get(position).getLatitude();
                String lon1 = mAllBillList.get(position).getLongitude();
                mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
            }

            @Override
            public void onToNavigation(int position) {
                // Shows progress, then routes from the current coordinates to the entry, treating
                // both as GCJ02. The dialog is dismissed by the route listener or by an early
                // return in routeplanToNavi.
                mActivity.showProgressDialog("正在规划路线");
                double lat2 = Double.parseDouble(mAllBillList.get(position).getLatitude());
                double lon2 = Double.parseDouble(mAllBillList.get(position).getLongitude());
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02,myLat,myLon,lat2,lon2);
            }
        });
    }

    /**
     * Detaches the listener and stops location so no fix arrives after the views are gone, removes
     * this screen from the shared list and destroys the map view. onResume and onPause below
     * forward the other lifecycle steps that the MapView needs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locService.unregisterListener(listeners); //注销掉监听
        locService.stop(); //停止定位服务
        activityList.remove(this);
        // activity 销毁时同步销毁地图控件
        mMapView.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同步恢复地图控件
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同步暂停地图控件
        mMapView.onPause();
    }

    /**
     * Centres the map on the point at zoom 16, then clears every overlay before adding one marker,
     * so the map holds only the newest marker.
     */
    private void mapMark( double lat, double lon) {
        LatLng cenpt = new LatLng(lat, lon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_openmap_mark);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(option);

    }

    //默认是高德坐标系(GCJ02)传过来的坐标
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType,double myLat,double myLon,double lat2,double lon2) {
        mCoordinateType = coType;
        // Route planning needs the engine's initSuccess callback to have set this flag; otherwise
        // the user sees a toast and the dialog closes.
        if (!hasInitSuccess) {
            Toast.makeText(this, "还未初始化!", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            return;
        }
        // 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 保证导航功能完备
            if (!hasCompletePhoneAuth()) {
                // On Android 6 and later, a missing READ_PHONE_STATE permission triggers one
                // permission request and ends this attempt. Later attempts do not repeat the
                // request: they show a toast and continue planning.
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    this.requestPermissions(authComArr, authComRequestCode);
                    dismissProgressDialog();
                    return;
                } else {
                    Toast.makeText(this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }

        }
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // Only GCJ02 produces nodes; for any other type both stay null and no route is launched.
        // Nodes take longitude before latitude, and their names are fixed text, not taken from the
        // list entry.
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(myLon, myLat, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(lon2, lat2, "北京天安门", null, coType);
                break;
            }
            default:
                ;
        }


        if (sNode != null && eNode != null) {
            // Start node first, then end node. The listener keeps the start node to pass to the
            // guidance screen.
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            //发起算路操作
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }
    /**
     * Receives the route-planning outcome and opens the guidance screen with the start node,
     * unless a matching guidance activity is already open.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // If any activity in the shared list has a class name ending with BNDemoGuideActivity,
            // the jump stops before anything else happens.
            for (Activity ac : activityList) {

                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {
                    return;
                }
            }

            mActivity.dismissProgressDialog();

            Intent intent = new Intent(MapNewActivity.this, GuideMapActivity.class);
            Bundle bundle = new Bundle();
            // The start node goes to GuideMapActivity as a Serializable extra under
            // ROUTE_PLAN_NODE.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            // A planning failure closes the dialog and asks the user to turn on GPS and retry.
            mActivity.dismissProgressDialog();
            Toast.makeText(MapNewActivity.this, "算路失败,请打开GPS后重试", Toast.LENGTH_SHORT).show();
            Log.e("tag","算路失败");
        }

    }
    //requestCode
    private static final int authBaseRequestCode = 1;
    /**
     * Request codes that onRequestPermissionsResult uses to tell the base-permission request (1)
     * from the phone-state request (2).
     */
    private static final int authComRequestCode = 2;

    /**
     * 导航所需的基础权限
     * */
    private static final String authBaseArr[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /*
    * 导航所需的其他权限
    * */
    private static final String authComArr[] = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Extra key under which the start route node is passed to GuideMapActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    /**
     * Set only by the navigation engine's initSuccess callback; routeplanToNavi refuses to plan
     * while it is false.
     */
    private boolean hasInitSuccess = false;
    /**
     * Makes the phone-state permission request happen at most once per screen instance.
     */
    private boolean hasRequestComAuth = false;

    //默认是高德坐标系(GCJ02)传过来的坐标
    private BNRoutePlanNode.CoordinateType mCoordinateType = null;
    /**
     * For the base request code, any result other than 0 (PERMISSION_GRANTED) shows a toast and
     * stops. When every result is granted, navigation is initialised, and an empty result array
     * also reaches initNavi.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret == 0) {
                    continue;
                } else {
                    Toast.makeText(MapNewActivity.this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //初始化导航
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
     * Returns false at the first permission in authComArr that the package manager reports as not
     * granted, and true when all are granted.
     */
    private boolean hasCompletePhoneAuth() {

        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folder under the storage root that the navigation engine receives in initNavi; initDirs
     * creates it.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private String mSDCardPath = null;
    /**
     * 内置TTS播报状态回调接口
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * Finds the storage root and keeps it in mSDCardPath for initNavi. Returns false when there is
     * no root or when creating the folder throws; in that case navigation setup is skipped.
     */
    private boolean initDirs() {
        mSDCardPath = PackageUtil.getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the key-check result text, written in onAuthResult and logged on the UI thread.
     */
    String authinfo = null;

    /**
     * Applied from initSuccess, once the engine is ready: it shows the whole-route traffic bar,
     * sets the voice mode, enables live traffic and passes the TTS app id in a bundle.
     */
    private void initSetting() {
        // 设置是否显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航播报模式
        BNaviSettingManager.setVoiceMode(1);
        // 是否开启路况
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * Handed to the engine together with the TTS listener; start and end messages are accepted and
     * ignored.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case BaiduNaviManager.TTSPlayMsgType.PLAY_START_MSG: {
                    break;
                }
                case BaiduNaviManager.TTSPlayMsgType.PLAY_END_MSG: {
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts the engine with the storage root and folder from initDirs, so initDirs must have
     * succeeded first. The auth callback treats status 0 as a successful key check. initSuccess
     * enables routing and applies the settings; start and failure are only logged.
     */
    private void initNavi() {

        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.e("tag","baidumap--->"+authinfo);
                    }
                });

            }

            public void initSuccess() {
                Log.e("tag","baidumap--->百度导航引擎初始化成功");
                hasInitSuccess = true;
                initSetting();
            }

            public void initStart() {
                Log.e("tag","baidumap--->百度导航引擎初始化开始");

            }

            public void initFailed() {
                Log.e("tag","baidumap--->百度导航引擎初始化失败");

            }
        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * Shared across instances: each MapNewActivity adds itself in onCreate and removes itself in
     * onDestroy, and the route listener scans the list for an open guidance activity.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();



}
