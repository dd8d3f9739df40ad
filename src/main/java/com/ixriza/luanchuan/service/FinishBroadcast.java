/*
 * Each receiver holds one activity and finishes it for intents carrying mAction; the action is
 * checked here, so any other intent delivered to it is ignored.
 */
package com.ixriza.luanchuan.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 退出应用广播：每个页面注册一个，收到后关闭该页面
 */
public class FinishBroadcast extends BroadcastReceiver {

    public static final String mAction = "com.ixriza.luanchuan.FINISH_ALL_ACTIVITY";

    private Activity activity;

    public FinishBroadcast(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mAction.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
