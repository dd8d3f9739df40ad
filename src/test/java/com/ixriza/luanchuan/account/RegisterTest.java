/*
 * Two registration tests. The first goes from the Mine tab through login to the register screen,
 * asks for an SMS code, and checks the button's countdown by moving the main looper's clock sixty
 * seconds on. It then registers and expects the app to be signed in with the example account, and
 * the register and login screens to finish. The second opens the register screen directly, checks
 * which inputs are refused before anything is sent, and checks that a phone already registered
 * gets no code.
 */
package com.ixriza.luanchuan.account;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.RegiestActivity;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register with phone, SMS code and password, from the login screen; the input it refuses. */
public class RegisterTest extends AppTest {

    @Test
    public void theCodeComesWithItsCountdownThenRegisteringLogsIn() {
        MainActivity main = Mine.tab().get();
        main.findViewById(R.id.mine_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.login_regiest).performClick();
        RegiestActivity register = next(login, RegiestActivity.class);

        ((EditText) register.findViewById(R.id.regiest_phone)).setText("13900000001");
        Button getCode = (Button) register.findViewById(R.id.id_get_code);
        getCode.performClick();
        waitUntil(() -> "验证码获取成功！".equals(ShadowToast.getTextOfLatestToast()));
        // While counting down, the button shows the seconds left followed by a fixed suffix, and
        // it is disabled so no second code can be asked for.
        assertTrue(getCode.getText().toString().matches("[0-9]+s重新获取"));
        assertFalse(getCode.isEnabled());
        // idleFor moves the main looper's clock forward and runs everything due by then, so the
        // sixty-second countdown ends without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) register.findViewById(R.id.regiest_key)).setText("123456");
        ((EditText) register.findViewById(R.id.regiest_password)).setText("shanju66");
        register.findViewById(R.id.regiest_btn).performClick();
        waitUntil(register::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountUtils.isLogined(register));
        // The account read back is the example data's, not the number typed, because the login
        // after registering gets its answer from that fixed data.
        assertEquals("13800000000", AccountUtils.getUserByCache(register).getAccount());
        assertTrue("the login screen closes too", login.isFinishing());
    }

    @Test
    public void anEmptyCodeAPasswordOutsideSixToSixteenAndARegisteredPhoneAreRefused() {
        RegiestActivity register = open(RegiestActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegiestActivity.class));
        ((EditText) register.findViewById(R.id.regiest_phone)).setText("13900000001");
        // Each row is code, password and expected toast; the passwords of 5 and 17 characters sit
        // just outside the accepted 6 to 16.
        String[][] cases = {{"", "shanju66", "验证码不能为空"}, {"123456", "shanj", "密码格式为6至16位之间"},
                {"123456", "shanju66123456789", "密码格式为6至16位之间"}};
        for (String[] c : cases) {
            ((EditText) register.findViewById(R.id.regiest_key)).setText(c[0]);
            ((EditText) register.findViewById(R.id.regiest_password)).setText(c[1]);
            // Reset so each case reads only its own toast, not one left over from the case before.
            ShadowToast.reset();
            register.findViewById(R.id.regiest_btn).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No dialog was ever shown, so none of the refused taps started a request.
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());

        // the example data's account: no code is sent for it
        ((EditText) register.findViewById(R.id.regiest_phone)).setText("13800000000");
        register.findViewById(R.id.id_get_code).performClick();
        waitUntil(register::isFinishing);
        assertEquals("已注册,请直接登录或修改密码！", ShadowToast.getTextOfLatestToast());
        // The button still shows its first text, so no countdown was started for the registered
        // number.
        assertEquals("获取验证码", ((Button) register.findViewById(R.id.id_get_code)).getText().toString());
    }
}
