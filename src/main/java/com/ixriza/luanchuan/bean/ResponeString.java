package com.ixriza.luanchuan.bean;

/**
 * The envelope of the requests whose status is a word rather than a number or a flag:
 * {"Status":"success", ...}. OkHttpUtil.GetMD5String treats "success" as success.
 */
public class ResponeString {

    private String Status;

    public String getStatus() {
        return Status;
    }
}
