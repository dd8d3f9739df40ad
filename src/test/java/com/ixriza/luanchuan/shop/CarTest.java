/*
 * Car rental tests that open the list and details screens directly with the extras the hidden tile
 * would pass. One test sorts the list by price on the phone and follows a row. The other picks a
 * start and an end date, switches to another car from the company's list and checks the screen
 * reloads, then fills the order until the pay screen opens. pickDay drives the date dialog shown
 * last, so it must run right after the tap that opens that dialog.
 */
package com.ixriza.luanchuan.shop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CarRentalDetailsActivity;
import com.ixriza.luanchuan.activity.OrderFillingCarActvity;
import com.ixriza.luanchuan.activity.TrafficleaseActivity;
import com.ixriza.luanchuan.fragment.Frg_CarYuDing;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Car rental (the Shopping tab hides its tile, so the list opens with the extras that tile gives). */
public class CarTest extends AppTest {

    /**
     * The view must be a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the day so many days from today in the date dialog shown last (listen.DateTimeListener). */
    private static void pickDay(int fromToday) {
        // The latest dialog must be the date picker just opened. Any dialog shown in between would
        // make this cast fail.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar.add rolls over month and year, so 31 January plus one day becomes 1 February.
        day.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        // Calendar months are zero-based, as DatePickerDialog.updateDate expects, so the month
        // passes through unchanged.
        dialog.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // Only the positive button delivers the date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending work lets the screen show the date before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cars, sorted by price here on the phone; a tap opens the car. */
    @Test
    public void carsSortedByPrice() {
        // The type extra 13 is what the hidden tile would pass, selecting the car list.
        TrafficleaseActivity list = open(TrafficleaseActivity.class, new Intent().putExtra("type", "13"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.choose_guide_list);
        assertEquals("七座商务车一日包车", ((TextView) ShoppingTab.row(rows, 0).findViewById(R.id.product_name)).getText().toString());
        list.findViewById(R.id.ll_sort_price).performClick();
        // Index 1 of the menu that the price sort opened. The list is reordered on the phone, so
        // no new request is awaited.
        ShoppingTab.pick(1);
        assertEquals("景区观光电瓶车包车", ((TextView) ShoppingTab.row(rows, 0).findViewById(R.id.product_name)).getText().toString());
        ShoppingTab.row(rows, 0).findViewById(R.id.order_detial_layout).performClick();
        // After sorting, the first row is car V5102.
        assertEquals("V5102", next(list, CarRentalDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** Start and end dates with the day count, another car of the company reloads the screen (its pager keeps three tabs), the booking opens the pay screen. */
    @Test
    public void carBooked() {
        logIn(USER);
        CarRentalDetailsActivity car = open(CarRentalDetailsActivity.class, new Intent().putExtra("id", "V5101"));
        TextView name = (TextView) car.findViewById(R.id.detail_name);
        // The name comes from the server, so the date taps wait until the screen is filled.
        waitUntil(() -> name.length() > 0);
        car.findViewById(R.id.ruzhu_date).performClick();
        // The start date is tomorrow and the end date four days from today, so the count is 4 − 1
        // = 3 days, shown as 共3天.
        pickDay(1);
        car.findViewById(R.id.lidian_date).performClick();
        pickDay(4);
        assertEquals(ShoppingTab.day(1, "yyyy-MM-dd"), text(car, R.id.ruzhu_date));
        assertEquals("共3天", text(car, R.id.count_days));

        ListView others = null;
        for (Fragment f : car.getSupportFragmentManager().getFragments()) {
            if (f instanceof Frg_CarYuDing) others = (ListView) f.getView().findViewById(R.id.lv_menpiaoyuding);
        }
        // The lambda needs an effectively final reference, so the result of the loop is copied.
        final ListView cars = others;
        waitUntil(() -> cars.getAdapter() != null);
        assertEquals(2, cars.getAdapter().getCount());
        // Clearing the name lets the wait below detect the reload, instead of passing at once on
        // the old text.
        name.setText("");
        cars.getAdapter().getView(1, null, cars).findViewById(R.id.btn_booking).performClick();
        waitUntil(() -> name.length() > 0);
        // After the reload the pager still has exactly three pages.
        assertEquals(3, ((ViewPager) car.findViewById(R.id.my_viewpager)).getAdapter().getCount());

        car.findViewById(R.id.tv_booking).performClick();
        OrderFillingCarActvity order = next(car, OrderFillingCarActvity.class);
        // The end date picked earlier is carried over into the order.
        assertEquals(ShoppingTab.day(4, "yyyy-MM-dd"), text(order, R.id.tv_lidian));
        assertEquals("七座商务车", text(order, R.id.tv_name));
        ((EditText) order.findViewById(R.id.et_name)).setText("");
        tap(order, R.id.ll_pay);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_pay);
        // The order screen finishes once the order is created, and only then is the pay screen
        // checked.
        waitUntil(() -> order.isFinishing());
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        assertEquals("七座商务车", pay.getIntent().getStringExtra("body"));
    }
}
