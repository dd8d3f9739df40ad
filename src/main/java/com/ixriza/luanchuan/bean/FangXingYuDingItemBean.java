/*
 * Holds one room offer together with details of the hotel it belongs to, as private fields with
 * one getter and one setter each and no other logic. Most values, including flags, phone numbers
 * and times, are kept as Strings exactly as set, while the two prices are doubles and
 * SPApproveStatus is an int. Nothing links the fields: setting one never changes another, and no
 * getter converts, checks or defaults a value beyond Java's own null, 0 and 0.0.
 */
package com.ixriza.luanchuan.bean;

public class FangXingYuDingItemBean {

    /**
     * Held as one String; this class does not split or parse it into separate addresses, and the
     * same holds for ImgUrlListToPhone.
     */
    private String ImgUrlList;//房间图片地址
    private String ImgUrlListToPhone;
    private String Impression;//第二个简介：如 上下床
    private String Introduce;//第一个简介：房间描述
    /**
     * IsDel and IsRecommend are flags stored as Strings, so callers compare text rather than
     * booleans, and an unset flag is null, not false.
     */
    private String IsDel;
    private String IsRecommend;//是否推荐
    private String LinkPhone;//订购电话
    /**
     * Kept as free text; nothing here restricts it to the listed payment options.
     */
    private String PayWay;//在线支付,到店现付,预付
    private String RoomKind;//床型
    private String RoomName;//房间名称
    /**
     * Both prices are primitive doubles, so an unset price reads 0.0 rather than null and cannot
     * be told apart from a price set to zero; nothing here checks that RoomSalePrice is at or
     * below RoomPrice.
     */
    private double RoomPrice;//房间价格
    private double RoomSalePrice;//房间打折价
    private String RoomType;//房间面积
    private String Service;//房间设施 第一个 如：可上网
    /**
     * An int, unlike EPApproveStatus which is a String, so it reads 0 until set and cannot hold a
     * missing value.
     */
    private int SPApproveStatus;
    private String SubscribeTel;//预定电话
    private String TempId;
    private String Traffic;//交通
    private String TrafficAddr;
    private String TrafficPosition;
    /**
     * All time fields, including UseTime, ValidStartTime and ValidEndTime, are raw Strings; no
     * format is enforced and no check keeps the start before the end.
     */
    private String UpdateTime;
    private String UpdateUserId;
    private String UseTime;
    private String ValidEndTime;
    private String ValidStartTime;
    /**
     * Address, Area and the Traffic fields describe location as plain text; no coordinates are
     * parsed out of TrafficPosition here.
     */
    private String Address;
    /**
     * Stored as text, so this class treats "1", "0", null and any other string alike; interpreting
     * the value is left to whoever reads it.
     */
    private String AllowUseCreditCard;//1  支持信用卡
    private String Area;
    private String ChildNotice;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String EPApproveStatus;
    private String FoodNotice;
    private String HotelLevel;//酒店星级
    private String HotelName;//酒店名称
    private String Id;//所属酒店id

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

    public String getImpression() {
        return Impression;
    }

    public void setImpression(String impression) {
        Impression = impression;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        IsRecommend = isRecommend;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getRoomKind() {
        return RoomKind;
    }

    public void setRoomKind(String roomKind) {
        RoomKind = roomKind;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    /**
     * Returns the stored value unchanged, with no rounding or currency formatting.
     */
    public double getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(double roomPrice) {
        RoomPrice = roomPrice;
    }

    public double getRoomSalePrice() {
        return RoomSalePrice;
    }

    public void setRoomSalePrice(double roomSalePrice) {
        RoomSalePrice = roomSalePrice;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }


    public int getSPApproveStatus() {
        return SPApproveStatus;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the assignment would
     * write the parameter to itself and the field would stay 0.
     */
    public void setSPApproveStatus(int SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getSubscribeTel() {
        return SubscribeTel;
    }

    public void setSubscribeTel(String subscribeTel) {
        SubscribeTel = subscribeTel;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String tempId) {
        TempId = tempId;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setTraffic(String traffic) {
        Traffic = traffic;
    }

    public String getTrafficAddr() {
        return TrafficAddr;
    }

    public void setTrafficAddr(String trafficAddr) {
        TrafficAddr = trafficAddr;
    }

    public String getTrafficPosition() {
        return TrafficPosition;
    }

    public void setTrafficPosition(String trafficPosition) {
        TrafficPosition = trafficPosition;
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

    public String getUseTime() {
        return UseTime;
    }

    public void setUseTime(String useTime) {
        UseTime = useTime;
    }

    public String getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        ValidEndTime = validEndTime;
    }

    public String getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        ValidStartTime = validStartTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAllowUseCreditCard() {
        return AllowUseCreditCard;
    }

    public void setAllowUseCreditCard(String allowUseCreditCard) {
        AllowUseCreditCard = allowUseCreditCard;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getChildNotice() {
        return ChildNotice;
    }

    public void setChildNotice(String childNotice) {
        ChildNotice = childNotice;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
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

    public String getEPApproveStatus() {
        return EPApproveStatus;
    }

    /**
     * As in setSPApproveStatus, this. separates the field from the same-named parameter; dropping
     * it would leave the field null.
     */
    public void setEPApproveStatus(String EPApproveStatus) {
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getFoodNotice() {
        return FoodNotice;
    }

    public void setFoodNotice(String foodNotice) {
        FoodNotice = foodNotice;
    }

    public String getHotelLevel() {
        return HotelLevel;
    }

    public void setHotelLevel(String hotelLevel) {
        HotelLevel = hotelLevel;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
