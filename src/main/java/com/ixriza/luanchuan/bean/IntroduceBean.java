/*
 * Carries one merchant or attraction record as plain data: each private field is reached only
 * through a matching getter and setter, with no validation, defaults or derived values. It
 * implements Serializable, and all of its fields are String or Integer, both of which are
 * serializable, so a whole instance can go through Java object serialization. Nothing is computed
 * inside the class, so any rule on the values belongs to the code that fills or reads it.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

public class IntroduceBean implements Serializable{
    /**
     * Fields start with an upper-case letter while the accessors follow the JavaBeans pattern.
     * Introspection therefore reports the properties as id, companyCode and so on, but code that
     * binds by field name sees Id, CompanyCode.
     */
    private String Id;
    private String CompanyCode;
    private String DataSource;
    private String AuthenticationStatus;
    private String MerchantName;
    private String Type;
    /**
     * The price is kept as text and never parsed here. Any arithmetic needs the caller to convert
     * it, for example with Double.parseDouble, which throws NumberFormatException when the text is
     * not a number.
     */
    private String TicketPrice;
    private String Tel;
    private String ReserveLink;
    private String CreateTime;
    private String CreateUserId;
    private String OpenHours;
    private String UpdateUserId;
    private String UpdateTime;
    private String Address;
    /**
     * Longitude and Dimension are stored exactly as the strings given. No numeric parsing or range
     * check happens in this class.
     */
    private String Longitude;
    private String Dimension;
    private String Introduction;
    private String WebKind;
    /**
     * The flag and ordering fields from here on are boxed Integer, unlike the strings above. An
     * unset value reads null rather than 0, so unboxing it, as in if (bean.getIsDel() == 1),
     * throws NullPointerException.
     */
    private Integer IsDel;
    private Integer Sort;
    private Integer IsRecommandIndex;
    private String MainImage;
    private Integer IsMain;

    public String getId() {
        return Id;
    }

    /**
     * Each setter stores its argument as it is, including null or an empty string, and replaces
     * the previous value without checking it.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public String getAuthenticationStatus() {
        return AuthenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        AuthenticationStatus = authenticationStatus;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getReserveLink() {
        return ReserveLink;
    }

    public void setReserveLink(String reserveLink) {
        ReserveLink = reserveLink;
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

    public String getOpenHours() {
        return OpenHours;
    }

    public void setOpenHours(String openHours) {
        OpenHours = openHours;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getDimension() {
        return Dimension;
    }

    public void setDimension(String dimension) {
        Dimension = dimension;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getWebKind() {
        return WebKind;
    }

    public void setWebKind(String webKind) {
        WebKind = webKind;
    }

    public Integer getIsDel() {
        return IsDel;
    }

    public void setIsDel(Integer isDel) {
        IsDel = isDel;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public Integer getIsRecommandIndex() {
        return IsRecommandIndex;
    }

    public void setIsRecommandIndex(Integer isRecommandIndex) {
        IsRecommandIndex = isRecommandIndex;
    }

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
    }

    public Integer getIsMain() {
        return IsMain;
    }

    public void setIsMain(Integer isMain) {
        IsMain = isMain;
    }
}
