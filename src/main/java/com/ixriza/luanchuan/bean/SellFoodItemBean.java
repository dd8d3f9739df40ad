/*
 * Holds one food item for sale: its ID, name, address, payment way, image URL string and two
 * prices. Accessors store and return each value unchanged.
 */
package com.ixriza.luanchuan.bean;

/**
 * Implements neither Serializable nor Parcelable, so it cannot be put into an Android Bundle or
 * Intent extra as is.
 */
public class SellFoodItemBean {
    private String Id;
    /**
     * SignFoodSalePrice and SignFoodPrice are primitive doubles kept apart; neither is derived
     * from or compared with the other, and both read 0.0 when unset.
     */
    private double SignFoodSalePrice;
    private double SignFoodPrice;
    /**
     * A single String, so any splitting into separate URLs is left to the reader.
     */
    private String ImgUrlList;
    private String SignFoodName;
    private String Address;
    private String PayWay;



    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getSignFoodSalePrice() {
        return SignFoodSalePrice;
    }

    public void setSignFoodSalePrice(double signFoodSalePrice) {
        SignFoodSalePrice = signFoodSalePrice;
    }

    public double getSignFoodPrice() {
        return SignFoodPrice;
    }

    public void setSignFoodPrice(double signFoodPrice) {
        SignFoodPrice = signFoodPrice;
    }

    public String getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(String imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    public String getSignFoodName() {
        return SignFoodName;
    }

    public void setSignFoodName(String signFoodName) {
        SignFoodName = signFoodName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }


}
