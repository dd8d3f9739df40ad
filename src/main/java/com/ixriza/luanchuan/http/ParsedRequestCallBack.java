/*
 * Three result paths: success reply, reply reporting failure, and request failure.
 */
package com.ixriza.luanchuan.http;

import com.androidnetworking.error.ANError;

public interface ParsedRequestCallBack {
    //成功
    void onSuccess(Object response);
    //解析信息报错
    void onError(Object response);
    //请求网络错误
    void onFailure(ANError error);
}
