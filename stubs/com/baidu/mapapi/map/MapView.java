/*
 * Stand-in for the Baidu map SDK's MapView: a plain FrameLayout that can sit in
 * layouts and draws its BaiduMap (background and markers, no map tiles). The lifecycle calls the
 * activities forward have nothing to pause or resume; onDestroy drops the markers.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas, getContext(), getWidth(), getHeight());
    }
}
