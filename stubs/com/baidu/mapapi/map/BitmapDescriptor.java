/* Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, named by its drawable resource. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapDescriptor {

    final int resId;
    /** Loaded by the first map view that draws it; recycle() drops it. */
    private Drawable drawable;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Drawable getDrawable(Context context) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resId);
        }
        return drawable;
    }

    /** Releases the loaded image; a later draw loads it again. */
    public void recycle() {
        drawable = null;
    }
}
