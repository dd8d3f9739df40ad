package com.ixriza.luanchuan.shop;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.fragment.ShoppingFragment;

import org.robolectric.RuntimeEnvironment;

/** The shop tests' start: the program's MainActivity on its Shopping tab; a user kept as LoginActivity keeps it. */
class ShoppingTab {

    final MainActivity main;
    final View root;

    ShoppingTab() {
        main = AppTest.open(MainActivity.class, new android.content.Intent());
        main.findViewById(R.id.shopping_fragment_bottom).performClick();
        View view = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) view = f.getView();
        }
        root = view;
    }

    /** Taps a tile of the tab and opens the screen it starts. */
    <T extends android.app.Activity> T tap(int tile, Class<T> screen) {
        root.findViewById(tile).performClick();
        return AppTest.next(main, screen);
    }

    /** Row i (from 0) of an XRecyclerView (item 0 is its refresh header, the last its footer): waits for it, scrolled into view. */
    static View row(final RecyclerView list, final int i) {
        AppTest.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i + 2);
        list.scrollToPosition(i + 1);
        AppTest.waitUntil(() -> list.findViewHolderForAdapterPosition(i + 1) != null);
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Picks row i of the list in the popup window shown last. */
    static void pick(int i) {
        android.widget.ListView list = (android.widget.ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Waits until the loading dialog that a request shows is gone (its answer came), after asserting it shows. */
    static void answered() {
        final android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(loading instanceof android.app.ProgressDialog && loading.isShowing());
        AppTest.waitUntil(() -> !loading.isShowing());
    }

    /** In the date dialog shown last (utils.SelectTimeDialog), picks the day so many days from today and confirms. */
    static void pickDay(int fromToday) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        ((android.widget.DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.queren).performClick();
    }

    /** The day so many days from today as the screens show it. */
    static String day(int fromToday, String format) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        return new java.text.SimpleDateFormat(format).format(day.getTime());
    }

    /** How many rows an XRecyclerView shows. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }
}
