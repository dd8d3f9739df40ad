/*
 * Keeps the running Application as a static singleton and builds one LocationService for all pages
 * when the process starts. The payment fields are plain static settings.
 */
package com.ixriza.luanchuan.app;

import android.app.Application;

import com.ixriza.luanchuan.service.LocationService;

/**
 * 应用入口：保存应用实例、共用的定位服务和支付参数
 */
public class MyApplication extends Application {

    //微信支付参数（商户申请后填写）
    public static String app_id = "YOUR_APP_ID";
    public static String sign_key = "YOUR_SIGN_KEY";
    public static String mch_id = "YOUR_MCH_ID";
    public static String privateKey = "YOUR_PRIVATE_KEY";
    //签名方式："RSA"用privateKey签名，否则用sign_key做MD5签名
    public static String signType = "MD5";

    private static MyApplication instance;

    /**
     * 百度定位，各页面共用
     */
    public LocationService locationService;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built from the application context, so it lives as long as the process rather than any
        // single page.
        locationService = new LocationService(getApplicationContext());
    }
}
