/*
 * Null-tolerant helpers for showing server strings in TextViews. An empty string, null, or the
 * literal text "null" in any case becomes an empty label, and setMString prefixes valid values
 * with a yuan sign.
 */
package com.ixriza.luanchuan.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class AdapterUtils {
    public static void setString(TextView tv, String str){
        if(tv!=null){
            if (!TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null")) {
                tv.setText(str);
            } else {
                tv.setText("");
            }
        }
    }

    public static void setMString(TextView tv, String str){
        if(tv!=null){
            if (!TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null")) {
                tv.setText("¥"+str);
            } else {
                tv.setText("");
            }
        }
    }

    /**
     * Only null and empty become "", so unlike the setters this passes the text "null" through
     * unchanged.
     */
    public static String getString( String str){
        String strRet="";
        if (!TextUtils.isEmpty(str) ) {
            strRet = str;
        }
        return strRet;
    }
}
