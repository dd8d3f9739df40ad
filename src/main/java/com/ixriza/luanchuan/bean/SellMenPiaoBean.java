/*
 * Holds one ticket for sale and carries it across Android Parcels: type, name, payment way, image
 * URL string, sale price and ticket price. writeToParcel writes seven values in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR calls that constructor when
 * an instance is rebuilt from a parcel. The parcel order differs from the field declaration order,
 * so any change must edit both lists together.
 */
package com.ixriza.luanchuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SellMenPiaoBean implements Parcelable {

    private String TicketType;
    private String PayWay;
    private double SalePrice;
    private String Id;
    private String TicketName;
    private double TicketPrice;
    private String ImgUrlList;

    /**
     * This is the only constructor, so outside this package and its subclasses instances come from
     * a Parcel through CREATOR. Reads must match writeToParcel value for value; for example,
     * swapping the two readDouble calls would put the ticket price into SalePrice without any
     * error.
     */
    protected SellMenPiaoBean(Parcel in) {
        Id = in.readString();
        SalePrice = in.readDouble();
        TicketPrice = in.readDouble();
        ImgUrlList = in.readString();
        TicketName = in.readString();
        PayWay = in.readString();
        TicketType = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; the platform uses it to rebuild an instance
     * from a Parcel and to allocate an array of the requested size.
     */
    public static final Creator<SellMenPiaoBean> CREATOR = new Creator<SellMenPiaoBean>() {
        @Override
        public SellMenPiaoBean createFromParcel(Parcel in) {
            return new SellMenPiaoBean(in);
        }

        @Override
        public SellMenPiaoBean[] newArray(int size) {
            return new SellMenPiaoBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public String getImgUrlList() {
        return ImgUrlList;
    }

    public void setImgUrlList(String imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    public String getTicketName() {
        return TicketName;
    }

    public void setTicketName(String ticketName) {
        TicketName = ticketName;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getTicketType() {
        return TicketType;
    }

    public void setTicketType(String ticketType) {
        TicketType = ticketType;
    }
    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor; TicketType, though declared first, goes last.
        parcel.writeString(Id);
        parcel.writeDouble(SalePrice);
        parcel.writeDouble(TicketPrice);
        parcel.writeString(ImgUrlList);
        parcel.writeString(TicketName);
        parcel.writeString(PayWay);
        parcel.writeString(TicketType);
    }

}
