/*
 * Checks that the About screen, reached from the Mine tab with no login step, shows its action-bar
 * title, the app name from resources and a fixed version label.
 */
package com.ixriza.luanchuan.account;

import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AboutUsActivity;
import com.ixriza.luanchuan.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** About, the one Mine entry open without signing in. */
public class AboutTest extends AppTest {

    @Test
    public void aboutShowsTheAppAndItsVersionWithoutLogin() {
        MainActivity main = ProfileSteps.mineTab();
        main.findViewById(R.id.mine_about_us_rela).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.action_bar_title)).getText().toString());
        // The expected name is read from the same string resource, so this check holds whatever
        // the app name is set to.
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_version_name)).getText().toString());
    }
}
