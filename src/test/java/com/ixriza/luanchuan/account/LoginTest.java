/*
 * Checks logging in from the Mine tab's header and the input the login screen refuses. The first
 * test keeps the MainActivity controller itself, not just the activity, so that after login it can
 * pause and resume the tab and watch the header fill in from the saved account. The second opens
 * the login screen directly and runs a table of bad inputs.
 */
package com.ixriza.luanchuan.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password from the Mine tab; the input it refuses. */
public class LoginTest extends AppTest {

    @Test
    public void loginFromTheMineTabKeepsTheUserAndTheTabShowsIt() {
        ActivityController<MainActivity> main = Mine.tab();
        main.get().findViewById(R.id.mine_login).performClick();
        LoginActivity login = next(main.get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_user)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("qingshan88");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Success is checked in storage too: AccountUtils reports logged in, and the cached user
        // carries this account's id.
        assertTrue(AccountUtils.isLogined(login));
        assertEquals("5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13", AccountUtils.getUserByCache(login).getId());

        // The header is read after a pause and resume of MainActivity, and polled because it fills
        // in asynchronously.
        main.pause().resume();
        TextView header = (TextView) main.get().findViewById(R.id.mine_login);
        waitUntil(() -> "青山行者".equals(header.getText().toString()));
    }

    @Test
    public void anEmptyOrMalformedPhoneAndAnEmptyPasswordAreRefused() {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Rows are phone, password and expected toast: an empty phone, a ten-digit phone, then an
        // empty password with a valid eleven-digit phone. After each, the dialog check confirms
        // nothing was sent.
        String[][] cases = {{"", "qingshan88", "请输入手机号"}, {"1380000000", "qingshan88", "请输入正确的手机号"}, {"13800000000", "", "请输入密码"}};
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.login_user)).setText(c[0]);
            ((EditText) login.findViewById(R.id.login_password)).setText(c[1]);
            login.findViewById(R.id.login_btn).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull("nothing is sent", ShadowDialog.getLatestDialog());
        }
    }
}
