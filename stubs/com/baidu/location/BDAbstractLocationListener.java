/* Stand-in for the Baidu location SDK's BDAbstractLocationListener: the class form of a fix receiver. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
