package com.ixriza.luanchuan.shop;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.ixriza.luanchuan.utils.AccountUtils;

/** Base of the shop tests: the Shopping tab and a logged-in user. */
abstract class ShopSteps extends AppTest {

    /** Opens the Shopping tab (MainActivity's second tab) and gives ShoppingFragment's view. */
    static View shoppingTab(MainActivity main) {
        main.findViewById(R.id.shopping_fragment_bottom).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingFragment) return fragment.getView();
        }
        throw new AssertionError("no ShoppingFragment");
    }

    /** Keeps the user GetUserInfo answers as logged in, the way LoginActivity stores it. */
    static void logIn(Context context) {
        AccountUtils.saveUserInfo(context, new Gson().fromJson(
                "{\"Id\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\",\"Account\":\"13800000000\",\"Name\":\"李青山\"}", UserInfo.class));
        AccountUtils.setIsLogin(context, true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
