/*
 * Wraps one location client that is set up with the default option at construction. Null listeners
 * and options are rejected or ignored, and start and stop check isStarted, so repeated calls do
 * nothing extra.
 */
package com.ixriza.luanchuan.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务，应用内共用一个（MyApplication.locationService）。
 * 页面注册监听、设置参数后start，不再需要时unregisterListener并stop
 */
public class LocationService {

    private LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        // Applied at construction, so callers that never call setLocationOption still get the
        // default option.
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数；定位中时先停止，新参数在下次start时生效
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        // The client is left stopped, so the caller must call start again before locations resume.
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认定位参数：高精度，高德坐标系(gcj02，导航按GCJ02使用)，返回地址。
     * 每次返回新的对象，调用方可以修改后再设置
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        // Calling start on a running client does not restart it.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
