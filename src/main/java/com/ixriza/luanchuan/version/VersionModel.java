package com.ixriza.luanchuan.version;

/**
 * 服务器上最新版本的信息（GetVersionInfo返回的Result）
 */
public class VersionModel {

    //新包的下载地址
    private String versionDownUrl;
    //最新版本名
    private String versionName;
    //最新版本号
    private int versionNum;
    //新包的介绍
    private String versionContent;
}
