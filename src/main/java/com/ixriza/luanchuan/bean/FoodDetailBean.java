/*
 * Carries the full details of one restaurant offer, from images, notices and a signature dish with
 * its list and sale price to address, company and approval status, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes 39 fields in one fixed order, and the
 * protected Parcel constructor reads them back in exactly that order, so the two lists must be
 * kept in step. Score and Count are outside that sequence: they are set only through their
 * setters, and an instance rebuilt from a Parcel has both null. Every other member is a plain
 * getter or setter with no checks.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodDetailBean implements Parcelable{

    /**
     * Field declaration order does not matter to parcelling; only the order of the write and read
     * calls does.
     */
    private String ImgUrlList;
    private String ImgUrlListToPhone;
    private String Impression;
    private String Introduce;//推荐菜名
    private String IntroduceToPhone;//推荐菜名
    private String IsDel;
    private String IsEatIn;
    private String IsRecommend;
    private String IsUserRoom;
    private String LimitNotice;
    private String LinkPhone;//电话
    private String OtherNotice;
    private String PayWay;
    private String Remind;
    private String ReserveNotice;
    private String RestaurantName;
    private String Service;
    private String SignFoodName;
    /**
     * Prices are primitive doubles, so an unset price reads 0.0; nothing here checks that
     * SignFoodSalePrice is at or below SignFoodPrice.
     */
    private double SignFoodPrice;
    private double SignFoodSalePrice;
    private int SPApproveStatus;
    private String TempId;
    private String TicketValidTime;
    private String Traffic;
    private String TrafficAddr;
    private String TrafficPosition;
    private String UpdateTime;
    private String UpdateUserId;
    private String UseTime;
    private String Address;
    private String Area;
    private String CompanyId;
    private String CompanyName;
    private String CreateTime;
    private String CreateUserId;
    /**
     * An int here, whereas FangXingYuDingItemBean keeps EPApproveStatus as a String, so copying
     * between the two needs a conversion.
     */
    private int EPApproveStatus;
    private String FoodKind;//菜系类型
    private String FoodType;
    private String Id;
    /**
     * Stored as a String, so it is returned exactly as set, with no numeric range enforced.
     */
    private String Score;//服务评分
    private String Count;


    /**
     * The only declared constructor, so Java supplies no no-argument one; code outside this
     * package and its subclasses gets instances through CREATOR. Each read call consumes the next
     * value in the Parcel, so its type and position must match writeToParcel: reading a String
     * where a double was written shifts every later field.
     */
    protected FoodDetailBean(Parcel in) {
        ImgUrlList = in.readString();
        ImgUrlListToPhone = in.readString();
        Impression = in.readString();
        Introduce = in.readString();
        IntroduceToPhone = in.readString();
        IsDel = in.readString();
        IsEatIn = in.readString();
        IsRecommend = in.readString();
        IsUserRoom = in.readString();
        LimitNotice = in.readString();
        LinkPhone = in.readString();
        OtherNotice = in.readString();
        PayWay = in.readString();
        Remind = in.readString();
        ReserveNotice = in.readString();
        RestaurantName = in.readString();
        Service = in.readString();
        SignFoodName = in.readString();
        // Worked example: a SignFoodPrice of 12.5 is the 19th value written, by writeDouble, and
        // this readDouble, as the 19th read, restores 12.5; the two ints that follow are read with
        // readInt for the same reason.
        SignFoodPrice = in.readDouble();
        SignFoodSalePrice = in.readDouble();
        SPApproveStatus = in.readInt();
        TempId = in.readString();
        TicketValidTime = in.readString();
        Traffic = in.readString();
        TrafficAddr = in.readString();
        TrafficPosition = in.readString();
        UpdateTime = in.readString();
        UpdateUserId = in.readString();
        UseTime = in.readString();
        Address = in.readString();
        Area = in.readString();
        CompanyId = in.readString();
        CompanyName = in.readString();
        CreateTime = in.readString();
        CreateUserId = in.readString();
        EPApproveStatus = in.readInt();
        FoodKind = in.readString();
        FoodType = in.readString();
        // Id closes the sequence in both methods; a field added to one list at any position must
        // be added to the other at the same position.
        Id = in.readString();
    }

    /**
     * Android locates this through the public static final field named CREATOR when unparcelling,
     * so its name and modifiers cannot change without breaking reconstruction.
     */
    public static final Creator<FoodDetailBean> CREATOR = new Creator<FoodDetailBean>() {
        @Override
        public FoodDetailBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the reading.
            return new FoodDetailBean(in);
        }

        @Override
        public FoodDetailBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; it creates no instances.
            return new FoodDetailBean[size];
        }
    };

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    /**
     * Getters return the stored references directly; a String that came from a Parcel is whatever
     * readString produced, including null.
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

    public String getIsEatIn() {
        return IsEatIn;
    }

    public void setIsEatIn(String isEatIn) {
        IsEatIn = isEatIn;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        IsRecommend = isRecommend;
    }

    public String getIsUserRoom() {
        return IsUserRoom;
    }

    public void setIsUserRoom(String isUserRoom) {
        IsUserRoom = isUserRoom;
    }

    public String getLimitNotice() {
        return LimitNotice;
    }

    public void setLimitNotice(String limitNotice) {
        LimitNotice = limitNotice;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getOtherNotice() {
        return OtherNotice;
    }

    public void setOtherNotice(String otherNotice) {
        OtherNotice = otherNotice;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getRemind() {
        return Remind;
    }

    public void setRemind(String remind) {
        Remind = remind;
    }

    public String getReserveNotice() {
        return ReserveNotice;
    }

    public void setReserveNotice(String reserveNotice) {
        ReserveNotice = reserveNotice;
    }

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getSignFoodName() {
        return SignFoodName;
    }

    public void setSignFoodName(String signFoodName) {
        SignFoodName = signFoodName;
    }

    public double getSignFoodPrice() {
        return SignFoodPrice;
    }

    public void setSignFoodPrice(double signFoodPrice) {
        SignFoodPrice = signFoodPrice;
    }

    public double getSignFoodSalePrice() {
        return SignFoodSalePrice;
    }

    public void setSignFoodSalePrice(double signFoodSalePrice) {
        SignFoodSalePrice = signFoodSalePrice;
    }

    public int getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(int SPApproveStatus) {
        // this. distinguishes the field from the same-named parameter; without it the field would
        // keep its old value.
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String tempId) {
        TempId = tempId;
    }

    public String getTicketValidTime() {
        return TicketValidTime;
    }

    public void setTicketValidTime(String ticketValidTime) {
        TicketValidTime = ticketValidTime;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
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
        // Same shadowing as in setSPApproveStatus, so this. is required here too.
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getFoodKind() {
        return FoodKind;
    }

    public void setFoodKind(String foodKind) {
        FoodKind = foodKind;
    }

    public String getFoodType() {
        return FoodType;
    }

    public void setFoodType(String foodType) {
        FoodType = foodType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors; every field written here
        // is a String, double or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ImgUrlList);
        parcel.writeString(ImgUrlListToPhone);
        parcel.writeString(Impression);
        parcel.writeString(Introduce);
        parcel.writeString(IntroduceToPhone);
        parcel.writeString(IsDel);
        parcel.writeString(IsEatIn);
        parcel.writeString(IsRecommend);
        parcel.writeString(IsUserRoom);
        parcel.writeString(LimitNotice);
        parcel.writeString(LinkPhone);
        parcel.writeString(OtherNotice);
        parcel.writeString(PayWay);
        parcel.writeString(Remind);
        parcel.writeString(ReserveNotice);
        parcel.writeString(RestaurantName);
        parcel.writeString(Service);
        parcel.writeString(SignFoodName);
        // Type matters as much as order: these two writeDouble calls and the writeInt below pair
        // with readDouble and readInt in the constructor.
        parcel.writeDouble(SignFoodPrice);
        parcel.writeDouble(SignFoodSalePrice);
        parcel.writeInt(SPApproveStatus);
        parcel.writeString(TempId);
        parcel.writeString(TicketValidTime);
        parcel.writeString(Traffic);
        parcel.writeString(TrafficAddr);
        parcel.writeString(TrafficPosition);
        parcel.writeString(UpdateTime);
        parcel.writeString(UpdateUserId);
        parcel.writeString(UseTime);
        parcel.writeString(Address);
        parcel.writeString(Area);
        parcel.writeString(CompanyId);
        parcel.writeString(CompanyName);
        parcel.writeString(CreateTime);
        parcel.writeString(CreateUserId);
        // The second int of the sequence, matching readInt for EPApproveStatus in the constructor.
        parcel.writeInt(EPApproveStatus);
        parcel.writeString(FoodKind);
        parcel.writeString(FoodType);
        parcel.writeString(Id);
    }
}
