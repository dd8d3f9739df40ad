/*
 * Holds one saved favourite: the item's name, image, price, grade and score, the kind of company
 * that offers it, and the user and session it was saved under. It has only plain fields with a
 * getter and setter each; values are stored as given and nothing is checked or converted.
 */
package com.ixriza.luanchuan.bean;

public class FavortesItemBean {

    private String CommodityGrade;//描述
    private String CommodityId;//id
    private String CommodityImg;//图片
    private String CommodityName;//名称
    /**
     * A primitive double, so an unset price reads 0.0 and cannot be told apart from a price of
     * zero.
     */
    private double CommodityPrice;//价格
    private String CommodityScore;
    /**
     * Kept as a String code; nothing here restricts it to the three listed letters, and
     * CompanyTypeName is stored separately, so the two can disagree if only one is set.
     */
    private String CompanyType;//H酒店  S美食  T旅游
    private String CompanyTypeName;
    private String CreateTime;
    private String SessionId;
    private String VIPId;//当前用户id
    private String Id;//收藏酒店id

    public String getVIPId() {
        return VIPId;
    }

    /**
     * this. is needed because the parameter has the same name as the field; without it the field
     * would stay null.
     */
    public void setVIPId(String VIPId) {
        this.VIPId = VIPId;
    }
    public String getCommodityGrade() {
        return CommodityGrade;
    }

    public void setCommodityGrade(String commodityGrade) {
        CommodityGrade = commodityGrade;
    }

    public String getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(String commodityId) {
        CommodityId = commodityId;
    }

    public String getCommodityImg() {
        return CommodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        CommodityImg = commodityImg;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public double getCommodityPrice() {
        return CommodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        CommodityPrice = commodityPrice;
    }

    public String getCommodityScore() {
        return CommodityScore;
    }

    public void setCommodityScore(String commodityScore) {
        CommodityScore = commodityScore;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public String getCompanyTypeName() {
        return CompanyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        CompanyTypeName = companyTypeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
