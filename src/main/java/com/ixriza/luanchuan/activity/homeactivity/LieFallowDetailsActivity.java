/*
 * Shows one recreation spot's details: an image carousel, type, opening hours, phone, an HTML
 * introduction, the address, a map marker and the distance from the device. init starts the
 * location service, then requests the details for the intent's Id. The success callback replaces
 * detailsBean and fills the views. The location listener reads detailsBean's coordinates and skips
 * the distance whenever they do not parse, so the distance appears only after both a fix and
 * parseable coordinates exist. Tapping the phone stores the number in mHandler and opens a confirm
 * dialog. Tapping the distance plans a route from the last fix, and the map view and location
 * service follow the activity lifecycle.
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

public class LieFallowDetailsActivity extends BaseMapActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.img_viewpager)
    RecyclerViewPager img_viewpager;
    @Bind(R.id.txt_img_num)
    TextView txt_img_num;
    @Bind(R.id.txt_play_type)
    TextView txt_play_type;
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
    private OkHttpUtil okHttpUtil;
    /**
     * Starts as an empty bean, so the location listener and click handler can call its getters
     * before the response arrives. The success callback swaps in the parsed one.
     */
    private SpotDetailsBean detailsBean;
    /**
     * Image names split from the bean's other-images field. Set only by the success callback and
     * read by initViewPager.
     */
    private List<String> stringToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_lie_fallow);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it sets the action bar title. The listener is
     * registered before start so that the first fix is not missed.
     */
    private void init() {
        okHttpUtil = new OkHttpUtil();
        detailsBean = new SpotDetailsBean();
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("Id");
        actionBarRoot.setTitle(title);
        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();
        getLieFallowDetails(id);
    }

    /**
     * 获取详情
     */
    private void getLieFallowDetails(String id) {
        // Every callback path below (success, error and failure) dismisses this dialog first, so
        // it never stays on screen after the request ends.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-guide.example/dsjapi/BaseRecreationInfo/GetModel", params,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLieFallowDetails onSuccess---->>" + response);
                        try {
                            // The detail object sits under the "Result" key, read as text and then
                            // parsed by Gson into the bean. Any exception anywhere in this block
                            // is only printed, and views already set before the failing line keep
                            // their new values.
                            JSONObject object = new JSONObject(response.toString());
                            String result = object.getString("Result");
                            Type type = new TypeToken<SpotDetailsBean>() {
                            }.getType();
                            detailsBean = new Gson().fromJson(result, type);
                            stringToList = ListUtils.getStringToListImg(detailsBean.getOtherImages());
                            // The counter and carousel are set up only when there is at least one
                            // image. Otherwise they keep their layout defaults.
                            if (!AHUtils.isEmpty(stringToList)) {
                                initViewPager();
                                txt_img_num.setText("共" + stringToList.size() + "张");
                            }
                            txt_play_type.setText(detailsBean.getType());
                            txt_time.setText(detailsBean.getOpenHours());
                            txt_phone.setText(detailsBean.getTel());
                            web_iew_jie.loadData(HtmlFormat.getNewContent(detailsBean.getIntroduction()), "text/html; charset=UTF-8", null);
                            txt_address.setText(detailsBean.getAddress());
                            String lat1 = detailsBean.getDimension();
                            String lon1 = detailsBean.getLongitude();
                            // The coordinates come as strings. A value that does not parse throws
                            // into the catch below, so the map gets no marker while the text views
                            // above are already filled.
                            mapMark(Double.parseDouble(lat1), Double.parseDouble(lon1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLieFallowDetails onError---->>" + response);
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "getLieFallowDetails onFailure---->>" + error.toString());
                    }
                });
    }

    /**
     * Lays the images out horizontally. The adapter gets the list, its size and a base URL prefix
     * for the image names.
     */
    protected void initViewPager() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        img_viewpager.setLayoutManager(layout);
        img_viewpager.setAdapter(new LayoutAdapter(this, img_viewpager, stringToList.size(), stringToList, "http://www.scenic-guide.example/qmtzd/"));
        img_viewpager.setHasFixedSize(true);
        img_viewpager.setLongClickable(true);
        // scale pages down as they move away from the center
        img_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = img_viewpager.getChildCount();
                int width = img_viewpager.getChildAt(0).getWidth();
                int padding = (img_viewpager.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // Pages at or left of the slot shrink from 1 down to 0.9 as they move left,
                    // and rate is capped at 1 once fully past. Pages to the right grow from 0.9
                    // toward 1 as they approach.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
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
        // Sets the resting scales after layout, since onScrolled does not run until the first
        // scroll. With fewer than three children, the one page that is not current shrinks to 0.9.
        // With three or more, children 0 and 2 shrink and the middle one keeps its scale.
        img_viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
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

    @OnClick({R.id.txt_phone, R.id.txt_km})
    public void setOnAddress(View v) {
        // Both views share this handler, which branches on the clicked view's id.
        switch (v.getId()) {
            case R.id.txt_phone:
                String telephone = txt_phone.getText().toString();
                // An empty number, or the literal text "null" shown for a missing value, opens no
                // dialog.
                if (TextUtils.isEmpty(telephone) || (telephone.equalsIgnoreCase("null"))) return;
                // Message 0 stores the number in mHandler before the dialog exists. mHandler dials
                // that number only when it later receives Constant.CONFIRMDIALOG.
                mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                MyDialog dialog = new MyDialog(this, mHandler);
                dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                break;
            case R.id.txt_km:
                // Before the first accepted fix there is no start point to plan from.
                if (myLat == 0 && myLon == 0) {
                    break;
                }
                // The progress dialog is shown before parsing, which is why the parse-failure
                // branch must dismiss it.
                mActivity.showProgressDialog("正在规划路线");
                String lat1 = detailsBean.getDimension();
                String lon1 = detailsBean.getLongitude();
                double lat2;
                double lon2;
                try {
                    lat2 = Double.parseDouble(lat1);
                    lon2 = Double.parseDouble(lon1);
                } catch (RuntimeException e) {
                    mActivity.dismissProgressDialog();
                    break;
                }
                // The coordinates are passed as GCJ02.
                routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);
                break;
        }
    }

    /**
     * 定位服务
     */
    private LocationService locService;
    /**
     * Last accepted fix. Both stay 0 until the first network or offline fix, and the distance
     * click treats 0,0 as "no fix yet".
     */
    private double myLat;
    private double myLon;
    /**
     * Accepts only network or offline fix types; every other type leaves the position and distance
     * unchanged. Each accepted fix updates the start point and recomputes the distance text.
     */
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "devtester--->" + location.getLocType());
            if (location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                myLat = location.getLatitude();
                myLon = location.getLongitude();
                LatLng start = new LatLng(myLat, myLon);
                String lat1 = detailsBean.getDimension();
                String lon1 = detailsBean.getLongitude();
                double lat2;
                double lon2;
                try {
                    lat2 = Double.parseDouble(lat1);
                    lon2 = Double.parseDouble(lon1);
                } catch (RuntimeException e) {
                    return;
                }
                LatLng end = new LatLng(lat2, lon2);
                NumberFormat nbf = new DecimalFormat("###,##0.00");
                nbf.setMinimumFractionDigits(2);
                // Distances of 1000 m or more are shown in kilometres, and shorter ones in metres,
                // both with two decimals and grouping. For example, 12345.6 m becomes "12.35 km"
                // and 850.4 m becomes "850.40 m".
                if ((DistanceUtil.getDistance(start, end)) / 1000 >= 1) {
                    txt_km.setText(nbf.format((DistanceUtil.getDistance(start, end)) / 1000) + " km");
                } else {
                    txt_km.setText(nbf.format(DistanceUtil.getDistance(start, end)) + " m");
                }
            }
        }
    };

    /**
     * Keeps the last phone number passed with message 0 in its own field. On
     * Constant.CONFIRMDIALOG it dials that stored number.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity, phone);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    /**
     * The listener is unregistered before the service is stopped, so no fix reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        //定位销毁
        locService.unregisterListener(listeners);
        locService.stop();
    }

    /**
     * 在地图上使用覆盖物标记
     */
    private void mapMark(double lat, double lon) {
        // 定义地图状态
        LatLng cenpt = new LatLng(lat, lon);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Centres the map on the spot at zoom level 16 before adding the marker.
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
        // The map is cleared just before adding, so only one marker remains even if mapMark runs
        // more than once.
        mMapView.getMap().addOverlay(option);
    }
}
