/*
 * Holds one hotel room offer as a mutable bean with 39 string properties, each exposed through a
 * plain getter and setter pair. The accessors only read or replace their own field, so no state is
 * shared between them and no call order is required. Unset fields are null. Implementing
 * Serializable, with String as the only field type, lets an instance be serialized as a whole.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * The class relies on the implicit no-argument constructor, so a fresh instance has every property
 * null until its setters run.
 */
public class HomeHotelModel implements Serializable {

    /**
     * The capitalised field names matter for mapping. A field-name-based binder expects keys such
     * as ImgUrlList. Bean introspection, by contrast, derives imgUrlList from getImgUrlList, and
     * it does the same for every accessor whose name starts with one capital followed by a
     * lowercase letter.
     */
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Impression;
    private String Introduce;
    private String IntroduceToPhone;
    /**
     * IsDel and IsRecommend look like flags but are stored as plain text. Any true/false
     * interpretation has to happen in the calling code.
     */
    private String IsDel;
    private String IsRecommend;
    private String LinkPhone;
    private String PayWay;
    private String RoomKind;
    private String RoomName;
    /**
     * RoomPrice and RoomSalePrice are strings. Parsing them, and handling null or malformed
     * values, is left to whoever reads them.
     */
    private String RoomPrice;
    private String RoomSalePrice;
    private String RoomType;
    private String Service;
    /**
     * SPApproveStatus and EPApproveStatus begin with two capitals, so JavaBeans introspection
     * keeps those names as they are instead of lower-casing the first letter.
     */
    private String SPApproveStatus;
    private String SubscribeTel;
    private String TempId;
    private String Traffic;
    private String TrafficAddr;
    private String TrafficPosition;
    private String UpdateTime;
    private String UpdateUserId;
    private String UseTime;
    /**
     * ValidStartTime and ValidEndTime are stored independently. No code here checks that the start
     * comes before the end, or that either is a valid date.
     */
    private String ValidEndTime;
    private String ValidStartTime;
    private String Address;
    /**
     * AllowUseCreditCard is text, not a boolean, so its meaning depends on the strings the data
     * source uses.
     */
    private String AllowUseCreditCard;
    private String Area;
    private String ChildNotice;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String EPApproveStatus;
    private String FoodNotice;
    private String HotelLevel;
    private String HotelName;
    private String Id;

    public String getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(String ImgUrlList) {
        this.ImgUrlList = ImgUrlList;
    }

    /**
     * The getter returns the same String reference that was set. No copy is made, but since
     * strings are immutable the caller cannot affect this object through it.
     */
    public String getImgUrlListToPhone() {
        return ImgUrlListToPhone;
    }

    /**
     * Overwrites the field with whatever is passed, including null or an empty string. No
     * validation or normalisation takes place.
     */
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

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String PayWay) {
        this.PayWay = PayWay;
    }

    public String getRoomKind() {
        return RoomKind;
    }

    public void setRoomKind(String RoomKind) {
        this.RoomKind = RoomKind;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(String RoomPrice) {
        this.RoomPrice = RoomPrice;
    }

    public String getRoomSalePrice() {
        return RoomSalePrice;
    }

    public void setRoomSalePrice(String RoomSalePrice) {
        this.RoomSalePrice = RoomSalePrice;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getService() {
        return Service;
    }

    public void setService(String Service) {
        this.Service = Service;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getSubscribeTel() {
        return SubscribeTel;
    }

    public void setSubscribeTel(String SubscribeTel) {
        this.SubscribeTel = SubscribeTel;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String TempId) {
        this.TempId = TempId;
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

    public String getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(String ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
    }

    public String getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(String ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAllowUseCreditCard() {
        return AllowUseCreditCard;
    }

    public void setAllowUseCreditCard(String AllowUseCreditCard) {
        this.AllowUseCreditCard = AllowUseCreditCard;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getChildNotice() {
        return ChildNotice;
    }

    public void setChildNotice(String ChildNotice) {
        this.ChildNotice = ChildNotice;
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

    public String getFoodNotice() {
        return FoodNotice;
    }

    public void setFoodNotice(String FoodNotice) {
        this.FoodNotice = FoodNotice;
    }

    public String getHotelLevel() {
        return HotelLevel;
    }

    public void setHotelLevel(String HotelLevel) {
        this.HotelLevel = HotelLevel;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    /**
     * The identifier is a string like every other field here, so ordering or comparing ids
     * numerically requires the caller to parse it first.
     */
    public String getId() {
        return Id;
    }

    /**
     * Because equals and hashCode are inherited unchanged from Object, two instances with the same
     * Id are treated as different keys in hash-based collections.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
}
