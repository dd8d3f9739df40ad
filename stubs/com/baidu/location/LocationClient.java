/*
 * Stand-in for the Baidu location SDK's LocationClient. There is no location service: each start()
 * reports one network fix (type 161), on the main thread, a second later (as a network fix takes
 * a while: pages ask their own server first and read its answer when the fix comes), to the
 * listeners registered when it is delivered; stop() before delivery drops it.
 * The fix comes from the system properties "baidu.latitude" and "baidu.longitude" (degrees); without
 * them it is in Luanchuan county (33.78, 111.62). Its address is that county's, given only when the
 * option asks for the address.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final double DEFAULT_LATITUDE = 33.78;
    private static final double DEFAULT_LONGITUDE = 111.62;
    private static final String ADDRESS = "中国河南省洛阳市栾川县";
    private static final String CITY = "洛阳市";
    private static final String DISTRICT = "栾川县";
    private static final String STREET = "";
    private static final long FIX_DELAY_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private final List<BDLocationListener> plainListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!plainListeners.contains(listener)) {
            plainListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        plainListeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating; the fix is posted to the main thread, a second later (again on each call). */
    public void start() {
        started = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliverFix();
            }
        }, FIX_DELAY_MS);
    }

    /** Stops locating; a fix not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Tells every listener registered now. Iterates over copies, because a listener may stop the
     * client or unregister itself while being told; the others still get this fix.
     */
    private void deliverFix() {
        for (BDAbstractLocationListener listener : new ArrayList<BDAbstractLocationListener>(listeners)) {
            if (listeners.contains(listener)) {
                listener.onReceiveLocation(newFix());
            }
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(plainListeners)) {
            if (plainListeners.contains(listener)) {
                listener.onReceiveLocation(newFix());
            }
        }
    }

    /** A new object for each listener, as callers change the fix they get. */
    private BDLocation newFix() {
        double latitude = readDegrees("baidu.latitude", DEFAULT_LATITUDE);
        double longitude = readDegrees("baidu.longitude", DEFAULT_LONGITUDE);
        if (option.isNeedAddress) {
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, ADDRESS, CITY,
                    DISTRICT, STREET);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, null, null, null, null);
    }

    private static double readDegrees(String property, double fallback) {
        String value = System.getProperty(property);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
