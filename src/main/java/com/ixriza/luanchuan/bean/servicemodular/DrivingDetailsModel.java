package com.ixriza.luanchuan.bean.servicemodular;

/**
 * The detail of one region-service place (self-drive camp, scenic map point, electronic guide,
 * tourist guide), the "data" object of the Tourism detail requests. Contents is HTML for the
 * WebView, ImgUrl a path under the server's lyfw/ folder, and Latitude and Longitude numeric
 * Strings that the route planning parses.
 */
public class DrivingDetailsModel {

    private String Title;
    private String Contents;
    private String Phone;
    private String Address;
    private String ImgUrl;
    private String Latitude;
    private String Longitude;

    public String getTitle() {
        return Title;
    }

    public String getContents() {
        return Contents;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAddress() {
        return Address;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }
}
