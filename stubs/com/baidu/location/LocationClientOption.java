/* Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient should locate.
   Only the address flag changes the stand-in's fix; mode and coordinate type are accepted and ignored. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving
    }

    boolean isNeedAddress;

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    /** Whether fixes carry the address (getAddrStr, getCity, getAddress); off unless set. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
