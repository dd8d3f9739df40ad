/*
 * Tests the password change screen under Robolectric, both times logged in as AppTest's USER. One
 * test goes from the Mine tab through Settings to the change screen, asks for a code, enters the
 * new password twice and waits for the screen to close. The other opens the screen directly and
 * checks that each bad input gets its own toast.
 */
package com.ixriza.luanchuan.account;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ChangePasswordActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Change my password from Settings: a code sent to my account, the new password twice. */
public class ChangePasswordTest extends AppTest {

    @Test
    public void aCodeToMyAccountAndTheNewPasswordTwiceChangeIt() {
        logIn(USER);
        MainActivity main = Mine.tab().get();
        main.findViewById(R.id.user_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.change_password).performClick();
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        // The phone field is filled from the logged-in account, the Account of USER.
        assertEquals("13800000000", ((EditText) change.findViewById(R.id.regiest_phone)).getText().toString());

        Button getCode = (Button) change.findViewById(R.id.id_get_code);
        getCode.performClick();
        // The code request's answer arrives on the main looper, so waitUntil drives it until the
        // success toast shows.
        waitUntil(() -> "获取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getCode.isEnabled());
        ((EditText) change.findViewById(R.id.regiest_key)).setText("123456");
        ((EditText) change.findViewById(R.id.new_password)).setText("qingshan99");
        ((EditText) change.findViewById(R.id.new_password_again)).setText("qingshan99");
        change.findViewById(R.id.regiest_btn).performClick();
        // The screen closes only after the server's answer, so the toast is checked once it is
        // finishing.
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCodeABadNewPasswordAndADifferentRepeatAreRefused() {
        logIn(USER);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        // Each row holds the code, new password, repeat and expected toast; "qings" has 5
        // characters and "qingshan123456789" has 17, both outside 6 to 16.
        String[][] cases = {{"", "qingshan99", "qingshan99", "验证码不能为空"}, {"123456", "", "", "请输入新密码"},
                {"123456", "qings", "qings", "密码格式为6至16位之间"}, {"123456", "qingshan123456789", "qingshan123456789", "密码格式为6至16位之间"},
                {"123456", "qingshan99", "", "请再次输入新密码"}, {"123456", "qingshan99", "qingshan98", "两次密码不一致"}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.regiest_key)).setText(c[0]);
            ((EditText) change.findViewById(R.id.new_password)).setText(c[1]);
            ((EditText) change.findViewById(R.id.new_password_again)).setText(c[2]);
            change.findViewById(R.id.regiest_btn).performClick();
            // Checked with no waiting, so each refusal must be shown during the click itself.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No dialog appeared, which the test reads as no request being sent.
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());
    }
}
