/*
 * Shows messages through one static Toast: the first call creates it, and later calls reuse it
 * with new text and duration, so each message replaces the one on screen.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Description - 全局只用一个Toast：连续提示时直接替换文字，不会排队弹出一串
 */
public class MyToast {

    private static Toast mToast;

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showToast(Context context, String text, int duration) {
        if (mToast == null) {
            // Built on the application context so the static Toast does not keep the calling
            // Activity alive.
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}
