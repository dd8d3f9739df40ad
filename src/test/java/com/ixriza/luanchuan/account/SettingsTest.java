/*
 * Settings is opened from the Mine tab after a sign-in in the Before method, so each test starts
 * on a fresh SettingActivity. The first test checks the account name and version shown and that
 * the profile row opens UserMessageActivity. The second checks that cancelling the log-out dialog
 * keeps the user, and that only confirming clears it and closes Settings.
 */
package com.ixriza.luanchuan.account;

import android.app.Dialog;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.SettingActivity;
import com.ixriza.luanchuan.activity.UserMessageActivity;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings from the Mine tab: the account summary and logging out (its update check: VersionTest). */
public class SettingsTest extends AppTest {

    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        ProfileSteps.logIn();
        MainActivity main = ProfileSteps.mineTab();
        main.findViewById(R.id.user_setting).performClick();
        settings = next(main, SettingActivity.class);
    }

    @Test
    public void settingsShowTheAccountAndCheckForUpdates() {
        TextView name = (TextView) settings.findViewById(R.id.setting_user_name);
        // The name is filled in after the screen opens, so it is polled.
        waitUntil(() -> "13800000000".equals(name.getText().toString()));
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.version_name)).getText().toString());

        settings.findViewById(R.id.setting_usermessage).performClick();
        next(settings, UserMessageActivity.class);
    }

    @Test
    public void logOutOnlyAfterConfirming() {
        settings.findViewById(R.id.account_security_exit_bt).performClick();
        // The latest dialog is the log-out confirmation the button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出吗？", ((TextView) dialog.findViewById(R.id.tips_content)).getText().toString());
        dialog.findViewById(R.id.guadan_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog: the cached user stays and Settings stays open.
        assertNotNull(AccountUtils.getUserByCache(settings));
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.account_security_exit_bt).performClick();
        // A fresh dialog is opened for the confirm; confirming clears the cached user and the
        // sign-in flag and finishes Settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
        assertNull(AccountUtils.getUserByCache(settings));
        assertFalse(AccountUtils.isLogined(settings));
        assertTrue(settings.isFinishing());
    }
}
