/*
 * Password-reset tests. The first goes from the login screen through the phone step, where the
 * code the server sent reaches the next screen in its webCode extra. It then fills the six code
 * boxes, types the new password twice, and expects a signed-in user and all three screens
 * finishing. The second checks the refusals: the phone's format on the first screen, a short or
 * wrong code on the second, then each new-password rule, with no dialog shown at any point.
 */
package com.ixriza.luanchuan.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.RetrievePasswordActivity;
import com.ixriza.luanchuan.activity.RetrievePasswordNextActivity;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password from the login screen: the SMS code, the new password twice, then login. */
public class RetrievePasswordTest extends AppTest {

    /**
     * The six single-digit boxes in display order; type puts digit i into box i.
     */
    private static final int[] CODE_BOXES = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};

    @Test
    public void theCodeThenANewPasswordLogsInAndClosesTheLoginScreens() {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_forget).performClick();
        RetrievePasswordActivity retrieve = next(login, RetrievePasswordActivity.class);
        ((EditText) retrieve.findViewById(R.id.et_phone)).setText("13800000000");
        retrieve.findViewById(R.id.btn_next).performClick();
        // The progress dialog closes once the code request has answered, so only then is the next
        // screen looked for.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        RetrievePasswordNextActivity reset = next(retrieve, RetrievePasswordNextActivity.class);
        // The code sent by the server travels in the intent, and the second screen compares the
        // typed digits with it, as the wrong-code case below shows.
        assertEquals("123456", reset.getIntent().getStringExtra("webCode"));

        assertTrue(reset.findViewById(R.id.btn_next).isShown());
        // Until the code is accepted, the password section stays hidden.
        assertFalse("the new password waits for the code", reset.findViewById(R.id.btn_sure).isShown());
        type(reset, "123456");
        tap(reset, R.id.btn_next);
        assertFalse(reset.findViewById(R.id.btn_next).isShown());
        assertTrue(reset.findViewById(R.id.btn_sure).isShown());
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("qingshan99");
        ((EditText) reset.findViewById(R.id.et_repwd)).setText("qingshan99");
        tap(reset, R.id.btn_sure);
        waitUntil(reset::isFinishing);
        assertTrue(AccountUtils.isLogined(reset));
        // The id is the example user's, from the login done after the reset.
        assertEquals("5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13", AccountUtils.getUserByCache(reset).getId());
        assertTrue(retrieve.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aBadPhoneAWrongOrShortCodeAndABadNewPasswordAreRefused() {
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), RetrievePasswordActivity.class));
        // An empty phone and a ten-digit number each get their own toast.
        for (String[] c : new String[][]{{"", "请输入注册手机号"}, {"1380000000", "请输入正确的手机号"}}) {
            ((EditText) retrieve.findViewById(R.id.et_phone)).setText(c[0]);
            retrieve.findViewById(R.id.btn_next).performClick();
            // Running the main looper lets ButterKnife take the next round's click.
            ShadowLooper.idleMainLooper();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetrievePasswordNextActivity.class)
                .putExtra("phone", "13800000000").putExtra("webCode", "123456");
        RetrievePasswordNextActivity reset = open(RetrievePasswordNextActivity.class, intent);
        // Five digits leave the sixth box empty, so the code counts as missing; six wrong digits
        // are compared with webCode and refused.
        String[][] codes = {{"12345", "请输入短信验证码"}, {"654321", "短信验证码有误！"}};
        for (String[] c : codes) {
            type(reset, c[0]);
            tap(reset, R.id.btn_next);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // After each refusal the code section stays visible and the password section stays
            // gone.
            assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_first).getVisibility());
            assertEquals(View.GONE, reset.findViewById(R.id.ll_second).getVisibility());
        }
        type(reset, "123456");
        tap(reset, R.id.btn_next);
        // The cases are empty, 5 characters, 17 characters, and two 10-character passwords that
        // differ only in their last character.
        String[][] passwords = {{"", "", "请输入新密码！"}, {"qings", "qings", "新密码长度不能小于6位！"},
                {"qingshan123456789", "qingshan123456789", "新密码长度不能超过16位！"}, {"qingshan99", "qingshan98", "两次密码输入不一致！"}};
        for (String[] p : passwords) {
            ((EditText) reset.findViewById(R.id.et_new_pwd)).setText(p[0]);
            ((EditText) reset.findViewById(R.id.et_repwd)).setText(p[1]);
            tap(reset, R.id.btn_sure);
            assertEquals(p[2], ShadowToast.getTextOfLatestToast());
        }
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());
    }

    /** Types the code into the six boxes, one digit each, as far as it goes. */
    private static void type(RetrievePasswordNextActivity reset, String code) {
        for (int i = 0; i < CODE_BOXES.length; i++) {
            ((EditText) reset.findViewById(CODE_BOXES[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
    }
}
