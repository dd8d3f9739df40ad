/*
 * Holds thirty-seven text properties of one record and implements Android's Parcelable, so
 * instances can be flattened into a Parcel and rebuilt. writeToParcel writes every field as a
 * string in a fixed order, and the protected Parcel constructor reads them back in exactly that
 * order. The static CREATOR is the entry point the platform uses to run that constructor and to
 * allocate typed arrays. A second constructor fills eight properties for direct construction. The
 * remaining accessors read or overwrite single fields with no checks.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * It does not implement Serializable. The Parcel write and read sequences below define how an
 * instance is flattened and restored.
 */
public class CarRetentDetailBean implements Parcelable {

    /**
     * Every property is text, which lets writeToParcel and the Parcel constructor use writeString
     * and readString throughout. Adding a non-String field would need matching typed Parcel calls
     * in both places at the same position.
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
    private String Price;
    private String Promise;
    private String RefundExplain;
    private String SalePrice;
    private String SeatNumber;
    private String ServiceContent;
    private String ServiceLocation;
    private String ShortIntroduce;
    private String SPApproveStatus;
    private String Target;
    private String TempId;
    private String Type;
    private String UpdateTime;
    private String UpdateUserId;
    private String UseCarExplain;
    private String CarBrand;
    private String CarName;
    private String CarType;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    private String EPApproveStatus;
    private String GoTime;
    private String Id;

    public String getImgUrlList() {
        return ImgUrlList;
    }

    /**
     * The parameter has the field's exact name, so the this qualifier is what makes the assignment
     * reach the field. Dropping it would leave the field unchanged. Every setter in this class
     * follows the same pattern.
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

    public String getKind() {
        return Kind;
    }

    public void setKind(String Kind) {
        this.Kind = Kind;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public String getMoneyExplain() {
        return MoneyExplain;
    }

    public void setMoneyExplain(String MoneyExplain) {
        this.MoneyExplain = MoneyExplain;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNoServiceContent() {
        return NoServiceContent;
    }

    public void setNoServiceContent(String NoServiceContent) {
        this.NoServiceContent = NoServiceContent;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String PayWay) {
        this.PayWay = PayWay;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPromise() {
        return Promise;
    }

    public void setPromise(String Promise) {
        this.Promise = Promise;
    }

    public String getRefundExplain() {
        return RefundExplain;
    }

    public void setRefundExplain(String RefundExplain) {
        this.RefundExplain = RefundExplain;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String ServiceContent) {
        this.ServiceContent = ServiceContent;
    }

    public String getServiceLocation() {
        return ServiceLocation;
    }

    public void setServiceLocation(String ServiceLocation) {
        this.ServiceLocation = ServiceLocation;
    }

    public String getShortIntroduce() {
        return ShortIntroduce;
    }

    public void setShortIntroduce(String ShortIntroduce) {
        this.ShortIntroduce = ShortIntroduce;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String TempId) {
        this.TempId = TempId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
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

    public String getUseCarExplain() {
        return UseCarExplain;
    }

    public void setUseCarExplain(String UseCarExplain) {
        this.UseCarExplain = UseCarExplain;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String CarBrand) {
        this.CarBrand = CarBrand;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String CarType) {
        this.CarType = CarType;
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

    public String getGoTime() {
        return GoTime;
    }

    public void setGoTime(String GoTime) {
        this.GoTime = GoTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Returning zero reports that the flattened contents include no special objects such as file
     * descriptors. That matches what writeToParcel does, since it writes only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel stores values one after another without names, so these 37 writes must match
        // the 37 reads in the Parcel constructor position by position. writeString accepts null,
        // and readString returns it as null, so unset properties round-trip unchanged.
        parcel.writeString(this.ImgUrlList);
        parcel.writeString(this.ImgUrlListToPhone);
        parcel.writeString(this.Introduce);
        parcel.writeString(this.IntroduceToPhone);
        parcel.writeString(this.IsDel);
        parcel.writeString(this.IsRecommend);
        parcel.writeString(this.Kind);
        parcel.writeString(this.Language);
        parcel.writeString(this.MoneyExplain);
        parcel.writeString(this.Name);
        parcel.writeString(this.NoServiceContent);
        parcel.writeString(this.PayWay);
        parcel.writeString(this.Price);
        parcel.writeString(this.Promise);
        parcel.writeString(this.RefundExplain);
        parcel.writeString(this.SalePrice);
        parcel.writeString(this.SeatNumber);
        parcel.writeString(this.ServiceContent);
        parcel.writeString(this.ServiceLocation);
        parcel.writeString(this.ShortIntroduce);
        parcel.writeString(this.SPApproveStatus);
        parcel.writeString(this.Target);
        parcel.writeString(this.TempId);
        parcel.writeString(this.Type);
        parcel.writeString(this.UpdateTime);
        parcel.writeString(this.UpdateUserId);
        parcel.writeString(this.UseCarExplain);
        // The car fields are written between UseCarExplain and CompanyId. The constructor reads
        // them at the same three positions, and that alignment is what keeps CarBrand, CarName and
        // CarType from swapping values.
        parcel.writeString(this.CarBrand);
        parcel.writeString(this.CarName);
        parcel.writeString(this.CarType);
        parcel.writeString(this.CompanyId);
        parcel.writeString(this.CompanyName);
        parcel.writeString(this.CreateTime);
        parcel.writeString(this.CreateUserId);
        parcel.writeString(this.EPApproveStatus);
        parcel.writeString(this.GoTime);
        // Id is written last, so it is also the last value read back. Anything a caller writes to
        // the same Parcel after this call sits directly behind it.
        parcel.writeString(this.Id);
    }

    /**
     * Sets only eight of the thirty-seven properties; the other twenty-nine, including Id, stay
     * null until their setters run. These parameters differ from the fields only by case, so the
     * bare names on the left are the fields. Because constructors are declared, Java supplies no
     * implicit no-argument constructor for this class.
     */
    public CarRetentDetailBean(String imgUrlListToPhone, String introduceToPhone, String name, String salePrice, String seatNumber, String carBrand, String carName, String carType) {
        ImgUrlListToPhone = imgUrlListToPhone;
        IntroduceToPhone = introduceToPhone;
        Name = name;
        SalePrice = salePrice;
        SeatNumber = seatNumber;
        CarBrand = carBrand;
        CarName = carName;
        CarType = carType;
    }

    /**
     * This constructor is protected, so code outside the package and its subclasses rebuilds
     * instances from a Parcel through CREATOR. The reads must follow writeToParcel's order
     * exactly. For example, moving the Name read above the MoneyExplain read would give Name the
     * value written for MoneyExplain, and MoneyExplain the value written for Name.
     */
    protected CarRetentDetailBean(Parcel in) {
        this.ImgUrlList = in.readString();
        this.ImgUrlListToPhone = in.readString();
        this.Introduce = in.readString();
        this.IntroduceToPhone = in.readString();
        this.IsDel = in.readString();
        this.IsRecommend = in.readString();
        this.Kind = in.readString();
        this.Language = in.readString();
        this.MoneyExplain = in.readString();
        this.Name = in.readString();
        this.NoServiceContent = in.readString();
        this.PayWay = in.readString();
        this.Price = in.readString();
        this.Promise = in.readString();
        this.RefundExplain = in.readString();
        this.SalePrice = in.readString();
        this.SeatNumber = in.readString();
        this.ServiceContent = in.readString();
        this.ServiceLocation = in.readString();
        this.ShortIntroduce = in.readString();
        this.SPApproveStatus = in.readString();
        this.Target = in.readString();
        this.TempId = in.readString();
        this.Type = in.readString();
        this.UpdateTime = in.readString();
        this.UpdateUserId = in.readString();
        this.UseCarExplain = in.readString();
        this.CarBrand = in.readString();
        this.CarName = in.readString();
        this.CarType = in.readString();
        this.CompanyId = in.readString();
        this.CompanyName = in.readString();
        this.CreateTime = in.readString();
        this.CreateUserId = in.readString();
        this.EPApproveStatus = in.readString();
        // GoTime and Id are read last, so an order mismatch anywhere above shifts values into
        // these fields. If one read is missing, Id receives what was written as GoTime.
        this.GoTime = in.readString();
        this.Id = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR, which must be public, static and non-null,
     * when recreating objects of this type. Renaming or removing it stops reconstruction from a
     * Parcel.
     */
    public static final Parcelable.Creator<CarRetentDetailBean> CREATOR = new Parcelable.Creator<CarRetentDetailBean>() {
        @Override
        public CarRetentDetailBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position.
            // The source must be positioned where writeToParcel began writing, or every field
            // receives a neighbour's value.
            return new CarRetentDetailBean(source);
        }

        @Override
        public CarRetentDetailBean[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null. A size of
            // zero yields an empty array rather than null.
            return new CarRetentDetailBean[size];
        }
    };
}
