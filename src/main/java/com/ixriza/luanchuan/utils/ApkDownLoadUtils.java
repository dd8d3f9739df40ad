package com.ixriza.luanchuan.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class ApkDownLoadUtils {
    /**
     * The version goes into the file name, e.g. "1.2" saves luanchuan_1.2.apk in the public
     * Download directory. The enqueue id is stored under "reference" for later lookup.
     */
    public static void startDownLoadApk(Context context,String downUrl,String version){
        DownloadManager downloadManager = (DownloadManager)
                context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downUri = Uri.parse(downUrl);
        DownloadManager.Request request = new DownloadManager.Request(downUri);
        //设置对话框描述
        request.setDescription("去栾川");
        //下载中及下载完成后都在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        //设置文件对话框标题
        request.setTitle("去栾川");
        //文件的类型
        request.setMimeType("application/vnd.android.package-archive");
        //设置文件存放目录
        request.setDestinationInExternalPublicDir("Download","luanchuan_"+version+".apk");
        request.allowScanningByMediaScanner();

        //开始，并获取下载id
        long id = downloadManager.enqueue(request);
        //把id存起来，方便以后用到
        PreferencesUtil.setData(context,"reference",id);
    }
}
