/*
 * Wraps one Baidu LocationClient, set up once for high-accuracy fixes in bd09ll with the address,
 * behind a process-wide instance. A caller sets a listener, calls openLbsLocation, and ends with
 * closeLbsLocation, which also removes the listener; results go only to the listener registered at
 * the time.
 */
package com.ixriza.luanchuan.dialog;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 单次定位：结果为百度坐标(bd09ll，可直接在百度地图上标记)并带地址，交给设置的监听
 */
public class LbsLocationManager {

    /**
     * Created by the first instance() call and kept for the life of the process.
     */
    private static LbsLocationManager instance;

    private LocationClient locationClient;
    private BDLocationListener listener;

    private LbsLocationManager(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    /**
     * @param context 应用的Context，实例会一直保留
     */
    public static synchronized LbsLocationManager instance(Context context) {
        // Later calls ignore their context argument; only the first call's context is kept.
        if (instance == null) {
            instance = new LbsLocationManager(context);
        }
        return instance;
    }

    /**
     * 设置接收定位结果的监听，替换之前的监听
     */
    public void setOnBDLocationListener(BDLocationListener listener) {
        // The old listener is unregistered first, so at most one listener receives results;
        // passing null just clears it.
        if (this.listener != null) {
            locationClient.unRegisterLocationListener(this.listener);
        }
        this.listener = listener;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
        }
    }

    public void openLbsLocation() {
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    /**
     * 停止定位并移除监听
     */
    public void closeLbsLocation() {
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        setOnBDLocationListener(null);
    }
}
