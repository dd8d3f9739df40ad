package com.ixriza.luanchuan.http;

/**
 * 接口返回的外层：{"Status":1, ...}，OkHttpUtil把Status为1当作成功；
 * RecipientByApp answers a boolean Status, which isn't 1.
 */
public class Response {

    private Object Status;

    public int getStatus() {
        return Status instanceof Number ? ((Number) Status).intValue() : 0;
    }
}
