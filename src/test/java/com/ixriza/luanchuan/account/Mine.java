package com.ixriza.luanchuan.account;

import com.google.gson.Gson;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The account tests' start: the program's MainActivity on its Mine tab; a user kept as login keeps it. */
class Mine {

    static ActivityController<MainActivity> tab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mine_fragment_bottom).performClick();
        while (Shadows.shadowOf(main.get()).getNextStartedActivity() != null) ; // its permission requests
        return main;
    }

    /** The user of the stand-in's Authorization/GetUserInfo, kept as LoginActivity keeps it. */
    static void loggedIn() {
        UserInfo user = new Gson().fromJson("{\"Id\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\",\"Account\":\"13800000000\"}", UserInfo.class);
        AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        AccountUtils.setIsLogin(RuntimeEnvironment.getApplication(), true);
    }
}
