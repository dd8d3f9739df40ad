/*
 * Holds two boolean result flags of a response wrapper; each getter returns its field unchanged.
 */
package com.ixriza.luanchuan.http;

/**
 * 以布尔值表示结果的接口外层：{"Status":true, ...}，登录等接口为{"Success":true, ...}。
 * 缺少的字段按false处理
 */
public class ResponseBoolean {

    private boolean Status;
    private boolean Success;

    public boolean isStatus() {
        return Status;
    }

    public boolean isSuccess() {
        return Success;
    }
}
