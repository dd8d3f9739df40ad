/*
 * Update-check tests. In the first, the server's version number equals the app's, so no
 * UpdateDialog is shown at start and the Settings update row answers with a toast. In the second,
 * the installed version code is set to 0 before anything starts, so the same answer is newer:
 * start-up shows the dialog with the new version's name, and confirming queues a DownloadManager
 * request for DOWNLOAD, which the Settings row then offers again. shown finds a dialog still on
 * screen, and downloaded reads the request back by the id the app saved in preferences.
 */
package com.ixriza.luanchuan.account;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.SettingActivity;
import com.ixriza.luanchuan.dialog.UpdateDialog;
import com.ixriza.luanchuan.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The version check at start and from Settings' update row. The stand-in answers versionNum 1, the app's own
 * version; the newer-version case installs the app as version 0 instead.
 */
public class VersionTest extends AppTest {

    private static final String DOWNLOAD = "http://www.tour-portal.example/dzsw/Upload/apk/luanchuan-1.0.apk";

    @Test
    public void theSameVersionShowsNoDialogAtStartAndSettingsSaysItIsTheNewest() {
        logIn(USER);
        MainActivity main = Mine.tab().get();
        // Waits for the start-up check's success line, so its answer has arrived before checking
        // that no dialog came of it.
        waitUntil(() -> ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.startsWith("versionUpdate  onSuccess")));
        assertNull(shown(UpdateDialog.class));
        main.findViewById(R.id.user_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(UpdateDialog.class));
    }

    @Test
    public void aNewerVersionOffersItAndConfirmDownloadsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so the app sees version 0 when it compares with the
        // server's answer.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        logIn(USER);
        MainActivity main = Mine.tab().get();
        waitUntil(() -> shown(UpdateDialog.class) != null);
        Dialog update = shown(UpdateDialog.class);
        assertEquals("版本更新", ((TextView) update.findViewById(R.id.pay_sucess_total_money)).getText().toString());
        assertEquals("最新版本：V1.0", ((TextView) update.findViewById(R.id.txt_new_versions)).getText().toString());
        update.findViewById(R.id.guadan_sure).performClick();
        // Confirming closes the dialog as it starts the download.
        assertFalse(update.isShowing());
        assertEquals(DOWNLOAD, downloaded(app));

        main.findViewById(R.id.user_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> shown(UpdateDialog.class) != null);
        // Setting the saved id back to -1 makes the next check prove the second confirm saved a
        // new id, instead of passing on the first download's.
        PreferencesUtil.setData(app, "reference", -1L);
        shown(UpdateDialog.class).findViewById(R.id.guadan_sure).performClick();
        assertEquals(DOWNLOAD, downloaded(app));
    }

    /** The address of the download the app keeps the id of (for installing it when done). */
    private static String downloaded(Context app) {
        // -1 is the default when no id has been saved; if no request exists for the id, null is
        // returned.
        long id = (long) PreferencesUtil.getData(app, "reference", -1L);
        DownloadManager.Request request = Shadows.shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        return request == null ? null : Shadows.shadowOf(request).getUri().toString();
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog of the given type that is still showing counts; closed ones are
            // skipped, so after the dialog closes this returns null.
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }
}
