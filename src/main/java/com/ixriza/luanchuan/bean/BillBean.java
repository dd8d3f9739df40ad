/*
 * Holds one record of forty-three properties through plain getters and setters: thirty strings,
 * six ints, six doubles and one boolean. Implementing Serializable lets instances pass through
 * Java object serialization. Accessors share no state and can be called in any order. Text fields
 * start as null, numeric fields start at zero and checked starts false. Two properties are
 * declared after the accessors, which Java permits because a field's position in the class body
 * does not affect access from methods.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * Every field is non-transient, including checked, so all forty-three values are written when an
 * instance is serialized. With no serialVersionUID declared, any change to this field list changes
 * the stream identifier Java computes.
 */
public class BillBean implements Serializable{

    private String Address;
    private String BeginTime;
    private String CommodityID;
    private String CommodityName;
    private int CommodityNum;
    /**
     * Coupon and Discount are ints, while their money counterparts are doubles. An unset value in
     * either pair reads as 0 or 0.0 rather than null, so a missing value is indistinguishable from
     * a real zero.
     */
    private int Coupon;
    private double CouponMoney;
    private String CouponName;
    private String CreateTime;
    private String CreateUserId;
    private int Discount;
    private double DiscountMoney;
    private String DiscountName;
    private String EndTime;
    private String Id;
    private String Img;
    private String MerchantID;
    private String MerchantName;
    /**
     * As a primitive double, an amount that was never set reads 0.0. Callers cannot tell an absent
     * price from a free one through this getter.
     */
    private double Money;//用户下单时候的商品总价格
    private int Num;//用户下单时候的商品数量(订单商品类别)
    private String OderName;//订单商品标题
    private String OderType;
    private String OderTypeID;
    private String OrganizationId;
    private double Payment;
    private double PayMoney;
    private String Remarks;
    private String ReserveEmail;
    private String ReserveName;
    private String ReservePhone;
    private String ShopID;
    private String ShopName;
    private String ShoppingCart;
    private int State;
    /**
     * Adding doubles keeps binary rounding: 0.1 plus 0.2 gives 0.30000000000000004. An accumulated
     * total can therefore differ in its last digits from the decimal sum of its parts.
     */
    private double SumMoney;//实际的总价格（累加）
    private String UpdateTime;
    private String UpdateUserId;
    private String UserID;
    private String UserName;
    /**
     * This is the only field named in lower case. Its setter therefore has a parameter with
     * exactly the same name and needs the this qualifier.
     */
    private boolean checked;
    private String OrderId;

    public boolean isChecked() {
        return checked;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. Without it, the parameter would be assigned to itself and checked would stay
     * false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOrderId() {
        return OrderId;
    }

    /**
     * Here the parameter differs only by case (orderId versus OrderId), so the unqualified name on
     * the left resolves to the field. Renaming the parameter to OrderId would make the line a
     * self-assignment that leaves the field null.
     */
    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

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

    public int getCoupon() {
        return Coupon;
    }

    public void setCoupon(int coupon) {
        Coupon = coupon;
    }

    public double getCouponMoney() {
        return CouponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        CouponMoney = couponMoney;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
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

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public double getPayment() {
        return Payment;
    }

    public void setPayment(double payment) {
        Payment = payment;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getReserveEmail() {
        return ReserveEmail;
    }

    public void setReserveEmail(String reserveEmail) {
        ReserveEmail = reserveEmail;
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

    /**
     * State is a separate int from OrderState below. Each has its own accessors, and setting one
     * never changes the other.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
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

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Reads a field declared further down the class. Java resolves fields regardless of where in
     * the body they appear, so moving the declarations would not change behaviour.
     */
    public String getCommonState() {
        return CommonState;
    }

    public void setCommonState(String commonState) {
        CommonState = commonState;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    /**
     * Although declared after the methods, these fields are initialised on construction like the
     * others: CommonState starts null and OrderState starts 0.
     */
    private String CommonState;
    private int OrderState;
}
