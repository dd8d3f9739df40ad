/*
 * Tests tour lines and tourism activities: each gets a list reached from the Shopping tab and a
 * booking carried through to SelectPayActivity. List tests start from ShoppingTab, wait for rows
 * by adapter position, pick sorts from the latest popup and wait out each reload with answered().
 * answered() asserts that a ProgressDialog is showing, so it must come straight after the pick
 * that starts a request. Booking tests log in first, open the detail screen directly, set a date
 * with pickDay, check the form's toasts and read the amount passed to the pay screen.
 */
package com.ixriza.luanchuan.shop;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ConfirmOrderToursimLineActivity;
import com.ixriza.luanchuan.activity.OrderFillingTourismActActvity;
import com.ixriza.luanchuan.activity.TourismActActivity;
import com.ixriza.luanchuan.activity.TourismActDetailsActivity;
import com.ixriza.luanchuan.activity.TourismLineDetailsActivity;
import com.ixriza.luanchuan.activity.TourismXianLuActivity;
import com.ixriza.luanchuan.activity.WebViewActivity;
import com.ixriza.luanchuan.fragment.Frg_Tourism_line_jieshao;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tour lines and tourism activities. */
public class TourTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the data of the view's last loadData call; pages loaded any other way are not seen
     * here.
     */
    private static String html(WebView web) {
        return Shadows.shadowOf(web).getLastLoadData().data;
    }

    /** The lines from the Shopping tab, sorted by price or score; a tap opens the line. */
    @Test
    public void linesSorted() {
        ShoppingTab tab = new ShoppingTab();
        TourismXianLuActivity list = tab.tap(R.id.xianlu_2, TourismXianLuActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xianlu_list);
        // ShoppingTab.row waits until row 0 is bound, so the count below is read after the list
        // has loaded.
        assertEquals("青峦山—龙潭峡两日游", ((TextView) ShoppingTab.row(rows, 0).findViewById(R.id.product_name)).getText().toString());
        assertEquals(2, ShoppingTab.rows(rows));

        list.findViewById(R.id.linear_money).performClick();
        ShoppingTab.pick(1);
        assertEquals("价格由低到高", text(list, R.id.txt_money));
        // The sort starts a reload; waiting here keeps the next click from reaching the list
        // mid-load.
        ShoppingTab.answered();
        list.findViewById(R.id.linear_zhi).performClick();
        ShoppingTab.pick(0);
        assertEquals("评分由高到低", text(list, R.id.txt_zhi));
        // Picking a score sort resets the price label.
        assertEquals("价格", text(list, R.id.txt_money));
        ShoppingTab.answered();

        // After sorting by score, the second row is line L6002.
        ShoppingTab.row(rows, 1).findViewById(R.id.order_detial_layout).performClick();
        assertEquals("L6002", next(list, TourismLineDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** A line with its itinerary, notes and costs pages, a departure date (not before today), booked and paid. */
    @Test
    public void lineBooked() {
        logIn(USER);
        TourismLineDetailsActivity line = open(TourismLineDetailsActivity.class, new Intent().putExtra("id", "L6001"));
        // Waits on the departure place, which is shown once the line has loaded.
        waitUntil(() -> ((TextView) line.findViewById(R.id.tv_chufadi)).length() > 0);
        assertEquals("青峦山—龙潭峡两日游", text(line, R.id.tv_intro));
        // The departure date defaults to tomorrow.
        assertEquals(ShoppingTab.day(1, "MM月dd日"), text(line, R.id.tv_chufariqi));
        WebView itinerary = null;
        // The itinerary WebView sits inside the Frg_Tourism_line_jieshao page, so it is found
        // through the fragments; if that fragment is absent it stays null and html() fails.
        for (Fragment f : line.getSupportFragmentManager().getFragments()) {
            if (f instanceof Frg_Tourism_line_jieshao) itinerary = (WebView) f.getView().findViewById(R.id.wv_web);
        }
        assertTrue(html(itinerary).contains("晚宿云栖谷农家客栈"));
        // Booking notes and costs each open a WebViewActivity, checked by the HTML it loads.
        tap(line, R.id.rl_yudingxuzhi);
        WebViewActivity notes = next(line, WebViewActivity.class);
        assertTrue(html((WebView) notes.findViewById(R.id.web_view_content)).contains("请携带身份证"));
        tap(line, R.id.rl_feiyongshuoming);
        WebViewActivity costs = next(line, WebViewActivity.class);
        assertTrue(html((WebView) costs.findViewById(R.id.web_view_content)).contains("往返大巴"));

        tap(line, R.id.tv_chufariqi);
        // A past departure date is refused and, unlike on the ticket screens, the previous date
        // (tomorrow) is kept.
        ShoppingTab.pickDay(-1);
        assertEquals("出发日期不能小于当天日期", ShadowToast.getTextOfLatestToast());
        assertEquals(ShoppingTab.day(1, "MM月dd日"), text(line, R.id.tv_chufariqi));
        tap(line, R.id.tv_chufariqi);
        ShoppingTab.pickDay(5);
        assertEquals(ShoppingTab.day(5, "MM月dd日"), text(line, R.id.tv_chufariqi));

        tap(line, R.id.tv_booking);
        ConfirmOrderToursimLineActivity order = next(line, ConfirmOrderToursimLineActivity.class);
        // The order carries the picked date and the line's destination.
        assertEquals(ShoppingTab.day(5, "MM月dd日"), text(order, R.id.tv_chufariqi));
        assertEquals("青峦县城", text(order, R.id.tv_mudidi));
        // At 1 the minus is refused, and the add below raises the quantity to 2.
        tap(order, R.id.curt_num);
        assertEquals("购买数量不能少于1张", ShadowToast.getTextOfLatestToast());
        tap(order, R.id.add_num);
        ((EditText) order.findViewById(R.id.et_name)).setText("");
        tap(order, R.id.ll_pay);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("2380000000");
        tap(order, R.id.ll_pay);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_pay);
        waitUntil(() -> order.isFinishing());
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        // The total after the refused minus and one add, in one-decimal form.
        assertEquals("796.0", pay.getIntent().getStringExtra("money"));
    }

    /** The activities from the Shopping tab, sorted; a tap opens the activity. */
    @Test
    public void activitiesSorted() {
        ShoppingTab tab = new ShoppingTab();
        TourismActActivity list = tab.tap(R.id.xianlu_1, TourismActActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xianlu_list);
        // Row 1, the second row, is the camping night.
        assertEquals("青峦山星空露营之夜", ((TextView) ShoppingTab.row(rows, 1).findViewById(R.id.item_name_jingqu)).getText().toString());
        assertEquals(2, ShoppingTab.rows(rows));
        list.findViewById(R.id.ll_sort_price).performClick();
        ShoppingTab.pick(0);
        assertEquals("价格由高到低", text(list, R.id.tv_sort_price));
        ShoppingTab.answered();
        // After the sort, the second row is activity A7002.
        ShoppingTab.row(rows, 1).findViewById(R.id.rootView).performClick();
        assertEquals("A7002", next(list, TourismActDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** An activity with its date (not before today), booked with an arrival time, and paid. */
    @Test
    public void activityBooked() {
        logIn(USER);
        TourismActDetailsActivity act = open(TourismActDetailsActivity.class, new Intent().putExtra("id", "A7001"));
        waitUntil(() -> ((TextView) act.findViewById(R.id.tv_intro)).length() > 0);
        assertEquals("山村农事体验·秋收采摘节", text(act, R.id.tv_intro));
        tap(act, R.id.rl_yudingriqi);
        // This row starts a screen titled 费用说明; only the title extra is checked.
        assertEquals("费用说明", Shadows.shadowOf(act).getNextStartedActivity().getStringExtra("title"));
        tap(act, R.id.tv_date);
        // A date two days back is refused with a toast.
        ShoppingTab.pickDay(-2);
        assertEquals("预定日期不能小于当天日期", ShadowToast.getTextOfLatestToast());
        tap(act, R.id.tv_date);
        ShoppingTab.pickDay(3);
        assertEquals(ShoppingTab.day(3, "MM月dd日"), text(act, R.id.tv_date));

        tap(act, R.id.tv_booking);
        OrderFillingTourismActActvity order = next(act, OrderFillingTourismActActvity.class);
        // The order screen shows the chosen date in tv_intro.
        assertEquals(ShoppingTab.day(3, "MM月dd日"), text(order, R.id.tv_intro));
        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.add_num);
        // Name, phone and quantity are set but no arrival time, so pay is refused.
        tap(order, R.id.ll_pay);
        assertEquals("请选择预计到达时间", ShadowToast.getTextOfLatestToast());
        tap(order, R.id.btn_arrive);
        TimePickerDialog arrival = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The arrival time is set on the dialog and confirmed with its positive button; the hour
        // is shown without a leading zero.
        arrival.updateTime(9, 30);
        arrival.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("9:30", text(order, R.id.tv_daodianshijian));
        tap(order, R.id.ll_pay);
        waitUntil(() -> order.isFinishing());
        // The request logged under jhl carries the arrival time in Remarks.
        assertTrue(ShopSteps.lastLog("jhl", "pppp :").contains("Remarks=预计到达时间：9:30"));
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        // The total after one add, in two-decimal form, unlike the line's 796.0.
        assertEquals("176.00", pay.getIntent().getStringExtra("money"));
    }
}
