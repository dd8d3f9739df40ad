/*
 * Stand-in for the UMeng share SDK's WXCallbackActivity, the screen WeChat opens (as
 * <package>.wxapi.WXEntryActivity) to report a sign-in or share. There is no sign-in service to hand
 * the report to, so it closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
