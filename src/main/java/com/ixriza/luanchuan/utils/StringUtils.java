/*
 * Holds preference key names and small string helpers that treat null and empty text alike.
 */
package com.ixriza.luanchuan.utils;

import android.text.TextUtils;

public class StringUtils {

    //存储版本号的字段名
    public static final String PREFERENCES_VERSION_CODE = "version_code";
    public static final String SHOW_BOTTOM_LAYOUT = "SHOW_BOTTOM_LAYOUT";
    public static final String HINT_BOTTOM_LAYOUT = "HINT_BOTTOM_LAYOUT";

    public static final String PREFERENCES_FILE_NAME = "anhualvyou_data";

    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * 去掉字符串里面的","逗号
     *
     * @param str
     * @return
     */
    public static String getStrXd(String str) {
        // Null or empty input yields an empty string rather than null; otherwise every comma is
        // removed, so 1,234,5 becomes 12345.
        String r = "";
        if (!TextUtils.isEmpty(str)) {
            r = str;
            if (str.contains(",")) {
                r = str.replace(",", "");
            }
        }
        return r;
    }
}
