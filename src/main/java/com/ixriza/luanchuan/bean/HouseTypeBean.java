/*
 * Holds one room type's id, prices, image list, names, approval statuses and service text, all as
 * Strings, and carries it between Android components as a Parcel. writeToParcel writes the nine
 * fields in declaration order. CREATOR passes the Parcel to the protected constructor, which reads
 * them back in that same order.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseTypeBean implements Parcelable {

    /**
     * These nine field names also appear on HotelDetailsBean, but no code here converts between
     * the two classes.
     */
    private String Id;
    private String RoomPrice;
    private String RoomSalePrice;
    private String ImgUrlList;
    private String RoomType;
    private String RoomName;
    private String EPApproveStatus;
    private String SPApproveStatus;
    private String Service;

    /**
     * This is the only constructor, so instances come from CREATOR. Reads must mirror
     * writeToParcel one for one because a Parcel stores values by position; for example, swapping
     * the RoomPrice and RoomSalePrice writes would silently swap the two prices on the receiving
     * side.
     */
    protected HouseTypeBean(Parcel in) {
        Id = in.readString();
        RoomPrice = in.readString();
        RoomSalePrice = in.readString();
        ImgUrlList = in.readString();
        RoomType = in.readString();
        RoomName = in.readString();
        EPApproveStatus = in.readString();
        SPApproveStatus = in.readString();
        Service = in.readString();
    }



    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(String RoomPrice) {
        this.RoomPrice = RoomPrice;
    }

    public String getRoomSalePrice() {
        return RoomSalePrice;
    }

    public void setRoomSalePrice(String RoomSalePrice) {
        this.RoomSalePrice = RoomSalePrice;
    }

    public String getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(String ImgUrlList) {
        this.ImgUrlList = ImgUrlList;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getEPApproveStatus() {
        return EPApproveStatus;
    }

    public void setEPApproveStatus(String EPApproveStatus) {
        this.EPApproveStatus = EPApproveStatus;
    }

    public String getSPApproveStatus() {
        return SPApproveStatus;
    }

    public void setSPApproveStatus(String SPApproveStatus) {
        this.SPApproveStatus = SPApproveStatus;
    }

    public String getService() {
        return Service;
    }

    public void setService(String Service) {
        this.Service = Service;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused; every field goes through writeString, so null values come
     * back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeString(RoomPrice);
        parcel.writeString(RoomSalePrice);
        parcel.writeString(ImgUrlList);
        parcel.writeString(RoomType);
        parcel.writeString(RoomName);
        parcel.writeString(EPApproveStatus);
        parcel.writeString(SPApproveStatus);
        parcel.writeString(Service);
    }
    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<HouseTypeBean> CREATOR = new Creator<HouseTypeBean>() {
        @Override
        public HouseTypeBean createFromParcel(Parcel in) {
            return new HouseTypeBean(in);
        }

        @Override
        public HouseTypeBean[] newArray(int size) {
            return new HouseTypeBean[size];
        }
    };
}
