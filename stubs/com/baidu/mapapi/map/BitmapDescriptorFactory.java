/* Stand-in for the Baidu map SDK's BitmapDescriptorFactory: icons from drawable/mipmap resources. */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    /**
     * Needs no Context (callers use it in field initialisers): the image is loaded by the map view
     * that draws it.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
