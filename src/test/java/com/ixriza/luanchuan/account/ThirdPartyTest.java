/*
 * Third-party sign-in tests. The first taps each platform on the login screen and expects a
 * waiting dialog that closes once the main looper runs, a toast that this sign-in is not open, no
 * screen started and no sign-in. The other two open BindingPhoneActivity with the intent built by
 * handed. A phone the server does not know leads on to RegiestActivity, which carries the platform
 * code and user, and registering there signs in through the third-party path. A known phone is
 * linked and signs in directly, broadcasting for the login screen to close.
 */
package com.ixriza.luanchuan.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.BindingPhoneActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.RegiestActivity;
import com.ixriza.luanchuan.bean.ThirdPartyUser;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** QQ, Weibo and WeChat sign-in (the UMeng stand-in never signs in), and linking a handed-over user to a phone. */
public class ThirdPartyTest extends AppTest {

    @Test
    public void eachPlatformSaysItsSignInIsNotAvailable() {
        MainActivity main = Mine.tab().get();
        main.findViewById(R.id.mine_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        for (int platform : new int[]{R.id.ll_qq, R.id.ll_wb, R.id.ll_wx}) {
            // Reset so the toast checked is this platform's, not the previous one's.
            ShadowToast.reset();
            login.findViewById(platform).performClick();
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());
            // The dialog is showing right after the tap and is closed by work queued on the main
            // looper, so it is checked before and after that work runs.
            ShadowLooper.idleMainLooper();
            assertFalse(waiting.isShowing());
            assertEquals("第三方登录暂未开放", ShadowToast.getTextOfLatestToast());
        }
        // None of the three taps started another screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(AccountUtils.isLogined(login));
    }

    @Test
    public void aPhoneNotYetRegisteredGoesOnToRegisterWithTheUser() {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, handed());
        EditText phone = (EditText) binding.findViewById(R.id.login_user);
        EditText password = (EditText) binding.findViewById(R.id.login_password);
        // Rows are phone, password and toast: the ten-digit phone starting with 2 fails the format
        // check, and the last row has a valid phone but no password.
        String[][] refused = {{"", "shanju66", "请输入手机号"}, {"2390000000", "shanju66", "请输入正确的手机号"}, {"13900000001", "", "请输入密码"}};
        for (String[] c : refused) {
            phone.setText(c[0]);
            password.setText(c[1]);
            binding.findViewById(R.id.login_btn).performClick();
            ShadowLooper.idleMainLooper(); // ButterKnife takes the next click only then
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // No dialog means no request went out for the refused input.
            assertNull(ShadowDialog.getLatestDialog());
        }
        password.setText("shanju66");
        // The phone is still the valid one from the last row; only the password is filled in.
        binding.findViewById(R.id.login_btn).performClick();
        waitUntil(binding::isFinishing);
        RegiestActivity register = next(binding, RegiestActivity.class);
        // The register screen gets the same platform code and user the binding screen got, so it
        // can take the third-party sign-up.
        assertEquals("Tencent", register.getIntent().getStringExtra("ThirthCode"));
        assertEquals("qq-openid-0001", ((ThirdPartyUser) register.getIntent().getSerializableExtra("thirdPartyUser")).getOpenId());

        // Registering with the code: the third-party sign-up (ThirdPartyUserRegisterLogin, then LoginByOpenId)
        // instead of a phone account and its login.
        ((EditText) register.findViewById(R.id.regiest_phone)).setText("13900000001");
        ((EditText) register.findViewById(R.id.regiest_key)).setText("123456");
        ((EditText) register.findViewById(R.id.regiest_password)).setText("shanju66");
        register.findViewById(R.id.regiest_btn).performClick();
        waitUntil(register::isFinishing);
        assertTrue(AccountUtils.isLogined(register));
        // The app logs this line under the tag "tag" when the third-party registration succeeds,
        // showing that path was taken.
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(item -> item.msg.startsWith("thirdLoginRegister onSuccess")));
    }

    @Test
    public void aRegisteredPhoneIsLinkedAndLogsIn() {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, handed());
        ((EditText) binding.findViewById(R.id.login_user)).setText("13900000002");
        ((EditText) binding.findViewById(R.id.login_password)).setText("shanju66");
        // This number differs from the unregistered one in the test above and is answered as
        // already registered.
        binding.findViewById(R.id.login_btn).performClick();
        waitUntil(binding::isFinishing);
        // No screen is started, so registering is skipped.
        assertNull("no sign-up", Shadows.shadowOf(binding).getNextStartedActivity());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountUtils.isLogined(binding));
        // The binding screen asks the login screen to close with a broadcast of this action; it is
        // looked for among the app's sent broadcasts because no login screen is open here.
        assertTrue("the login screen is told to close", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "loginActivity_finish".equals(sent.getAction())));
    }

    /** BindingPhoneActivity as LoginActivity opens it with a QQ user. */
    private static Intent handed() {
        // Only the openId and nickname are set; the test above reads the openId back from the
        // register screen's intent.
        ThirdPartyUser user = new ThirdPartyUser();
        user.setOpenId("qq-openid-0001");
        user.setNiceName("山居客");
        return new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("ThirthCode", "Tencent").putExtra("thirdPartyUser", user);
    }
}
