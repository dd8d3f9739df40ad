package com.ixriza.luanchuan.account;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The account tests' start: the program's MainActivity on its Mine tab. */
class Mine {

    static ActivityController<MainActivity> tab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mine_fragment_bottom).performClick();
        while (Shadows.shadowOf(main.get()).getNextStartedActivity() != null) ; // its permission requests
        return main;
    }
}
