/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix (type, coordinates and, when the option
 * asked for it, the address). Parcelable, as callers pass it in a Bundle.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {

    /** A fix from the network location service. */
    public static final int TypeNetWorkLocation = 161;
    /** A fix from the offline database. */
    public static final int TypeOffLineLocation = 66;

    private int locType;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String city;
    private String district;
    private String street;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String city,
               String district, String street) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The whole address, e.g. "中国河南省洛阳市栾川县"; null when no address was asked for. */
    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return new Address(district, street);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(addrStr);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readInt(), in.readDouble(), in.readDouble(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
