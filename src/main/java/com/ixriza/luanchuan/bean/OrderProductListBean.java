/*
 * Holds one line of an order as plain mutable fields, each with a getter and a setter and no logic
 * between them. One instance carries several kinds of data side by side: the shop, merchant and
 * commodity it belongs to; amounts and payment details; the user; lodging terms; and a route
 * booking with start and end times and a headcount. Nothing is validated or derived, so each
 * getter returns exactly what its setter last stored. An unset String reads as null and an unset
 * number as 0. It is Serializable, and OrderShopBean holds a list of it.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

public class OrderProductListBean implements Serializable {

    /**
     * Identifiers and timestamps are all Strings, so no parsing or format check happens here;
     * comparing or ordering times is up to whoever reads them.
     */
    private String OrderId;
    private String ProductId;
    private String CreateTime;
    private String UpdateTime;
    private String Id;
    private String ShopID;
    private String ShopName;
    private String CommodityID;
    private String CommodityName;
    private String MerchantID;
    private String MerchantName;
    private String ShoppingCart;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an explicit
     * zero.
     */
    private int CommodityNum;
    /**
     * Line amount as a double, stored on its own; the class never reconciles it with OrderMoney,
     * SumMoney or PayMoney below.
     */
    private double Money;
    /**
     * Free-text status, kept apart from the numeric OrsetState; neither setter touches the other
     * field, so the two can disagree.
     */
    private String State;
    private String Address;

    private String ImgUrl;//图片地址
    private String ShopOrderNo;//订单号
    private int OrsetState;//付款状态
    private double OrderMoney;//订单金额
    /**
     * None of the three amounts is computed from another. For example, setting OrderMoney to 100
     * and PayMoney to 80 keeps both as given, while SumMoney stays 0.0 until its own setter runs.
     */
    private double SumMoney;//订单总额
    private double PayMoney;//实际付款
    private String PayTime;//付款时间
    private String Payment;//支付渠道
    private String Trade;//第三方交易号

    private String UserID;//用户编码（个人中心）
    private String UserName;//用户姓名（个人中心）

    private String Service;

    private String CheckInTime;//入住时间
    private String CancelRules;//退改规则

    private String OderTypeID;//订单类型ID
    private String OderType;//订单类型
    private String OderName;//路线名称

    private String BeginTime;//出发时间
    private String EndTime;//结束时间
    private String ReserveName;//姓名
    private String ReservePhone;//联系电话
    /**
     * Primitive int, so a booking read back before setNum was called shows 0 people.
     */
    private int Num;//预定人数
    /**
     * begin and end are separate from BeginTime and EndTime; setting one pair never updates the
     * other, so callers must keep both pairs in step themselves.
     */
    private String begin;//出发时间的时分秒
    private String end;//结束时间的时分秒

    public String getBegin() {
        return begin;
    }

    /**
     * Uses this. because the parameter has the field's exact name; a bare assignment would only
     * rewrite the parameter and leave the field null.
     */
    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    /**
     * The field is capitalized and the parameter is not, so the bare assignment reaches the field.
     * Giving the parameter the field's exact name would turn this into a self-assignment that
     * leaves the field unchanged; the same holds for every setter below written this way.
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getCommodityID() {
        return CommodityID;
    }

    public void setCommodityID(String commodityID) {
        CommodityID = commodityID;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public int getCommodityNum() {
        return CommodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        CommodityNum = commodityNum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String merchantID) {
        MerchantID = merchantID;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    /**
     * Returns the stored double as is, 0.0 when unset; no rounding is applied.
     */
    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public String getOderName() {
        return OderName;
    }

    public void setOderName(String oderName) {
        OderName = oderName;
    }

    public String getOderType() {
        return OderType;
    }

    public void setOderType(String oderType) {
        OderType = oderType;
    }

    public String getOderTypeID() {
        return OderTypeID;
    }

    public void setOderTypeID(String oderTypeID) {
        OderTypeID = oderTypeID;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public String getReserveName() {
        return ReserveName;
    }

    public void setReserveName(String reserveName) {
        ReserveName = reserveName;
    }

    public String getReservePhone() {
        return ReservePhone;
    }

    public void setReservePhone(String reservePhone) {
        ReservePhone = reservePhone;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShoppingCart() {
        return ShoppingCart;
    }

    public void setShoppingCart(String shoppingCart) {
        ShoppingCart = shoppingCart;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public double getSumMoney() {
        return SumMoney;
    }

    public void setSumMoney(double sumMoney) {
        SumMoney = sumMoney;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public String getCancelRules() {
        return CancelRules;
    }

    public void setCancelRules(String cancelRules) {
        CancelRules = cancelRules;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getShopOrderNo() {
        return ShopOrderNo;
    }

    public void setShopOrderNo(String shopOrderNo) {
        ShopOrderNo = shopOrderNo;
    }

    /**
     * Payment status as an int, unlike the String State; returns 0 when never set.
     */
    public int getOrsetState() {
        return OrsetState;
    }

    public void setOrsetState(int orsetState) {
        OrsetState = orsetState;
    }

    public double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        OrderMoney = orderMoney;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getTrade() {
        return Trade;
    }

    public void setTrade(String trade) {
        Trade = trade;
    }
}
