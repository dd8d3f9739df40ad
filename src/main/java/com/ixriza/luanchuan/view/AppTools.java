package com.ixriza.luanchuan.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拨打电话等通用操作
 */
public class AppTools {

    /**
     * Request code of the CALL_PHONE request; the screens that take the answer
     * (EasyPermissions.PermissionCallbacks) call on a grant and say so on a refusal with it.
     */
    public static final int REQUEST_CALL_PHONE = 2;

    /**
     * Calls the number straight away when CALL_PHONE is granted. Otherwise a screen that takes the
     * permission answer asks for it (it calls once granted); any other caller gets the dialer with
     * the number filled in, which needs no permission. An empty number does nothing.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted && context instanceof EasyPermissions.PermissionCallbacks) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return;
        }
        String action = granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        Intent intent = new Intent(action, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
