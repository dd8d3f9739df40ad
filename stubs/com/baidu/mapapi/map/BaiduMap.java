/*
 * Stand-in for the Baidu map SDK's BaiduMap: the state behind a MapView/TextureMapView. It keeps the
 * markers added and the map status (centre and zoom), and has its view redraw them (the map type
 * is accepted and ignored). There are no map tiles: the view shows a plain background with the
 * markers placed around the centre on a Web Mercator projection.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float DEFAULT_ZOOM = 12;
    /** Size in pixels of an icon with no size of its own. */
    private static final int DEFAULT_ICON_SIZE = 48;
    private static final int BACKGROUND = 0xFFF2EFE9;

    private final View view;
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private MapStatus mapStatus = new MapStatus(null, DEFAULT_ZOOM);

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
    }

    /** Changes the centre and/or zoom as the update says. */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        view.invalidate();
    }

    /** Adds a marker to the map. */
    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            markers.add((MarkerOptions) options);
            view.invalidate();
        }
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Paints the background and the markers, lowest zIndex first, each icon standing on its point. */
    void draw(Canvas canvas, Context context, int width, int height) {
        canvas.drawColor(BACKGROUND);
        LatLng centre = mapStatus.target;
        if (centre == null && !markers.isEmpty()) {
            centre = markers.get(0).position;
        }
        if (centre == null) {
            return;
        }
        double worldSize = 256 * Math.pow(2, mapStatus.zoom);
        double centreX = projectX(centre.longitude, worldSize);
        double centreY = projectY(centre.latitude, worldSize);
        List<MarkerOptions> ordered = new ArrayList<MarkerOptions>(markers);
        Collections.sort(ordered, new Comparator<MarkerOptions>() {
            @Override
            public int compare(MarkerOptions a, MarkerOptions b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        for (MarkerOptions marker : ordered) {
            if (marker.position == null || marker.icon == null) {
                continue;
            }
            Drawable icon = marker.icon.getDrawable(context);
            if (icon == null) {
                continue;
            }
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : DEFAULT_ICON_SIZE;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : DEFAULT_ICON_SIZE;
            int x = (int) Math.round(width / 2.0 + projectX(marker.position.longitude, worldSize) - centreX);
            int y = (int) Math.round(height / 2.0 + projectY(marker.position.latitude, worldSize) - centreY);
            icon.setBounds(x - w / 2, y - h, x - w / 2 + w, y);
            icon.draw(canvas);
        }
    }

    private static double projectX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double projectY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
