/*
 * Walks the Mine tab in both states. ENTRIES and SCREENS run in parallel: when logged in, entry i
 * must start screen i; when logged out, it must start nothing and show the login toast. About is
 * checked on its own, since it opens in either state, and the header opens login or the user
 * screen depending on the state.
 */
package com.ixriza.luanchuan.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AboutUsActivity;
import com.ixriza.luanchuan.activity.AddressActivity;
import com.ixriza.luanchuan.activity.CollectionActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.MyCommentActivity;
import com.ixriza.luanchuan.activity.ProposalActivity;
import com.ixriza.luanchuan.activity.SettingActivity;
import com.ixriza.luanchuan.activity.ShoppingCartNewActivity;
import com.ixriza.luanchuan.activity.UserMessageActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Mine tab's header and entries, logged out and logged in. */
public class MineTest extends AppTest {

    /**
     * Order matters: SCREENS.get(i) is the screen for ENTRIES[i], and the extras checked at the
     * end use indexes 0 (addresses) and 2 (cart).
     */
    private static final int[] ENTRIES = {R.id.mine_score_mine_rela, R.id.mine_recomment_heart_rela, R.id.mine_shopping_cart_rela,
            R.id.mine_score_duihuan_rela, R.id.user_setting, R.id.mine_advise_forus_rela};
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(AddressActivity.class, CollectionActivity.class,
            ShoppingCartNewActivity.class, MyCommentActivity.class, SettingActivity.class, ProposalActivity.class);

    @Test
    public void loggedOutTheHeaderOpensLoginAndEachEntryButAboutAsksForLogin() {
        MainActivity main = Mine.tab().get();
        TextView header = (TextView) main.findViewById(R.id.mine_login);
        assertEquals("登录/注册", header.getText().toString());
        header.performClick();
        next(main, LoginActivity.class);
        for (int entry : ENTRIES) {
            // Reset so each pass checks the toast of this tap, not one left over from the previous
            // entry.
            ShadowToast.reset();
            main.findViewById(entry).performClick();
            // getNextStartedActivity also takes the intent off the queue, so a started screen
            // could not leak into the next pass.
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
            assertEquals("您暂未登录，请先执行登录", ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.mine_about_us_rela).performClick();
        next(main, AboutUsActivity.class);
    }

    @Test
    public void loggedInTheHeaderShowsTheNicknameAndAvatarAndEachEntryOpensItsScreen() {
        logIn(USER);
        MainActivity main = Mine.tab().get();
        TextView header = (TextView) main.findViewById(R.id.mine_login);
        ImageView avatar = (ImageView) main.findViewById(R.id.more_logo);
        // Header and avatar load asynchronously; the avatar counts as loaded once its drawable no
        // longer comes from the default head resource.
        waitUntil(() -> "青山行者".equals(header.getText().toString())
                && Shadows.shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.icon_head_nomal);
        header.performClick();
        next(main, UserMessageActivity.class);
        Intent[] started = new Intent[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            main.findViewById(ENTRIES[i]).performClick();
            // peek leaves the intent for next to take, while its extras are kept for the checks
            // after the loop.
            started[i] = Shadows.shadowOf(main).peekNextStartedActivity();
            next(main, SCREENS.get(i));
        }
        // The address entry opens with label 2, the mode AddressTest relies on; the cart entry
        // passes type Scenic.
        assertEquals(2, started[0].getIntExtra("label", 0));
        assertEquals("Scenic", started[2].getStringExtra("type"));
    }
}
