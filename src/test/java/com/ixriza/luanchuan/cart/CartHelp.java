package com.ixriza.luanchuan.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Shared by the cart tests: the signed-in user as LoginActivity keeps it, and what the screens logged of the requests they send. */
public abstract class CartHelp extends AppTest {

    /** The user of the example data, kept as LoginActivity keeps it after GetUserInfo. */
    static void login() {
        Context app = RuntimeEnvironment.getApplication();
        AccountUtils.saveUserInfo(app, new Gson().fromJson("{\"Id\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\",\"Account\":\"13800000000\",\"Name\":\"李青山\"}", UserInfo.class));
        AccountUtils.setIsLogin(app, true);
    }

    /** The log messages (android.util.Log) holding this text, oldest first: the screens log each request body they build before sending it. */
    static List<String> logged(String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) found.add(item.msg);
        }
        return found;
    }
}
