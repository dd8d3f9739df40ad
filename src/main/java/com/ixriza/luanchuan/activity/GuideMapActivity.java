/*
 * Shows a Baidu map centred at zoom 16 on one point read from the launching intent, with a single
 * marker there. The point arrives as a serialized BNRoutePlanNode under
 * BaseMapActivity.ROUTE_PLAN_NODE, and only its latitude and longitude are used. The MapView keeps
 * in step with the activity by having onResume, onPause and onDestroy forwarded to it.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.base.BaseMapActivity;

/**
 * Navigation page opened once Baidu Navi has planned a route (MapNewActivity, PeripheryListActivity
 * and the BaseMapActivity screens). They pass the route's start node, the user's position, under
 * ROUTE_PLAN_NODE; the map is centred on it with a marker.
 */
public class GuideMapActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_map);
        initActionBar();
        actionBarView.setTitle("导航");
        mMapView = (MapView) findViewById(R.id.map_view);

        // The starting intent must carry extras with a BNRoutePlanNode under this key; without
        // them this line throws before the map is shown.
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getExtras().getSerializable(BaseMapActivity.ROUTE_PLAN_NODE);
        LatLng start = new LatLng(node.getLatitude(), node.getLongitude());
        MapStatus mapStatus = new MapStatus.Builder().target(start).zoom(16).build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mMapView.getMap().addOverlay(new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has its own lifecycle; each of these three overrides forwards the matching
        // event after the activity's own.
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
        mMapView.onDestroy();
    }
}
