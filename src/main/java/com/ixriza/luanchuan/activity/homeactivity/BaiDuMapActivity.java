/*
 * Shows one draggable marker on a Baidu map at a coordinate passed in as two string extras.
 * onCreate inflates the layout, binds the views, parses the extras into doubles and then runs
 * init, which needs the map view to be bound already. init adds the marker and centers the map on
 * it, and each lifecycle callback is forwarded to the map view.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.view.ActionBarView;

import java.util.ArrayList;

public class BaiDuMapActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_map_deta)
    TextureMapView idMapDeta;
    private String latitude;
    private String longitude;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor bd;
    private double mlatitude;
    private double mlongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Both extras must be present and numeric. A missing extra gives null, and parseDouble
        // throws on null, just as it does on text like "abc".
        mlatitude = Double.parseDouble(latitude);
        mlongitude = Double.parseDouble(longitude);
        init();
    }

    private void init() {
        bd = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map);
        Log.e("dev","lacito  :"+mlatitude+"   "+mlongitude);
        LatLng southwest = new LatLng(mlatitude, mlongitude);
        mBaiduMap = idMapDeta.getMap();
        //构造marker对象
        MarkerOptions ooA = new MarkerOptions().position(southwest)
                .icon(bd).zIndex(9).draggable(true);
        ooA.animateType((MarkerOptions.MarkerAnimateType.drop));
        mBaiduMap.addOverlay(ooA);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Including the same point twice gives a zero-size box, so its center is that point; for
        // 30.0, 120.0 the map centers at 30.0, 120.0.
        LatLngBounds bounds = builder.include(southwest).include(southwest).build();
        // 更新地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
        // The update built by newLatLng moves only the center and keeps the current zoom level.
        mBaiduMap.setMapStatus(mapStatusUpdate);
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(bd);
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bd is set in init, so it exists whenever onCreate has finished; its bitmap is released
        // together with the map view.
        bd.recycle();
        idMapDeta.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        idMapDeta.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        idMapDeta.onPause();
    }
}
