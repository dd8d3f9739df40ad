/* Stand-in for the SwiftPass pay SDK's Base64 helper: standard Base64 on one line, through android.util.Base64. */
package com.switfpass.pay.utils;

public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
