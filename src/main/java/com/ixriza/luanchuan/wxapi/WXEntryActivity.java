/*
 * Inherits all WeChat callback handling from the Umeng WXCallbackActivity without changes.
 */
package com.ixriza.luanchuan.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
