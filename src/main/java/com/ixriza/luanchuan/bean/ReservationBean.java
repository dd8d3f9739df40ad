/*
 * Holds one bookable outing: its ID, name, purpose, departure time, price, user score, sign-up
 * count and two image URL strings, one of them for phone display. Every field is a String with a
 * plain getter and setter, so price, score and count must be parsed before any arithmetic.
 */
package com.ixriza.luanchuan.bean;

/**
 * Unlike several beans alongside it, this class implements neither Serializable nor Parcelable, so
 * it cannot be put into an Android Bundle or Intent extra as is.
 */
public class ReservationBean {

    private String Id;
    private String SalePrice;//价格
    /**
     * ImgUrlList and ImgUrlListToPhone are stored separately; setting one never fills the other.
     */
    private String ImgUrlList;//图片的url
    private String GoTime;//出发时间
    private String Target;//出海目的
    private String Name;//出海名称
    private String ImgUrlListToPhone;//图片的url 手机
    private String Score;//用户评分
    private String Count;//已报名人数

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(String imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    public String getImgUrlListToPhone() {
        return ImgUrlListToPhone;
    }

    public void setImgUrlListToPhone(String imgUrlListToPhone) {
        ImgUrlListToPhone = imgUrlListToPhone;
    }

    public String getGoTime() {
        return GoTime;
    }

    public void setGoTime(String goTime) {
        GoTime = goTime;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
