/*
 * Formats and parses dates with SimpleDateFormat, using the default time zone and locale. The
 * three shared formatters turn epoch milliseconds into fixed patterns, while the other methods
 * either build a formatter from the pattern passed in or compose zero-padded strings from Calendar
 * fields. dateDiff returns whole days between two parsed strings. The two string helpers cut a
 * space-separated timestamp down to its date, or turn a yyyy年MM月dd日 string, such as
 * SelectTimeDialog produces, into yyyy-MM-dd.
 */
package com.ixriza.luanchuan.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {

    /**
     * The date and the time are separated by two spaces, here and in simpleDateFormat3.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    public static SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    //得到格式化后的时间
    public static String getFormatData(long datain) {
        // The long is boxed, and DateFormat.format accepts the Number as epoch milliseconds.
        return simpleDateFormat.format(datain);
    }

    //得到格式化后的时间
    public static String getFormatDataNoM(long datain) {
        return simpleDateFormat2.format(datain);
    }

    //得到格式化后的时间
    public static String getFormatDataMMSS(long datain) {
        return simpleDateFormat3.format(datain);
    }

    //当前时间
    public static String getToadayDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); //获取年份
        int mouth = c.get(Calendar.MONTH) + 1;//获取月份
        int day = c.get(Calendar.DAY_OF_MONTH);//获取日

        // Pads month and day to two digits, so month 3 and day 7 give yyyy-03-07.
        String result = year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day));

        return result;
    }

    //当前年月
    public static String getCurMonth() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); //获取年份
        int mouth = c.get(Calendar.MONTH) + 1;//获取月份

        String result = year + "-" + (mouth > 9 ? mouth : ("0" + mouth));

        return result;
    }

    //获取 往前后 指定天数的日期，day为负数时向前
    public static String getSomeDayDate(int day, String type) {
        Date dNow = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dNow);//把当前时间赋给日历
        // Calendar.add rolls over month and year boundaries, so adding 1 on the last day of a
        // month yields the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, day);  //设置为前/后day天
        dNow = calendar.getTime();   //得到前/后day天的时间
        //"yyyy-MM-dd"      "yyyy-MM-dd  HH:mm"  "yyyy年MM月dd日"
        SimpleDateFormat sdf = new SimpleDateFormat(type);//设置时间格式
        String defaultStartDate = sdf.format(dNow);
        System.out.println("test getSomeDayDate:" + defaultStartDate);
        return defaultStartDate;
    }


    /* 将字符串转为时间戳
     * @param dateString date
     * @return
     * @throws ParseException
     */
    public static long dateToStampLong(String dateString, String type) throws ParseException {
        long time = 0;

        // Throws ParseException when dateString does not match type; otherwise returns epoch
        // milliseconds in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        Date date = simpleDateFormat.parse(dateString);
        time = date.getTime();

        return time;
    }

    /* 将时间戳转换为时间
     * @param date long
     * @return
     */
    public static String stampToDate(long date, String type) {
        String res = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        Date d = new Date(date);
        res = simpleDateFormat.format(d);
        return res;
    }

    /**
     * 获取2个日期的相差天数
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static long dateDiff(String beginDate, String endDate, String type) {
        SimpleDateFormat format = new SimpleDateFormat(type);
        long result = 0;
        try {
            long diff = format.parse(endDate).getTime()
                    - format.parse(beginDate).getTime();
            // Integer division truncates, so a 36-hour difference gives day 1 and hour 12.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟"
                    + s + "秒。");
            // One or more whole days returns that count. Less than 24 hours in either direction
            // (day 0) counts as 1, so two equal dates give 1. An end more than a day before the
            // begin, or a parse failure, gives 0.
            if (day >= 1) {
                result = day;
            } else {
                if (day == 0) {
                    result = 1;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    //从带空格的时间串中得到日期
    public static String getDateOnly(String strData) {
        String dateOnly = "";

        if (!TextUtils.isEmpty(strData)) {
            if (strData.contains(" ")) {
                // Keeps the text before the first space, so a date-and-time string loses its time;
                // input without a space returns an empty string.
                dateOnly = strData.substring(0, strData.indexOf(" "));
            }
        }

        return dateOnly;
    }

    //把年月日格式的时间中的年、月替换为"-"，并去掉日
    public static String getDateForFormat(String strData) {
        String dateOnly = "";

        if (!TextUtils.isEmpty(strData)) {
            // All three markers must be present, otherwise the result is empty; yyyy年MM月dd日
            // becomes yyyy-MM-dd.
            if (strData.contains("年") && strData.contains("月") && strData.contains("日")) {
                dateOnly = strData.replace("年", "-").replace("月", "-").replace("日", "");
            }
        }

        return dateOnly;
    }
}
