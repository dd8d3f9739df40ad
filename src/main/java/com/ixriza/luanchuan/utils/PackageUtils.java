/*
 * Returns the installed versionCode of the app's own package, and 0 when the PackageManager cannot
 * find that package.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Description - 应用包信息
 */
public class PackageUtils {

    //当前安装的应用版本号（versionCode），取不到时为0
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
