/*
 * Shows the device's position on a Baidu map and lists items fetched from a server, each with its
 * distance from that position. The location service hands fixes to listener, which keeps two
 * location types and lets Algorithm average each fix against recent ones. It then posts the fix to
 * locHander, which drops a marker and centres the map. Meanwhile initData may call getBankData,
 * whose response fills mAllBillList, gets distances from the last drawn position and goes to the
 * list adapter.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ClassifyAdapter;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.ClassifyModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapActivity extends BaseActivity{

    private static final double Rr = 6371.229;
    private static final double PI = 3.14159265358979323;

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    @Bind(R.id.bill_map_list)
    XRecyclerView billAllList;

    @Bind(R.id.bmapView)
    MapView mMapView;

    private LocationService locService;
    /**
     * Recent fixes with the time each was stored, oldest first; Algorithm keeps at most five for
     * scoring and six after adding the new one.
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<>();
    private double mlatitude;
    private double mlongitude;
    /**
     * Last position drawn by locHander; 0 until the first fix is handled, and getBankData measures
     * each distance from it.
     */
    private double myLatitude;
    private double myLongitude;
    private String longitude;
    private String latitude;

    private OkHttpUtil okHttpUtil;
    private List<ClassifyModel> mAllBillList= new ArrayList<>();
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // init must obtain mBaiduMap before location updates start, and initData starts the
        // request once views and the map are ready.
        intView();
        init();
        initData();

    }

    private void initData() {
        // A missing extra gives null, which matches no code below, so nothing is requested.
        String typeCode = getIntent().getStringExtra("typeCode");

        okHttpUtil=new OkHttpUtil();
        if ("1".equals(typeCode)){
            getBankData();
        }
        if ("2".equals(typeCode)) {

        }

        if ("3".equals(typeCode)){

        }



    }

    private void intView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        billAllList.setLayoutManager(mLinearLayoutManager);
        billAllList.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Forwards each kept fix to locHander in a message holding the fix under "loc" and Algorithm's
     * flag under "iscalculate".
     */
    BDAbstractLocationListener listener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag","hiramchi--->"+location.getLocType());
            // 只处理网络定位(161)和离线定位(66)的结果
            if(location != null && (location.getLocType() == 161 || location.getLocType() == 66)){

                Message locMsg = locHander.obtainMessage();
                Bundle locData;
                locData = Algorithm(location);
                if (locData!=null){

                    locData.putParcelable("loc", location);

                    locMsg.setData(locData);

                    locHander.sendMessage(locMsg);
                }


            }


        }

    };




    /**
     * Built in a field initializer, so handleMessage runs on the looper of the thread that creates
     * the activity.
     */
    private Handler locHander =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                BDLocation location = msg.getData().getParcelable("loc");
                int iscal=msg.getData().getInt("iscalculate");
                if(location != null){
                    myLatitude = location.getLatitude();
                    myLongitude = location.getLongitude();
                    Log.e("tag","loction------------>>"+myLatitude+"mm"+myLongitude);
                    LatLng point = new LatLng(location.getLatitude(),
                            location.getLongitude());



                    BitmapDescriptor bitmap;
                    // 0 means the fix is drawn as received, 1 that Algorithm averaged it.
                    if (iscal==0){
                        bitmap= BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
                    }else {
                        bitmap= BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_focuse_mark);
                    }




                    OverlayOptions option = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    // Each handled fix adds a marker without removing earlier ones, then the map
                    // is centred on it.
                    mBaiduMap.addOverlay(option);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));

                }
            }catch (Exception e){

            }

        }

    };

    private void init() {
        String title = getIntent().getStringExtra("title");
        actionBarRoot.setTitle(title);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));


        // -----------location config ------------
        locService = ((MyApplication) getApplication()).locationService;
        //获取locationservice实例
        LocationClientOption mOption = locService.getDefaultLocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式为低功耗
        mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
        locService.setLocationOption(mOption);

        // Registered before start so the first fix already reaches the listener.
        locService.registerListener(listener);

        locService.start();// 启动定位


    }





    /**
     * Always stores the fix and returns a bundle whose "iscalculate" is 1 when the fix was
     * averaged, else 0. The score sums, for each stored fix, the metres to it divided by the
     * milliseconds since it was stored and by 1000, times AHUtils.EARTH_WEIGHT at that index.
     */
    private Bundle Algorithm(BDLocation location){
        Bundle locData=new Bundle();
        // With fewer than two stored fixes there is nothing to score, so the fix is stored with
        // flag 0.
        if(!locationList.isEmpty()&&locationList.size()>=2) {
            // Six stored drops to five, so weight indexes 0 to 4 are read, 0 being the oldest.
            if(locationList.size()>5)
                locationList.removeFirst();
            double score = 0;
            for(int i=0;i<locationList.size();++i){
                LatLng lastPoint = new LatLng(locationList.get(i).location.getLatitude()
                        ,locationList.get(i).location.getLongitude());
                LatLng curPoint = new LatLng(location.getLatitude(),location.getLongitude());
                double distance = DistanceUtil.getDistance(lastPoint,curPoint);
                // For example, 10 m covered since a fix stored 2000 ms ago gives 10 / 2000 / 1000
                // = 0.000005.
                double curSpeed = distance/(System.currentTimeMillis()-locationList.get(i).time)/1000;
                score += curSpeed*AHUtils.EARTH_WEIGHT[i];

            }

            // Inside the window the fix moves halfway toward the newest stored fix: newest
            // (34.000, 111.000) and new (34.002, 111.004) become (34.001, 111.002). Any other
            // score keeps the fix as received.
            if(score>0.00000999&&score<0.00005){ //该点总体得分在可接受范围内
                location.setLongitude((locationList.get(locationList.size()-1).location.getLongitude()+location.getLongitude())/2);
                location.setLatitude((locationList.get(locationList.size()-1).location.getLatitude()+location.getLatitude())/2);
                locData.putInt("iscalculate",1);

            }else {
                locData.putInt("iscalculate",0);
            }

            LocationEntity newLocation = new LocationEntity();
            newLocation.location = location;
            newLocation.time = System.currentTimeMillis();
            locationList.add(newLocation);


        }else {
            LocationEntity temp = new LocationEntity();
            temp.location = location;
            temp.time = System.currentTimeMillis();
            locData.putInt("iscalculate",0);
            locationList.add(temp);
        }

        return locData;
    }



    /**
     * A stored fix with the System.currentTimeMillis value taken when Algorithm recorded it, not
     * the fix's own time.
     */
    class LocationEntity{
        BDLocation location;
        long time;
    }

    // 按平面近似计算两个经纬度点之间的距离（千米）
    public double getDistance(double longt1, double lat1, double longt2,
                              double lat2) {
        // Treats the area as flat. x is the longitude difference in radians times the radius,
        // scaled by the cosine of the mean latitude, and y is the latitude difference in radians
        // times the radius. For 0.01 degrees of latitude with equal longitudes, y = 0.01 × π ×
        // 6371.229 / 180 ≈ 1.112 km.
        double x, y, out;
        x = (longt2 - longt1) * PI * Rr
                * Math.cos(((lat1 + lat2) / 2) * PI / 180) / 180;
        y = (lat2 - lat1) * PI * Rr / 180;
        out = Math.hypot(x, y);
        return out;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the application-held service stops, then the map view is
        // destroyed.
        locService.unregisterListener(listener);
        locService.stop();
        mMapView.onDestroy();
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


    public void getBankData() {
        showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.scenic-api.example/dsjapi/Tourism/GetTouristBankList", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object s) {
                mActivity.dismissProgressDialog();

                Log.e("jhl", "getClassifyData onSuccess:" + s);

                try {
                    // getString gives the text of the "data" value, which is parsed again as a
                    // JSON array; a missing "data" throws JSONException, caught below, so no
                    // adapter is set.
                    JSONObject object = new JSONObject(s.toString());
                    String result = object.getString("data");

                    Log.e("jhl", "result ;" + result);
                    JSONArray jsonArray = new JSONArray(result);
                    Type listType = new TypeToken<List<ClassifyModel>>() {
                    }.getType();
                    Gson gson = new Gson();
                    mAllBillList = gson.fromJson(jsonArray.toString(), listType);

                    if (!mAllBillList.isEmpty()) {
                        Log.e("jhl+++++", "data :" + mAllBillList.get(0).getTitle());
                    }

                    // In the default locale 1.5 formats as "1.50" and 1.23456 as "1.235", since
                    // the default instance keeps at most three fraction digits.
                    NumberFormat nbf=NumberFormat.getInstance();   //设置最少保留2位小数
                    nbf.setMinimumFractionDigits(2);


                    for(int i=0; i<mAllBillList.size(); i++){

                        latitude = mAllBillList.get(i).getLatitude();
                        longitude = mAllBillList.get(i).getLongitude();
                        // An item whose latitude or longitude is null or not numeric gets no
                        // distance.
                        try {
                            mlatitude=Double.parseDouble(latitude);
                            mlongitude=Double.parseDouble(longitude);
                        } catch (NumberFormatException | NullPointerException e) {
                            continue;
                        }

                        // Arguments go longitude before latitude; the origin is whatever position
                        // was last drawn when the response arrives.
                        double km = getDistance(myLongitude, myLatitude, mlongitude, mlatitude);

                        mAllBillList.get(i).setDistance(nbf.format(km));
                    }

                    setClassifyAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }




            @Override
            public void onError(Object s) {
                // Errors only close the dialog and log; the list stays as it was.
                mActivity.dismissProgressDialog();
                Log.e("jhl11111", "data :" + s);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl222222", "data :" + anError);

            }
        });
    }


    private void setClassifyAdapter() {

        ClassifyAdapter nearbyAdapter = new ClassifyAdapter(mActivity, mAllBillList);
        billAllList.setAdapter(nearbyAdapter);
    }








}
