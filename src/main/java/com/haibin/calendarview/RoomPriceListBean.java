/*
 * A plain data holder for ten private fields, each read and written directly through its own
 * getter and setter. Days is a boxed Integer so it can be left unset. getDays maps that null to 0,
 * and because setDays takes a primitive int, any value set through it is never null.
 */
package com.haibin.calendarview;

public class RoomPriceListBean {

    private String Id;
    private String MerchantId;
    private Double Price;
    private String PriceType;
    private String Date;
    private String Weeks;
    private String RoomId;
    private String InputDate;
    private Integer Days;
    private String PriceJson;

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String MerchantId) {
        this.MerchantId = MerchantId;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String PriceType) {
        this.PriceType = PriceType;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    /**
     * Returns 0 when Days was never assigned instead of throwing on unboxing null, so callers
     * cannot tell a stored 0 from a missing value.
     */
    public int getDays() {
        return Days == null ? 0 : Days;
    }

    public void setDays(int Days) {
        this.Days = Days;
    }

    public String getInputDate() {
        return InputDate;
    }

    public void setInputDate(String InputDate) {
        this.InputDate = InputDate;
    }

    /**
     * Declared as Object although the field and setter use String, so callers must cast or call
     * toString to get the text.
     */
    public Object getPriceJson() {
        return PriceJson;
    }

    public void setPriceJson(String PriceJson) {
        this.PriceJson = PriceJson;
    }

    public String getWeeks() {
        return Weeks;
    }

    public void setWeeks(String Weeks) {
        this.Weeks = Weeks;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }


}
