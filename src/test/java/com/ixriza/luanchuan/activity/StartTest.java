/*
 * Start tests from Welcom. On a first run the intro pager has three pages, and the start button on
 * the last one leads to MainActivity and sets the flag that IsFirst reads. The test then checks
 * that each tab button selects its page, the pager's fragment classes in order, and that two Backs
 * finish the activity. On a later run the flag is set beforehand, no intro adapter is set, and
 * MainActivity follows by itself.
 */
package com.ixriza.luanchuan.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.fragment.HomeFrament;
import com.ixriza.luanchuan.fragment.MineFragment;
import com.ixriza.luanchuan.fragment.ServiceFament;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start, from the launcher through the intro pages to the four tabs, and leaving with two Backs. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsIntroThenMainWithItsTabs() {
        Welcom welcome = Robolectric.buildActivity(Welcom.class).setup().get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumps to the last of the three pages without animation, where the start button is
        // tapped.
        pages.setCurrentItem(2, false);
        welcome.findViewById(R.id.startEnjoy).performClick();
        // Waits until an activity start is recorded; peek leaves it for next to take.
        waitUntil(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(AccountUtils.IsFirst(welcome));

        MainActivity main = next(welcome, MainActivity.class);
        // A dialog is already showing as soon as MainActivity starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Class<?>[] tabs = {HomeFrament.class, ShoppingFragment.class, ServiceFament.class, MineFragment.class};
        int[] buttons = {R.id.home_fragment_bottom, R.id.shopping_fragment_bottom, R.id.service_fragment_bottom, R.id.mine_fragment_bottom};
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_home_viewpager);
        // Tabs are tapped from last to first, so each tap moves off the page selected before, and
        // page 0, the starting page, is checked last instead of trivially first.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        for (int i = 0; i < tabs.length; i++) {
            // getItem builds the fragment for position i; the class order must match the order of
            // the buttons.
            assertEquals(tabs[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }

        // The first Back only shows a toast and the activity stays; a second Back right after it
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("连续点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterRunsGoStraightOn() {
        AccountUtils.setIsFirst(RuntimeEnvironment.getApplication(), true);
        Welcom welcome = Robolectric.buildActivity(Welcom.class).setup().get();
        // A null adapter shows the intro pages were never set up.
        assertEquals(null, ((ViewPager) welcome.findViewById(R.id.viewPager)).getAdapter());
        waitUntil(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        next(welcome, MainActivity.class);
    }
}
