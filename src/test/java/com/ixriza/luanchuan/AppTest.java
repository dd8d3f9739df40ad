package com.ixriza.luanchuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import server.StandInServer;

/** Base of the app's tests: Robolectric with the manifest's Application, the stand-in server running. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.startOnce();
    }

    /** ButterKnife drops clicks until the main looper runs after the last one: an earlier test may have left it so. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The shared storage is mounted, as on a phone: the navigation engine starts only then, and a route is planned only once it has. */
    @Before
    public void storageMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Answers still on their way arrive within their own test, not on a later test's main looper. */
    @After
    public void letAnswersArrive() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (answers from the server arrive on it), at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger would on the 720×1280 screen (robolectric.properties): scrolled into sight, it must show
     * a picture or a word, and the touch at the middle of what shows goes to whatever takes it there.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) throw new AssertionError(view + " is not on the screen");
        if (!showsSomething(view)) throw new AssertionError(view + " shows nothing");
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // a list's row takes its tap once the pressed state has shown
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the screen's view with this id, as {@link #tap(View)}. */
    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Brings an XRecyclerView to rest at its end, where it asks for the next page. */
    public static void scrollToEnd(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the given one started, opened the way Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return open(expected, intent);
    }

    /** The example data's user, as Authorization/GetUserInfo gives it. */
    public static final String USER = "{\"Id\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\",\"Account\":\"13800000000\",\"Name\":\"李青山\"}";

    /** Keeps this user (JSON) as LoginActivity keeps the one Authorization/GetUserInfo returns. */
    public static void logIn(String user) {
        Context app = RuntimeEnvironment.getApplication();
        AccountUtils.saveUserInfo(app, new Gson().fromJson(user, UserInfo.class));
        AccountUtils.setIsLogin(app, true);
    }
}
