/*
 * Contract for touch gesture detectors that report to an OnGestureListener and expose scaling
 * state.
 */
package com.ixriza.luanchuan.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);
}
