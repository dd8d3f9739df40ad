/*
 * Static helpers sharing one Random: null-or-empty checks, a mobile-number check, the timestamp
 * and random-digit halves of an order number, device identifiers, and a fixed weight table.
 */
package com.ixriza.luanchuan.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Description - 通用工具：判空、手机号校验、订单号、手机信息
 */
public class AHUtils {

    /**
     * 定位纠偏时各历史点的权重，下标0为最早的点，越新的点权重越大（MapActivity最多用到5个点）
     */
    public static final double[] EARTH_WEIGHT = {0.1, 0.2, 0.4, 0.6, 0.8};

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * One shared generator, so successive randomNum calls draw from a single sequence.
     */
    private static final Random RANDOM = new Random();

    //字符串是否为空（null或""）
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    //集合是否为空（null或没有元素）
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    //是否为正确的手机号，例如 "13812345678" 为true，"12812345678"、"1381234567" 为false
    public static boolean isMobileNO(String mobiles) {
        if (isEmpty(mobiles)) {
            return false;
        }
        // The input is trimmed before matching, so " 13812345678 " passes even though the pattern
        // is anchored.
        return MOBILE_PATTERN.matcher(mobiles.trim()).matches();
    }

    //当前时间，14位数字 yyyyMMddHHmmss，用作订单号的前半部分
    public static String times() {
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe; two
        // calls in the same second return the same 14 digits.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    //6位随机数字（不足6位前面补0），用作订单号的后半部分
    public static String randomNum() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads it, so 42 becomes "000042"; Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
    }

    /**
     * 手机IMEI号；没有READ_PHONE_STATE权限或系统不允许读取（Android 10起普通应用不能读）时返回""
     */
    public static String phoneIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        // getDeviceId can throw SecurityException even with the permission granted, so the
        // exception is caught and mapped to "" like the other failure cases.
        try {
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //手机品牌（名称）
    public static String getSystemBrand() {
        return Build.BRAND;
    }
}
