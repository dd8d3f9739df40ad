/* Stand-in for the SwiftPass pay SDK's MainApplication: the trade type names a RequestMsg carries. */
package com.switfpass.pay;

public class MainApplication {

    /** WeChat in-app pay. */
    public static final String WX_APP_TYPE = "pay.weixin.raw.app";
    /** Alipay through its web (wap) page. */
    public static final String PAY_NEW_ZFB_WAP = "pay.alipay.wappay";
}
