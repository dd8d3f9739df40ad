/*
 * Converts a millisecond count given as text to a Date; spaces are trimmed, and null input throws
 * NullPointerException.
 */
package com.ixriza.luanchuan.utils;

import java.util.Date;

/**
 * Description - 日期转换
 */
public class DateUtil {

    /**
     * 毫秒时间戳字符串转Date，例如第三方登录返回的 expiration；"1500000000000" 得到2017-07-14的Date。
     * 不是数字时抛出NumberFormatException
     */
    public static Date strToDate(String str) {
        return new Date(Long.parseLong(str.trim()));
    }
}
