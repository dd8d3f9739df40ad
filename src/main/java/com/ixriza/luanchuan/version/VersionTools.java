/*
 * Reads the installed app's version number and name from the PackageManager, and starts the system
 * installer for an APK downloaded through DownloadManager. The download id is read from
 * PreferencesUtil under "reference", so the downloader must store it there as a Long before
 * installAPKFile is called.
 */
package com.ixriza.luanchuan.version;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixriza.luanchuan.utils.PreferencesUtil;

/**
 * 版本工具：本地版本号/版本名，安装下载好的新版本
 */
public class VersionTools {

    /**
     * 本地版本号（versionCode），取不到时为0
     */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 本地版本名（versionName），取不到时为""
     */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null in the package info, so callers always get a non-null
            // String.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 安装ApkDownLoadUtils下载的新包：下载id保存在"reference"中
     */
    public static void installAPKFile(Context context) {
        // The 0L default makes getData use getLong, so the id must have been saved as a Long; 0
        // means nothing was saved.
        long id = (long) PreferencesUtil.getData(context, "reference", 0L);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = downloadManager.getUriForDownloadedFile(id);
        // getUriForDownloadedFile gives null when no successful download has this id, and then
        // nothing is launched.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context need not be an Activity; the read grant lets the
        // installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
