package com.ixriza.luanchuan.bean;

/**
 * One place on the service maps (bank, hospital, toilet, petrol station, car park, garage, car
 * care), an entry of the "data" array of the Tourism place lists. Latitude and Longitude come as
 * numeric Strings that the map screens parse. TypeCode tells the car-service kinds apart. JLkm
 * (kilometres, two decimals) is not sent by the server: the screens compute it from the user's
 * position and store it here for sorting and display. MapActivity also sets a distance text,
 * which nothing shows, so it is not kept.
 */
public class ClassifyModel {

    private String Title;
    private String Address;
    private String Phone;
    private String Latitude;
    private String Longitude;
    private String TypeCode;
    private double JLkm;

    public String getTitle() {
        return Title;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public double getJLkm() {
        return JLkm;
    }

    public void setJLkm(double JLkm) {
        this.JLkm = JLkm;
    }

    public void setDistance(String distance) {
    }
}
