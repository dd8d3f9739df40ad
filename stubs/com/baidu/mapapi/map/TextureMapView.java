/*
 * Stand-in for the Baidu map SDK's TextureMapView (the TextureView-backed map view): here the same plain
 * view as the MapView stand-in, which draws its BaiduMap (background and markers, no map tiles).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
