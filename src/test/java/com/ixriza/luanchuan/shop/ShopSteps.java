package com.ixriza.luanchuan.shop;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Base of the shop tests: the Shopping tab, a logged-in user, and steps on the lists and popups the shop screens show. */
abstract class ShopSteps extends AppTest {

    /**
     * ButterKnife's click listeners take a click only after the main looper has run since the last one; a test (of any
     * class) that ends before its looper ran would leave every later click of the run ignored.
     */
    /** Opens the Shopping tab (MainActivity's second tab) and gives ShoppingFragment's view. */
    static View shoppingTab(MainActivity main) {
        main.findViewById(R.id.shopping_fragment_bottom).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingFragment) return fragment.getView();
        }
        throw new AssertionError("no ShoppingFragment");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the screen's loading dialog is gone (the answer has arrived). */
    static void settle() {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Rows in an XRecyclerView (its adapter adds the refresh header and the load-more footer). */
    static int rows(XRecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** The shown row (of a list or recycler view) that has this text in the view with this id, once laid out. */
    static View row(ViewGroup list, int id, String value) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View field = list.getChildAt(i).findViewById(id);
                if (field instanceof TextView && value.equals(((TextView) field).getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks this line of the popup list last shown. */
    static void pickFromPopup(int position) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, position, position);
    }

    /** Picks the day so many days from today in the date dialog last shown (SelectTimeDialog) and confirms it. */
    static void pickDate(int daysFromToday) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(day.get(java.util.Calendar.YEAR),
                day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.queren).performClick();
    }

    /** The day so many days from today, in this pattern. */
    static String day(int daysFromToday, String pattern) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    /** The last message logged under the tag that contains the given text. */
    static String lastLog(String tag, String containing) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(containing)) last = item.msg;
        }
        if (last == null) throw new AssertionError("nothing logged with " + containing);
        return last;
    }
}
