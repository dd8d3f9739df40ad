/*
 * Carries one entry of a tourism line listing. It has the same thirty-six text fields as
 * TourismLineActDeatilBean plus Count and Score, each behind a plain getter and setter. It
 * implements neither Parcelable nor Serializable, so unlike that class it cannot be written to a
 * Parcel or to a Java serialization stream as it is. No constructor is declared, so Java supplies
 * a public no-argument one, and every field starts as null.
 */
package com.ixriza.luanchuan.bean;

/**
 * Field names start with capitals, and accessor names are built from them as they stand. For
 * example, getSPApproveStatus and getEPApproveStatus keep their upper-case prefixes.
 */
public class XianLuItemBean {
    /**
     * Count is held as text like every other field. Code that compares or sums counts must parse
     * it and handle null.
     */
    private String Count;
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Introduce;
    private String IntroduceToPhone;
    /**
     * IsDel, IsRecommend and the two approve statuses are strings, not booleans or enums, so any
     * check on them has to compare text.
     */
    private String IsDel;
    private String IsRecommend;
    private String Kind;
    private String LimitNotice;
    private String MoneyExplain;
    private String Name;
    private String PayWay;
    private String Price;
    private String Promise;
    private String RecommedSelf;
    private String SalePrice;
    private String SelfMoney;
    private String Service;
    private String ShortIntroduce;
    private String SPApproveStatus;
    private String SubscribeLimit;
    private String SubscribeNotice;
    private String SubscribeRemark;
    private String SupplierName;
    private String Target;
    private String TempId;
    private String Type;
    private String UpdateTime;
    private String UpdateUserId;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String Days;
    private String EPApproveStatus;
    private String GoTime;
    private String Id;
    /**
     * Score is declared last, but its accessors come first. Count and Score are the only two
     * fields this class adds over TourismLineActDeatilBean.
     */
    private String Score;

    /**
     * Returns null until setScore is called, and nothing here checks that the text is numeric.
     */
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

    /**
     * The remaining accessors mirror those of TourismLineActDeatilBean one for one and do no
     * checking, so null or empty text passes straight through.
     */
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

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getIntroduceToPhone() {
        return IntroduceToPhone;
    }

    public void setIntroduceToPhone(String introduceToPhone) {
        IntroduceToPhone = introduceToPhone;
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

    public String getKind() {
        return Kind;
    }

    public void setKind(String kind) {
        Kind = kind;
    }

    public String getLimitNotice() {
        return LimitNotice;
    }

    public void setLimitNotice(String limitNotice) {
        LimitNotice = limitNotice;
    }

    public String getMoneyExplain() {
        return MoneyExplain;
    }

    public void setMoneyExplain(String moneyExplain) {
        MoneyExplain = moneyExplain;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    /**
     * Price and SalePrice are independent strings, and no rule linking them is kept here.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPromise() {
        return Promise;
    }

    public void setPromise(String promise) {
        Promise = promise;
    }

    public String getRecommedSelf() {
        return RecommedSelf;
    }

    public void setRecommedSelf(String recommedSelf) {
        RecommedSelf = recommedSelf;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSelfMoney() {
        return SelfMoney;
    }

    public void setSelfMoney(String selfMoney) {
        SelfMoney = selfMoney;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getShortIntroduce() {
        return ShortIntroduce;
    }

    public void setShortIntroduce(String shortIntroduce) {
        ShortIntroduce = shortIntroduce;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    /**
     * The parameter has the field's exact name, so this. is required. Without it the assignment
     * would write the parameter to itself and the field would stay unchanged.
     */
    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getSubscribeLimit() {
        return SubscribeLimit;
    }

    public void setSubscribeLimit(String subscribeLimit) {
        SubscribeLimit = subscribeLimit;
    }

    public String getSubscribeNotice() {
        return SubscribeNotice;
    }

    public void setSubscribeNotice(String subscribeNotice) {
        SubscribeNotice = subscribeNotice;
    }

    public String getSubscribeRemark() {
        return SubscribeRemark;
    }

    public void setSubscribeRemark(String subscribeRemark) {
        SubscribeRemark = subscribeRemark;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String tempId) {
        TempId = tempId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    /**
     * Days is text, so code that counts or compares days must parse it and cope with null or
     * non-numeric values.
     */
    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getEPApproveStatus() {
        return EPApproveStatus;
    }

    /**
     * The parameter again shadows the field, so this. picks the field as the target.
     */
    public void setEPApproveStatus(String EPApproveStatus) {
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getGoTime() {
        return GoTime;
    }

    public void setGoTime(String goTime) {
        GoTime = goTime;
    }

    /**
     * Id is only a stored value. The class defines no equals or hashCode, so two items with the
     * same Id are still different keys in a set or map.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
