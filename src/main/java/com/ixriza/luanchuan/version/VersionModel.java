package com.ixriza.luanchuan.version;

/**
 * 服务器上最新版本的信息（GetVersionInfo返回的Result）；MainActivity只声明了这个类型的字段，
 * 版本信息由versionUpdate直接从JSON读取
 */
public class VersionModel {
}
