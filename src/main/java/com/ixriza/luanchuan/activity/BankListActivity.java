/*
 * Shows banks, hospitals or toilets in a list whose header is a Baidu map; the "typeCode" intent
 * extra ("1", "2" or "3") picks which. onCreate binds views, builds the map header, sets the title
 * from the "title" extra and calls the matching fetch method. Each fetch parses the response's
 * "data" array into ClassifyModel items and stores them in mAllBillList. It then drops a marker
 * for each entry whose coordinates parse and sets a ClassifyAdapter. Once location updates are
 * opened, onReceiveLocation marks and centers the device's position, and the map view's lifecycle
 * is forwarded from onResume, onPause and onDestroy.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ClassifyAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.ClassifyModel;
import com.ixriza.luanchuan.dialog.LbsLocationManager;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with LbsLocationManager as the listener, so location fixes arrive in
 * onReceiveLocation.
 */
public class BankListActivity extends BaseActivity implements BDLocationListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.bill_all_list)
    XRecyclerView billAllList;

    /**
     * Replaced by each successful fetch; the adapter and the marker loop both read it.
     */
    private List<ClassifyModel> mAllBillList = new ArrayList<>();
    private OkHttpUtil okHttpUtil;
    private BaiduMap mBaiduMap;
    private MapView idMapDeta;
    /**
     * Raw coordinate strings of the entry the marker loop is handling.
     */
    private String latitude;
    private String longitude;
    /**
     * Parsed coordinates of the current entry; the loop sets them right before setmBaiduMap reads
     * them, so that call must stay after the parsing.
     */
    private double mlatitude;
    private double mlongitude;
    /**
     * Rebuilt on every setmBaiduMap call, so it holds only the last descriptor; null until the
     * first marker is placed.
     */
    private BitmapDescriptor bd;
    private String title;
    /**
     * The launching intent must supply this extra, because onCreate calls equals on it directly.
     */
    private String typeCode;
    private String keyword;
    private BDLocation bdLocation;
    /**
     * Shared location manager obtained in initMap; onDestroy closes location through the same
     * instance call.
     */
    private LbsLocationManager lbsLocationManager;
    private LatLng llA;
    /**
     * Icon for the device-position marker, created with the activity so it is ready for the first
     * location fix.
     */
    private BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.address);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_listview);
        // Binding comes first because initView and init use actionBarRoot and billAllList.
        ButterKnife.bind(this);
        typeCode = getIntent().getStringExtra("typeCode");
        initView();
        // init must run before the fetch below, since it creates okHttpUtil.
        init();
        // The three checks are exclusive; any other code sends no request, so the list stays
        // without an adapter.
        if (typeCode.equals("1")) {
            getBankData();
        }
        if (typeCode.equals("2")) {
            getHospitalData();
        }
        if (typeCode.equals("3")) {
            getWcData();
        }

    }

    /**
     * Creates the HTTP helper the fetch methods call and sets the title from the "title" extra.
     */
    private void init() {
        okHttpUtil = new OkHttpUtil();
        title = getIntent().getStringExtra("title");
        actionBarRoot.setTitle(title);

    }

    /**
     * Sets mBaiduMap before starting location updates, because onReceiveLocation draws on it. It
     * runs once per returned entry whose coordinates parse, and never for an empty result.
     */
    private void initMap() {
        mBaiduMap = idMapDeta.getMap();
        lbsLocationManager = LbsLocationManager.instance(mActivity.getApplicationContext());
        lbsLocationManager.setOnBDLocationListener(this);
        lbsLocationManager.openLbsLocation();
    }

    /**
     * Sets up a vertical list and builds the map header; it must run before any fetch, since
     * initMap reads idMapDeta.
     */
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());
        // The map is shown as a header of the list
        View header = LayoutInflater.from(this).inflate(R.layout.activity_baidu_map, null);
        // Kept in a field because initMap and the lifecycle methods all use this MapView.
        idMapDeta = ButterKnife.findById(header, R.id.id_map_deta);
        // The header was inflated without a parent, which discards its root layout attributes, so
        // full width and wrapped height are set here.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        billAllList.addHeaderView(header);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.e("jhl", "eee :" + bdLocation.getAddrStr());
        this.bdLocation = bdLocation;
        // Each fix adds another device marker at its coordinates; markers placed earlier stay on
        // the map.
        llA = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions ooA = new MarkerOptions().position(llA).icon(bdA)
                .zIndex(9);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooA);
        // The bounds contain only llA, so their center is llA itself: a fix at (34.0, 111.6)
        // centers the map on (34.0, 111.6).
        LatLngBounds.Builder bulder = new LatLngBounds.Builder();
        bulder.include(llA);
        bulder.include(llA);
        LatLngBounds bounds = bulder.build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
        mBaiduMap.setMapStatus(u);


        // The fallback to the full address text applies only when district and street are both
        // empty strings.
        keyword = bdLocation.getAddress().district + bdLocation.getAddress().street;
        if (TextUtils.isEmpty(keyword)) {
            keyword = bdLocation.getAddrStr();
        }
    }

    /**
     * Places a draggable, drop-animated marker at mlatitude and mlongitude, which the caller must
     * set first; entries at (34.25, 111.6) and (34.3, 111.7) give two markers, one per call.
     */
    private void setmBaiduMap() {
        bd = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map);
        Log.e("jhl", "lacito  :" + mlatitude + "   " + mlongitude);
        LatLng southwest = new LatLng(mlatitude, mlongitude);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions ooA = new MarkerOptions().position(southwest).icon(bd).zIndex(9).draggable(true);
        //掉下动画
        ooA.animateType(MarkerOptions.MarkerAnimateType.drop);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooA);
        ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
        giflist.add(bd);
    }

    /**
     * Loads banks. Flow: dismiss the dialog, parse the "data" array, add one marker per entry
     * with valid coordinates, then set the adapter.
     */
    private void getBankData() {

        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.tourism.example/dsjapi/Tourism/GetTouristBankList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {

                // Dismissed before parsing so the dialog closes even when parsing throws.
                mActivity.dismissProgressDialog();

                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // A missing "data" key throws JSONException, which the outer catch only
                    // prints: no markers are added and no adapter is set.
                    String result = jsonObject.getString("data");

                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    // The check keeps get(0) from throwing on an empty array.
                    if (!mAllBillList.isEmpty()) {
                        Log.e("jhl+++++", "data :" + mAllBillList.get(0).getTitle());
                    }

                    // Markers are added in list order. The adapter is set after the loop; entries
                    // whose coordinates do not parse are listed without a marker.
                    for (int i = 0; i < mAllBillList.size(); i++) {

                        latitude = mAllBillList.get(i).getLatitude();
                        longitude = mAllBillList.get(i).getLongitude();

                        // For example "34.25" becomes 34.25. A null or non-numeric string throws
                        // NullPointerException or NumberFormatException, and that entry is
                        // skipped.
                        try {
                            mlatitude = Double.parseDouble(latitude);
                            mlongitude = Double.parseDouble(longitude);
                        } catch (NumberFormatException | NullPointerException e) {
                            continue;
                        }
                        initMap();
                        setmBaiduMap();
                    }


                    // Runs even when the list is empty, so the adapter then shows no rows.
                    setClassifyAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                // Only logs; the list keeps its previous content.
                Log.e("jhl11111", "data :" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + error);
            }
        });
    }

    /**
     * Same flow as getBankData, against the hospital endpoint, and its entries go into the same
     * mAllBillList.
     */
    private void getHospitalData() {

        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.tourism.example/dsjapi/Tourism/GetTouristHospitalList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {

                mActivity.dismissProgressDialog();

                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");

                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    if (!mAllBillList.isEmpty()) {
                        Log.e("jhl+++++", "data :" + mAllBillList.get(0).getTitle());
                    }

                    for (int i = 0; i < mAllBillList.size(); i++) {

                        latitude = mAllBillList.get(i).getLatitude();
                        longitude = mAllBillList.get(i).getLongitude();

                        try {
                            mlatitude = Double.parseDouble(latitude);
                            mlongitude = Double.parseDouble(longitude);
                        } catch (NumberFormatException | NullPointerException e) {
                            continue;
                        }
                        initMap();
                        setmBaiduMap();
                    }


                    setClassifyAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + error);
            }
        });
    }

    /**
     * Same flow as getBankData, against the toilet endpoint; only one of the three fetches runs
     * per activity, chosen by typeCode.
     */
    private void getWcData() {

        showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.tourism.example/dsjapi/Tourism/GetTouristToiletList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {

                mActivity.dismissProgressDialog();

                Log.e("jhl", "getClassifyData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("data");

                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type type = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    mAllBillList = new Gson().fromJson(jsonArray.toString(), type);
                    if (!mAllBillList.isEmpty()) {
                        Log.e("jhl+++++", "data :" + mAllBillList.get(0).getTitle());
                    }

                    for (int i = 0; i < mAllBillList.size(); i++) {

                        latitude = mAllBillList.get(i).getLatitude();
                        longitude = mAllBillList.get(i).getLongitude();

                        try {
                            mlatitude = Double.parseDouble(latitude);
                            mlongitude = Double.parseDouble(longitude);
                        } catch (NumberFormatException | NullPointerException e) {
                            continue;
                        }
                        initMap();
                        setmBaiduMap();
                    }


                    setClassifyAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + error);
            }
        });
    }

    /**
     * Builds a new ClassifyAdapter on the list that the last fetch stored in mAllBillList.
     */
    private void setClassifyAdapter() {

        ClassifyAdapter nearbyAdapter = new ClassifyAdapter(mActivity, mAllBillList);
        billAllList.setAdapter(nearbyAdapter);
    }

    @Override
    protected void onDestroy() {
        // Location is closed through the same LbsLocationManager.instance call that initMap used
        // to open it, before the map view is destroyed.
        LbsLocationManager.instance(mActivity.getApplicationContext()).closeLbsLocation();
        if (idMapDeta != null) {
            idMapDeta.onDestroy();
        }
        // bd is null until setmBaiduMap has run, hence its own check; it is released only inside
        // the bdA branch.
        if (bdA != null) {
            bdA.recycle();
            if (bd != null) {
                bd.recycle();
            }
        }
        // super runs last, after the map and its icons are released.
        super.onDestroy();

    }


    @Override
    protected void onResume() {
        // The MapView must receive the activity's resume and pause calls; idMapDeta is set in
        // initView during onCreate, so it is non-null here.
        idMapDeta.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused after super, mirroring onResume, which resumes the map before super.
        idMapDeta.onPause();
    }
}
