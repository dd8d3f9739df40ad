/*
 * Holds the details of one merchant or spot, such as name, address, phone, opening hours,
 * reservation link, ticket price, main and other images, a Longitude and a Dimension value, a sort
 * key, status and audit fields, plus cooking style, room facility and main trade text, as a
 * mutable bean of String properties. Each setter stores its argument as given and each getter
 * returns it, null until set. Fields are declared in two places, getters and setters are grouped
 * in separate runs, and a last set of accessor pairs sits at the end, so finding a property means
 * checking the whole class.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

public class SpotDetailsBean implements Serializable {


    /**
     * Only the first nine fields are declared here; Id through WebKind are declared after the
     * setters, which Java allows because fields are visible throughout the class body.
     */
    private String Address;
    private String AuthenticationStatus;
    private String CompanyCode;
    private String CreateTime;
    private String CreateUserId;
    private String DataSource;
    private String CookingStyle;
    private String RoomFacility;
    private String MainTrade;

    public String getAddress() {
        return Address;
    }

    public String getAuthenticationStatus() {
        return AuthenticationStatus;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getDataSource() {
        return DataSource;
    }

    /**
     * getId reads a field declared further down; the setters for this run of getters sit in the
     * separate block that follows it.
     */
    public String getId() {
        return Id;
    }

    public String getMainImage() {
        return MainImage;
    }

    public String getOtherImages() {
        return OtherImages;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getIsDel() {
        return IsDel;
    }

    public String getIsRecommandIndex() {
        return IsRecommandIndex;
    }

    /**
     * Longitude and Dimension come back as raw strings; nothing parses them into numbers or checks
     * their range, so callers must handle null and malformed text themselves.
     */
    public String getLongitude() {
        return Longitude;
    }

    public String getDimension() {
        return Dimension;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public String getOpenHours() {
        return OpenHours;
    }

    public String getReserveLink() {
        return ReserveLink;
    }

    /**
     * Sort is text, so ordering by it with string comparison puts "10" before "9"; numeric
     * ordering needs the values parsed first.
     */
    public String getSort() {
        return Sort;
    }

    public String getTel() {
        return Tel;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public String getType() {
        return Type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public String getWebKind() {
        return WebKind;
    }

    /**
     * These setters assign lowercase parameters to capitalized fields, which works only because
     * Java names are case-sensitive; a parameter with the field's exact name would need this. to
     * avoid self-assignment.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        AuthenticationStatus = authenticationStatus;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
    }

    public void setOtherImages(String otherImages) {
        OtherImages = otherImages;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    /**
     * The accessor name keeps the IsRecommandIndex spelling of its field, so any code relying on
     * the property name has to use that spelling.
     */
    public void setIsRecommandIndex(String isRecommandIndex) {
        IsRecommandIndex = isRecommandIndex;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setDimension(String dimension) {
        Dimension = dimension;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public void setOpenHours(String openHours) {
        OpenHours = openHours;
    }

    public void setReserveLink(String reserveLink) {
        ReserveLink = reserveLink;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setTicketPrice(String ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public void setWebKind(String webKind) {
        WebKind = webKind;
    }

    /**
     * These fields back the getters and setters above; declaring them after their use changes
     * nothing at run time.
     */
    private String Id;
    private String MainImage;
    private String OtherImages;
    private String Introduction;
    private String IsDel;
    private String IsRecommandIndex;
    private String Longitude;
    private String Dimension;
    private String MerchantName;
    private String OpenHours;
    private String ReserveLink;
    private String Sort;
    private String Tel;
    /**
     * TicketPrice is text as in the other beans, with no parsing or check that it is a valid
     * amount.
     */
    private String TicketPrice;
    private String Type;
    private String UpdateTime;
    private String UpdateUserId;
    private String WebKind;

    /**
     * CookingStyle, RoomFacility and MainTrade are declared at the top, but their accessors come
     * last; each pair stores and returns its value unchanged like the rest.
     */
    public String getCookingStyle() {
        return CookingStyle;
    }

    public void setCookingStyle(String cookingStyle) {
        CookingStyle = cookingStyle;
    }

    public String getRoomFacility() {
        return RoomFacility;
    }

    public void setRoomFacility(String roomFacility) {
        RoomFacility = roomFacility;
    }

    public String getMainTrade() {
        return MainTrade;
    }

    /**
     * setMainTrade, the last setter, overwrites any earlier value and accepts null or empty text
     * without complaint.
     */
    public void setMainTrade(String mainTrade) {
        MainTrade = mainTrade;
    }
}
