/*
 * Holds one food or restaurant record as a mutable bean with 39 text properties. Each private
 * field has a getter that returns the stored value unchanged and a setter that overwrites it with
 * no check, trimming or conversion. No field depends on another, so setters can be called in any
 * order, and any field never set stays null. The class implements Serializable and every field is
 * a String, so a whole instance can go through standard Java object serialization.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument constructor is used and every field
 * starts as null. Code that reads a getter before the matching setter has run must be ready for
 * null.
 */
public class HomeFoodListModel implements Serializable {

    /**
     * Field names start with a capital letter. JavaBeans introspection lower-cases the first
     * letter of the accessor's name, so getImgUrlList maps to the property imgUrlList. A tool that
     * binds by field name would instead expect the key ImgUrlList. Renaming either the field or
     * its accessors therefore changes which external key matches.
     */
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Impression;
    private String Introduce;
    private String IntroduceToPhone;
    /**
     * IsDel, IsEatIn, IsRecommend and IsUserRoom are kept as raw text rather than booleans.
     * Callers must compare the string themselves, because nothing here converts it.
     */
    private String IsDel;
    private String IsEatIn;
    private String IsRecommend;
    private String IsUserRoom;
    private String LimitNotice;
    private String LinkPhone;
    private String OtherNotice;
    private String PayWay;
    private String Remind;
    private String ReserveNotice;
    private String RestaurantName;
    private String Service;
    private String SignFoodName;
    /**
     * Both prices are strings. A caller that does arithmetic with them must parse them and handle
     * null, empty or non-numeric text, since the setters accept any value.
     */
    private String SignFoodPrice;
    private String SignFoodSalePrice;
    /**
     * Under the JavaBeans rule, a name whose first two letters are capitals keeps its case. The
     * property here is therefore SPApproveStatus, not sPApproveStatus, and EPApproveStatus below
     * follows the same rule.
     */
    private String SPApproveStatus;
    private String TempId;
    private String TicketValidTime;
    private String Traffic;
    private String TrafficAddr;
    private String TrafficPosition;
    /**
     * UpdateTime and CreateTime are never parsed, so their format is whatever the source supplied.
     * Comparing them as strings orders them correctly only if that format sorts lexically.
     */
    private String UpdateTime;
    private String UpdateUserId;
    private String UseTime;
    private String Address;
    private String Area;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String EPApproveStatus;
    private String FoodKind;
    private String FoodType;
    private String Id;

    /**
     * Returns the stored reference itself. Because String is immutable, a caller cannot change
     * this object's state through the returned value.
     */
    public String getImgUrlList() {
        return ImgUrlList;
    }

    /**
     * Replaces the previous value unconditionally. Passing null clears the field, and repeating a
     * call with the same text changes nothing further.
     */
    public void setImgUrlList(String ImgUrlList) {
        this.ImgUrlList = ImgUrlList;
    }

    public String getImgUrlListToPhone() {
        return ImgUrlListToPhone;
    }

    public void setImgUrlListToPhone(String ImgUrlListToPhone) {
        this.ImgUrlListToPhone = ImgUrlListToPhone;
    }

    public String getImpression() {
        return Impression;
    }

    public void setImpression(String Impression) {
        this.Impression = Impression;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public String getIntroduceToPhone() {
        return IntroduceToPhone;
    }

    public void setIntroduceToPhone(String IntroduceToPhone) {
        this.IntroduceToPhone = IntroduceToPhone;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String IsDel) {
        this.IsDel = IsDel;
    }

    public String getIsEatIn() {
        return IsEatIn;
    }

    public void setIsEatIn(String IsEatIn) {
        this.IsEatIn = IsEatIn;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public String getIsUserRoom() {
        return IsUserRoom;
    }

    public void setIsUserRoom(String IsUserRoom) {
        this.IsUserRoom = IsUserRoom;
    }

    public String getLimitNotice() {
        return LimitNotice;
    }

    public void setLimitNotice(String LimitNotice) {
        this.LimitNotice = LimitNotice;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }

    public String getOtherNotice() {
        return OtherNotice;
    }

    public void setOtherNotice(String OtherNotice) {
        this.OtherNotice = OtherNotice;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String PayWay) {
        this.PayWay = PayWay;
    }

    public String getRemind() {
        return Remind;
    }

    public void setRemind(String Remind) {
        this.Remind = Remind;
    }

    public String getReserveNotice() {
        return ReserveNotice;
    }

    public void setReserveNotice(String ReserveNotice) {
        this.ReserveNotice = ReserveNotice;
    }

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String RestaurantName) {
        this.RestaurantName = RestaurantName;
    }

    public String getService() {
        return Service;
    }

    public void setService(String Service) {
        this.Service = Service;
    }

    public String getSignFoodName() {
        return SignFoodName;
    }

    public void setSignFoodName(String SignFoodName) {
        this.SignFoodName = SignFoodName;
    }

    public String getSignFoodPrice() {
        return SignFoodPrice;
    }

    public void setSignFoodPrice(String SignFoodPrice) {
        this.SignFoodPrice = SignFoodPrice;
    }

    public String getSignFoodSalePrice() {
        return SignFoodSalePrice;
    }

    public void setSignFoodSalePrice(String SignFoodSalePrice) {
        this.SignFoodSalePrice = SignFoodSalePrice;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String TempId) {
        this.TempId = TempId;
    }

    public String getTicketValidTime() {
        return TicketValidTime;
    }

    public void setTicketValidTime(String TicketValidTime) {
        this.TicketValidTime = TicketValidTime;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setTraffic(String Traffic) {
        this.Traffic = Traffic;
    }

    public String getTrafficAddr() {
        return TrafficAddr;
    }

    public void setTrafficAddr(String TrafficAddr) {
        this.TrafficAddr = TrafficAddr;
    }

    public String getTrafficPosition() {
        return TrafficPosition;
    }

    public void setTrafficPosition(String TrafficPosition) {
        this.TrafficPosition = TrafficPosition;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String UpdateUserId) {
        this.UpdateUserId = UpdateUserId;
    }

    public String getUseTime() {
        return UseTime;
    }

    public void setUseTime(String UseTime) {
        this.UseTime = UseTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getEPApproveStatus() {
        return EPApproveStatus;
    }

    public void setEPApproveStatus(String EPApproveStatus) {
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getFoodKind() {
        return FoodKind;
    }

    public void setFoodKind(String FoodKind) {
        this.FoodKind = FoodKind;
    }

    public String getFoodType() {
        return FoodType;
    }

    public void setFoodType(String FoodType) {
        this.FoodType = FoodType;
    }

    /**
     * The Id is text, so two records can only be matched by comparing their ids with
     * String.equals.
     */
    public String getId() {
        return Id;
    }

    /**
     * This class does not override equals or hashCode. Two instances holding the same Id are
     * therefore still distinct entries in a HashSet or as HashMap keys.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
}
