/*
 * Holds one guide listing as text fields plus a double price and two int approval statuses, and
 * moves it between Android components as a Parcel. writeToParcel flattens the fields from
 * ImgUrlList through Id in a fixed sequence. CREATOR rebuilds an instance by handing the Parcel to
 * the protected constructor, which reads them back in that same sequence. The only state is the
 * fields themselves, and the accessors read and replace them with no checks, so any String field
 * may be null.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * * 导游
 */
public class GuideItemBean implements Parcelable {
    /**
     * Image list values are kept as single Strings; nothing here splits or parses them.
     */
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Introduce;
    private String IntroduceToPhone;
    private String IsDel;
    private String IsRecommend;
    private String Kind;
    private String Language;
    private String MoneyExplain;
    private String Name;
    private String NoServiceContent;
    private String PayWay;
    /**
     * Price is the only double in the class, while SalePrice is a String, so comparing the two
     * needs SalePrice parsed first.
     */
    private double Price;
    private String Promise;
    private String RefundExplain;
    private String SalePrice;
    private String ServiceContent;
    private String ServiceLocation;
    private String ShortIntroduce;
    /**
     * Because it is written with writeInt, it must be read back with readInt in the same position;
     * EPApproveStatus follows the same rule.
     */
    private int SPApproveStatus;
    private String Target;
    private String TempId;
    private String Type;
    private String UpdateTime;
    private String UpdateUserId;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private int EPApproveStatus;
    private String GoTime;
    private String Id;
    /**
     * Score and Count are text, so a caller that needs them as numbers must parse them and handle
     * null.
     */
    private String Score;
    private String Count;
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
     * This is the only declared constructor, so the compiler adds no no-arg one, and outside
     * subclasses or reflection, instances come from CREATOR. A Parcel stores values by position,
     * not by name, so each read must match the type and slot of the matching write. For example,
     * if the IsDel write were removed, IsDel would receive IsRecommend's value and every later
     * field would shift the same way.
     */
    protected GuideItemBean(Parcel in) {
        ImgUrlList = in.readString();
        ImgUrlListToPhone = in.readString();
        Introduce = in.readString();
        IntroduceToPhone = in.readString();
        IsDel = in.readString();
        IsRecommend = in.readString();
        Kind = in.readString();
        Language = in.readString();
        MoneyExplain = in.readString();
        Name = in.readString();
        NoServiceContent = in.readString();
        PayWay = in.readString();
        // Price fills the thirteenth slot and is read as a double to match writeDouble; any other
        // read type here would misalign every field after it.
        Price = in.readDouble();
        Promise = in.readString();
        RefundExplain = in.readString();
        SalePrice = in.readString();
        ServiceContent = in.readString();
        ServiceLocation = in.readString();
        ShortIntroduce = in.readString();
        // This is the first of the two int reads; EPApproveStatus further down is the other.
        SPApproveStatus = in.readInt();
        Target = in.readString();
        TempId = in.readString();
        Type = in.readString();
        UpdateTime = in.readString();
        UpdateUserId = in.readString();
        CompanyId = in.readString();
        CompanyName = in.readString();
        CreateTime = in.readString();
        CreateUserId = in.readString();
        EPApproveStatus = in.readInt();
        GoTime = in.readString();
        // Id is the last value read, matching the last write in writeToParcel.
        Id = in.readString();
    }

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

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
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

    public String getNoServiceContent() {
        return NoServiceContent;
    }

    public void setNoServiceContent(String noServiceContent) {
        NoServiceContent = noServiceContent;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    /**
     * Returns a primitive, so unlike the String fields this is never null.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPromise() {
        return Promise;
    }

    public void setPromise(String promise) {
        Promise = promise;
    }

    public String getRefundExplain() {
        return RefundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        RefundExplain = refundExplain;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String serviceContent) {
        ServiceContent = serviceContent;
    }

    public String getServiceLocation() {
        return ServiceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        ServiceLocation = serviceLocation;
    }

    public String getShortIntroduce() {
        return ShortIntroduce;
    }

    public void setShortIntroduce(String shortIntroduce) {
        ShortIntroduce = shortIntroduce;
    }

    /**
     * The approval statuses are ints here, while HotelDetailsBean and HouseTypeBean hold fields of
     * the same names as Strings.
     */
    public int getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(int SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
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

    public int getEPApproveStatus() {
        return EPApproveStatus;
    }

    public void setEPApproveStatus(int EPApproveStatus) {
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getGoTime() {
        return GoTime;
    }

    public void setGoTime(String goTime) {
        GoTime = goTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name; all reading is left to the Parcel constructor.
     */
    public static final Creator<GuideItemBean> CREATOR = new Creator<GuideItemBean>() {
        @Override
        public GuideItemBean createFromParcel(Parcel in) {
            return new GuideItemBean(in);
        }

        @Override
        public GuideItemBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for Parcels that
            // carry arrays of this type.
            return new GuideItemBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Fields are written in the exact order the Parcel
     * constructor reads them, with Price as a double and the two approval statuses as ints.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns it as null, so null text fields survive
        // the round trip.
        parcel.writeString(ImgUrlList);
        parcel.writeString(ImgUrlListToPhone);
        parcel.writeString(Introduce);
        parcel.writeString(IntroduceToPhone);
        parcel.writeString(IsDel);
        parcel.writeString(IsRecommend);
        parcel.writeString(Kind);
        parcel.writeString(Language);
        parcel.writeString(MoneyExplain);
        parcel.writeString(Name);
        parcel.writeString(NoServiceContent);
        parcel.writeString(PayWay);
        // This must stay writeDouble to match readDouble in the constructor's thirteenth read.
        parcel.writeDouble(Price);
        parcel.writeString(Promise);
        parcel.writeString(RefundExplain);
        parcel.writeString(SalePrice);
        parcel.writeString(ServiceContent);
        parcel.writeString(ServiceLocation);
        parcel.writeString(ShortIntroduce);
        parcel.writeInt(SPApproveStatus);
        parcel.writeString(Target);
        parcel.writeString(TempId);
        parcel.writeString(Type);
        parcel.writeString(UpdateTime);
        parcel.writeString(UpdateUserId);
        parcel.writeString(CompanyId);
        parcel.writeString(CompanyName);
        parcel.writeString(CreateTime);
        parcel.writeString(CreateUserId);
        parcel.writeInt(EPApproveStatus);
        parcel.writeString(GoTime);
        // Id closes the sequence; any new write added after it needs a matching read after Id in
        // the constructor.
        parcel.writeString(Id);
    }
}
