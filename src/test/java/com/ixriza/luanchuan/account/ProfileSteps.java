package com.ixriza.luanchuan.account;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.utils.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.ixriza.luanchuan.AppTest.next;
import static com.ixriza.luanchuan.AppTest.waitUntil;

/** Steps the account tests share: signing in as LoginActivity does, the Mine tab, photos on the device, and what the app logged. */
final class ProfileSteps {

    private ProfileSteps() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Keeps the user of the stand-in's GetUserInfo answer, as LoginActivity.getUserInfo does. */
    static UserInfo logIn() throws Exception {
        String answer = new String(Files.readAllBytes(Paths.get("stubs/server/data/dsjapi/Authorization/GetUserInfo.json")), StandardCharsets.UTF_8);
        SuperModel<UserInfo> model = new Gson().fromJson(answer, new TypeToken<SuperModel<UserInfo>>() {
        }.getType());
        Context app = RuntimeEnvironment.getApplication();
        AccountUtils.saveUserInfo(app, model.getResult());
        AccountUtils.setIsLogin(app, true);
        return model.getResult();
    }

    /** MainActivity as Welcom starts it, on its Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_fragment_bottom).performClick();
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.main_home_viewpager)).getCurrentItem() == 3);
        return main;
    }

    /**
     * ButterKnife's click listeners take a click only after the main looper has run since the last one; a test that
     * ended before its looper ran would leave every later click of the run ignored.
     */
    static void butterKnifeTakesClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Saves the given example images (stubs/server/data/images) to the device's pictures, where the photo picker finds them (AppTest has mounted the storage), and grants the photo permissions. */
    static void photosOnDevice(String... names) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor row = app.getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                file.getParentFile().mkdirs();
                Files.copy(Paths.get("stubs/server/data/images", name), file.toPath());
            }
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Opens the photo picker the screen started, ticks the photos at the given places, confirms, and hands the picker's answer back to the screen. */
    static void pickPhotos(Activity screen, int... places) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).peekNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = next(screen, BGAPhotoPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int place : places) {
            grid.performItemClick(null, place, place);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        ShadowActivity answer = Shadows.shadowOf(picker);
        Shadows.shadowOf(screen).receiveResult(request.intent, answer.getResultCode(), answer.getResultIntent());
    }

    /** The messages the app logged under the tag that begin with the given text. */
    static List<String> logged(String tag, String beginning) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(beginning)) found.add(item.msg);
        }
        return found;
    }

    /** Waits until no OkHttp call to this host runs: OkHttp names its thread after the call's URL until the callback has returned. */
    static void callsDone(String host) {
        waitUntil(() -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("OkHttp http://" + host)) return false;
            }
            return true;
        });
    }
}
