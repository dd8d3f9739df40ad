package com.ixriza.luanchuan.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.fragment.HomeFrament;

import org.robolectric.Robolectric;

/** What the Home tab tests share: the Home tab as MainActivity shows it, and finding and tapping what a screen shows. */
final class Screens {

    /** MainActivity on its first tab, once the Home page's lists have come from the server. */
    static MainActivity homeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View home = home(main);
        AppTest.waitUntil(() -> find(home, "栾川豆腐") != null && find(home, "龙峪湾国家森林公园") != null);
        return main;
    }

    static View home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFrament) return fragment.getView();
        }
        throw new AssertionError("no HomeFrament");
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text to show on the screen, then taps it (the touch goes to the row, tile or picture under it). */
    static void tap(View root, String text) {
        AppTest.waitUntil(() -> find(root, text) != null);
        AppTest.tap(find(root, text));
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void waitFor(Activity activity, String text) {
        AppTest.waitUntil(() -> find(activity, text) != null);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
