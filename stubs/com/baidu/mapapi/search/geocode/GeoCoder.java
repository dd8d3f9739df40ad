/*
 * Stand-in for the Baidu map SDK's GeoCoder. The lookup service is Baidu's and cannot be reached, so
 * an address is looked up in a small gazetteer file instead (lines "address=latitude,longitude", UTF-8;
 * -Dbaidu.gazetteer names it, else stubs/baidu-gazetteer.properties), whatever the city: an address
 * it holds is answered with its point, any other, and every reverse request, as not found (error
 * RESULT_NOT_FOUND, no address, no point). Answers arrive on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers onGetGeoCodeResult with the gazetteer's point for the address, or a not-found result. */
    public boolean geocode(final GeoCodeOption option) {
        final LatLng point = lookUp(option.address);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(point == null
                            ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null)
                            : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.address, point));
                }
            }
        });
        return true;
    }

    private static LatLng lookUp(String address) {
        Properties gazetteer = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("baidu.gazetteer", "stubs/baidu-gazetteer.properties")), "UTF-8")) {
            gazetteer.load(in);
        } catch (Exception e) {
            return null;
        }
        String point = address == null ? null : gazetteer.getProperty(address.trim());
        if (point == null) {
            return null;
        }
        String[] degrees = point.split(",");
        return new LatLng(Double.parseDouble(degrees[0].trim()), Double.parseDouble(degrees[1].trim()));
    }

    /** Answers onGetReverseGeoCodeResult with a not-found result. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(
                            new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null));
                }
            }
        });
        return true;
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
