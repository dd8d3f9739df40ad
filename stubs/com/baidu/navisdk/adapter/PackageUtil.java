/* Stand-in for the Baidu navi SDK's PackageUtil: where the engine keeps its files. */
package com.baidu.navisdk.adapter;

import android.os.Environment;

public class PackageUtil {

    /** The external storage directory when it is mounted, else null. */
    public static String getSdcardDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }
}
