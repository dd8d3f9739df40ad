/* Stand-in for the haibin CalendarView library's Calendar (no registry serves it): one day of the month
   grid, with the mark (scheme text and colour) and the room price the app puts on it. */
package com.haibin.calendarview;

import android.text.TextUtils;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private String price;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean hasPrice() {
        return !TextUtils.isEmpty(price);
    }

    /** yyyyMMdd as a number: the key under which CalendarView keeps marks and prices. */
    int key() {
        return year * 10000 + month * 100 + day;
    }
}
