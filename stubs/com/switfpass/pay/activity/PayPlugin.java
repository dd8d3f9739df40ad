/*
 * Stand-in for the SwiftPass pay SDK's PayPlugin. No payment is ever made: every request is answered
 * as failed (message what -1) to the handlers registered with PayHandlerManager, and no pay screen
 * opens.
 */
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.handle.PayHandlerManager;

public class PayPlugin {

    private static final int PAY_FAILED = -1;

    /** In-app pay (WeChat). Always unpaid. */
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        PayHandlerManager.notifyMessage(PAY_FAILED, "payment unavailable: " + msg.getTradeType());
    }

    /** Pay through a web page (Alipay). Always unpaid. */
    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        PayHandlerManager.notifyMessage(PAY_FAILED, "payment unavailable: " + msg.getTradeType());
    }
}
