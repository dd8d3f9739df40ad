/*
 * Holds one price entry for a room: merchant and room IDs, two date strings, a price and price
 * type, a numeric holiday type, a weekday string and a JSON text field. Price and Days are boxed,
 * so they can be null until set.
 */
package com.ixriza.luanchuan.bean;

public class RoomPriceListBean {

    private String Id;
    private String MerchantId;//商家id
    /**
     * Date and InputDate are independent Strings; neither is derived from or checked against the
     * other.
     */
    private String Date;//日期
    private Double Price;//价格
    private String PriceType;//价格类型
    private String RoomId;
    private Integer Days;//节假日类型
    private String InputDate;//日期
    private String PriceJson;
    private String Weeks;//周几

    public String getWeeks() {
        return Weeks;
    }

    public void setWeeks(String weeks) {
        Weeks = weeks;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    /**
     * May return null when no price was set; unboxing that result into a primitive double throws
     * NullPointerException.
     */
    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    /**
     * An unset Days reads as 0.
     */
    public int getDays() {
        return Days == null ? 0 : Days;
    }

    /**
     * Takes a primitive int, which is autoboxed, so once this setter runs Days cannot become null
     * again through it.
     */
    public void setDays(int days) {
        Days = days;
    }

    public String getInputDate() {
        return InputDate;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }

    /**
     * Returns the stored String typed as Object, so callers need a cast or toString to treat it as
     * text.
     */
    public Object getPriceJson() {
        return PriceJson;
    }

    public void setPriceJson(String priceJson) {
        PriceJson = priceJson;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
