package com.ixriza.luanchuan.http;

/**
 * 接口返回的外层：{"Status":1, ...}，OkHttpUtil把Status为1当作成功
 */
public class Response {

    private int Status;

    public int getStatus() {
        return Status;
    }
}
