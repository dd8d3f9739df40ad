/* Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient should locate. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    boolean isNeedAddress;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** Coordinate system of the fixes ("gcj02", "bd09ll"...); the stand-in's fix is reported as given. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Whether fixes carry the address (getAddrStr, getCity, getAddress); off unless set. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
