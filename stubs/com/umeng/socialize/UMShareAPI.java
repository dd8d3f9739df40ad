/*
 * Stand-in for the UMeng share SDK's UMShareAPI. There is no sign-in service: a sign-in or profile
 * request tells the listener onStart, then onError on the main thread, and says so on the screen
 * (a toast); it never completes.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Sign-in with the platform: fails. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(activity, platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** The signed-in user's profile on the platform: fails. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(activity, platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** Resumes a sign-in interrupted by the activity being recreated; none is ever pending, so nothing is told. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    /** Result of a platform's sign-in screen; none is ever opened. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Saves a pending sign-in; none is ever pending. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Forgets the answers not yet delivered (the activity is going away). */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void fail(final Activity activity, final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "第三方登录暂未开放", Toast.LENGTH_SHORT).show();
                listener.onError(platform, action, new Throwable("sign-in with " + platform + " is not available"));
            }
        });
    }
}
