/*
 * Drives the app under Robolectric from its launcher to the four tabs of MainActivity. It resolves
 * the launch intent from the package manager and builds that activity. It steps through any intro
 * pages, clicks the start button, then waits for the next activity to be requested. It shows and
 * closes a startup dialog if one is open, then clicks each tab and waits a fixed time before each
 * capture. show turns each screen into printed text through collect and into a PNG file under
 * target/start.
 */
package com.ixriza.luanchuan.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the program under Robolectric, its host here (README: mvn -Pstart test): the launcher the manifest
 * names, then MainActivity and its four tabs; prints what each shows and saves a screenshot of each.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a MAIN/LAUNCHER activity, or launch is null and the next line
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("== Application " + context.getClass().getName() + ", launcher " + launch.getComponent().getClassName());
        // asSubclass throws if the launcher class is not an Activity. setup() takes it through
        // create, start and resume, and passing launch makes it the activity's getIntent().
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.viewPager);
        // A pager with no adapter skips the intro, so no click is made and the wait below needs
        // the launcher to start the next activity itself.
        if (pages.getAdapter() != null) {
            for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                // smoothScroll is false, so the scroll position already matches page i when show
                // runs and collect picks that page.
                pages.setCurrentItem(i, false);
                // For example, i = 0 gives the title "Welcom, intro page 1" and the file
                // Welcom-intro-page-1.png.
                show("Welcom, intro page " + (i + 1), welcome, welcome.getWindow().getDecorView());
            }
            welcome.findViewById(R.id.startEnjoy).performClick();
        }
        // peekNextStartedActivity does not remove the recorded intent, so it is still there for
        // next to take.
        waitUntil(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = next(welcome, com.ixriza.luanchuan.activity.MainActivity.class);
        // getLatestDialog may be null, or a dialog already dismissed, and the isShowing test
        // covers both cases.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            // A dialog draws in its own window, so its own decor view is captured, not the
            // activity's.
            show("MainActivity, startup notice", main, notice.getWindow().getDecorView());
            notice.dismiss();
        }
        // tabs and names are parallel by index, so a new tab needs an entry in both arrays.
        int[] tabs = {R.id.home_fragment_bottom, R.id.shopping_fragment_bottom, R.id.service_fragment_bottom, R.id.mine_fragment_bottom};
        String[] names = {"Home", "Shopping", "Service", "Mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            show("MainActivity, tab " + names[i], main, main.getWindow().getDecorView());
        }
    }

    /** Lets the server's answers arrive and the pages draw. */
    private static void settle() throws InterruptedException {
        // The condition is true only once 3000 ms of wall-clock time have passed, so each tab adds
        // at least 3 s to the run.
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void show(String title, Activity activity, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + title + ":" + texts);
        // 720 by at most 1280 px is the 360dp by 640dp screen of @Config at xhdpi (2x). AT_MOST
        // lets shorter content give a shorter image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Bitmap.createBitmap throws on a zero width or height, so an empty view still gets a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of characters other than letters and digits becomes one hyphen, so
        // "MainActivity, tab Home" becomes MainActivity-tab-Home.png, relative to the working
        // directory.
        File file = new File("target/start/" + title.replaceAll("[^A-Za-z0-9]+", "-") + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getPath());
    }

    /**
     * Walks the tree depth-first in child order and appends " | text" for each visible TextView
     * that has text. Buttons are TextViews, so their labels are included.
     */
    private static void collect(View view, StringBuilder texts) {
        // Returning here also skips the whole subtree, so text inside a hidden container is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each screen's texts stay on one printed line.
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewPager) {
            // only the page shown
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // A pager also keeps its off-screen neighbour pages as children. Only the page
                // whose left edge equals the scroll offset is shown: after setCurrentItem(1) at
                // 720 px wide, page 2 has left 720 and scrollX is 720, which gives 0.
                if (page.getLeft() - pager.getScrollX() == 0) collect(page, texts);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
