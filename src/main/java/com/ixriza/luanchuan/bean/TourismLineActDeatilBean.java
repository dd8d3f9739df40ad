/*
 * Holds the details of one tourism line as thirty-six String fields and implements Parcelable so
 * an instance can be passed between Android components. The getters and setters only read and
 * write those fields. The Parcel constructor and writeToParcel are a matched pair: they move the
 * fields in one fixed sequence, from ImgUrlList to Id, which is not the declaration order. CREATOR
 * is the entry point the platform uses to rebuild an instance from a Parcel, and it hands the work
 * to that constructor.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every value is kept as text, including prices, day counts and times. Any arithmetic, comparison
 * or date handling must happen after a caller parses the value and deals with null.
 */
public class TourismLineActDeatilBean implements Parcelable {
    /**
     * The order in which fields are declared plays no part in parceling. Only the sequence shared
     * by the Parcel constructor and writeToParcel matters.
     */
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String Days;
    private String EPApproveStatus;
    private String GoTime;
    private String Id;
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Introduce;
    private String IntroduceToPhone;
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

    /**
     * Reads exactly thirty-six strings in the order writeToParcel writes them. A Parcel stores no
     * field names, so a read out of place shifts every later value into the wrong field. For
     * example, swapping the Price and SalePrice reads would silently exchange the two prices. A
     * null written by writeString comes back as null here. Being protected, this constructor is
     * reachable only from the same package, subclasses and CREATOR.
     */
    protected TourismLineActDeatilBean(Parcel in) {
        ImgUrlList = in.readString();
        ImgUrlListToPhone = in.readString();
        Introduce = in.readString();
        IntroduceToPhone = in.readString();
        IsDel = in.readString();
        IsRecommend = in.readString();
        Kind = in.readString();
        LimitNotice = in.readString();
        MoneyExplain = in.readString();
        Name = in.readString();
        PayWay = in.readString();
        Price = in.readString();
        Promise = in.readString();
        RecommedSelf = in.readString();
        SalePrice = in.readString();
        SelfMoney = in.readString();
        Service = in.readString();
        ShortIntroduce = in.readString();
        SPApproveStatus = in.readString();
        SubscribeLimit = in.readString();
        SubscribeNotice = in.readString();
        SubscribeRemark = in.readString();
        SupplierName = in.readString();
        Target = in.readString();
        TempId = in.readString();
        Type = in.readString();
        UpdateTime = in.readString();
        UpdateUserId = in.readString();
        // The group from CompanyId to Id is read last, after UpdateUserId. This matches its place
        // at the end of writeToParcel, even though those fields are declared first.
        CompanyId = in.readString();
        CompanyName = in.readString();
        CreateTime = in.readString();
        CreateUserId = in.readString();
        Days = in.readString();
        EPApproveStatus = in.readString();
        GoTime = in.readString();
        Id = in.readString();
    }

    /**
     * The platform finds this public static field by its exact name CREATOR when unparceling.
     * Renaming it, or making it non-static, stops this type from being read back from a Parcel.
     */
    public static final Creator<TourismLineActDeatilBean> CREATOR = new Creator<TourismLineActDeatilBean>() {
        @Override
        public TourismLineActDeatilBean createFromParcel(Parcel in) {
            return new TourismLineActDeatilBean(in);
        }

        @Override
        public TourismLineActDeatilBean[] newArray(int size) {
            return new TourismLineActDeatilBean[size];
        }
    };

    /**
     * The accessors below do no validation. A setter accepts null or empty text, and a getter
     * returns whatever was last set or unparceled.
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
     * Price and SalePrice are independent strings, and no relation between them is enforced here.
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
     * The parameter has the field's exact name, so this. is required. A bare assignment would
     * write the parameter to itself and leave the field unchanged.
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
     * Days is stored as text, so code that counts with it must parse it and cope with null or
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
     * As with SPApproveStatus, the parameter shadows the field, so this. selects the field.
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
     * Id is only a stored value. The class defines no equals or hashCode, so two instances with
     * the same Id are still distinct keys in a set or map.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Returns 0 because no field holds a file descriptor; every value is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirty-six fields in the order the Parcel constructor reads them back, one to
     * one. When adding a field, put its write and its read at the same position in both methods,
     * or every value after it shifts. The flags argument i is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ImgUrlList);
        parcel.writeString(ImgUrlListToPhone);
        parcel.writeString(Introduce);
        parcel.writeString(IntroduceToPhone);
        parcel.writeString(IsDel);
        parcel.writeString(IsRecommend);
        parcel.writeString(Kind);
        parcel.writeString(LimitNotice);
        parcel.writeString(MoneyExplain);
        parcel.writeString(Name);
        parcel.writeString(PayWay);
        parcel.writeString(Price);
        parcel.writeString(Promise);
        parcel.writeString(RecommedSelf);
        parcel.writeString(SalePrice);
        parcel.writeString(SelfMoney);
        parcel.writeString(Service);
        parcel.writeString(ShortIntroduce);
        parcel.writeString(SPApproveStatus);
        parcel.writeString(SubscribeLimit);
        parcel.writeString(SubscribeNotice);
        parcel.writeString(SubscribeRemark);
        parcel.writeString(SupplierName);
        parcel.writeString(Target);
        parcel.writeString(TempId);
        parcel.writeString(Type);
        parcel.writeString(UpdateTime);
        parcel.writeString(UpdateUserId);
        // These six go at the end here, mirroring the constructor, which reads them last.
        parcel.writeString(CompanyId);
        parcel.writeString(CompanyName);
        parcel.writeString(CreateTime);
        parcel.writeString(CreateUserId);
        parcel.writeString(Days);
        parcel.writeString(EPApproveStatus);
        parcel.writeString(GoTime);
        parcel.writeString(Id);
    }
}
