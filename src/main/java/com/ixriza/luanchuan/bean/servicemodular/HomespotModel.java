/*
 * Holds one record of string-valued properties, such as pictures, introduction text for web and
 * phone, ticket and price details, traffic directions, approval and recommendation flags, and
 * audit fields, as a plain mutable bean with one getter and one setter per field. Nothing is
 * computed or checked: each setter stores its argument as given, and each getter returns whatever
 * was last stored, or null if that field was never set. Every field is a String, so an instance
 * can be written with Java serialization as its Serializable declaration allows.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * 服务模块
 */
public class HomespotModel implements Serializable{



    /**
     * Each field keeps its capitalized spelling, and each accessor pair is named after its field,
     * so renaming a field means renaming both its getter and its setter to keep the property name
     * matched.
     */
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Impression;
    private String InGroudNotice;
    private String Introduce;
    private String IntroduceToPhone;
    /**
     * IsDel and IsRecommend are strings rather than booleans, so a flag may be null, empty or any
     * text; code reading them has to compare string values instead of testing a truth value.
     */
    private String IsDel;
    private String IsRecommend;
    private String Level;
    private String LinkPhone;
    /**
     * OpenTime and TicketValidTime are free text with no parsing, so no time range or expiry is
     * checked anywhere in this class.
     */
    private String OpenTime;
    private String PayWay;
    private String RefundExplain;
    private String ReserveExplain;
    /**
     * SalePrice and TicketPrice are held as text, not numbers; nothing here parses or validates
     * them, so any caller doing arithmetic must parse them itself and handle null, empty or
     * malformed values.
     */
    private String SalePrice;
    private String ScenicName;
    /**
     * SPApproveStatus and EPApproveStatus further down are two separate strings; the class keeps
     * no link between them, so setting one never changes the other.
     */
    private String SPApproveStatus;
    private String TempId;
    private String Theme;
    private String TicketKind;
    private String TicketName;
    private String TicketPrice;
    private String TicketType;
    private String TicketValidTime;
    private String Traffic;
    private String TrafficAddr;
    private String TrafficPosition;

    /**
     * UpdateTime and CreateTime are plain strings too, so no date parsing, ordering or consistency
     * between them is done here.
     */
    private String UpdateTime;
    private String UpdateUserId;
    private String Address;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String EPApproveStatus;
    /**
     * No uniqueness or non-null rule is kept for Id; two instances with the same Id are still
     * unequal, because equals and hashCode are inherited from Object and compare identity.
     */
    private String Id;




    /**
     * Returns the stored reference directly; a null result means setImgUrlList was never called or
     * was passed null.
     */
    public String getImgUrlList() {
        return ImgUrlList;
    }

    /**
     * The parameter has exactly the field's name, so the this. qualifier is what sends the value
     * into the field; without it the line would assign the parameter to itself and leave the field
     * unchanged. Every setter in this class follows this pattern.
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

    public String getInGroudNotice() {
        return InGroudNotice;
    }

    public void setInGroudNotice(String InGroudNotice) {
        this.InGroudNotice = InGroudNotice;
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

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String PayWay) {
        this.PayWay = PayWay;
    }

    public String getRefundExplain() {
        return RefundExplain;
    }

    public void setRefundExplain(String RefundExplain) {
        this.RefundExplain = RefundExplain;
    }

    public String getReserveExplain() {
        return ReserveExplain;
    }

    public void setReserveExplain(String ReserveExplain) {
        this.ReserveExplain = ReserveExplain;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getScenicName() {
        return ScenicName;
    }

    public void setScenicName(String ScenicName) {
        this.ScenicName = ScenicName;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    /**
     * Like every setter here, this overwrites the earlier value with no check, so passing null or
     * an empty string clears the status as far as this object is concerned.
     */
    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String TempId) {
        this.TempId = TempId;
    }

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String Theme) {
        this.Theme = Theme;
    }

    public String getTicketKind() {
        return TicketKind;
    }

    public void setTicketKind(String TicketKind) {
        this.TicketKind = TicketKind;
    }

    public String getTicketName() {
        return TicketName;
    }

    public void setTicketName(String TicketName) {
        this.TicketName = TicketName;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(String TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public String getTicketType() {
        return TicketType;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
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

    public String getId() {
        return Id;
    }

    /**
     * setId replaces any earlier Id without validation; a caller that needs a present or unique Id
     * has to check it before calling.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
}
