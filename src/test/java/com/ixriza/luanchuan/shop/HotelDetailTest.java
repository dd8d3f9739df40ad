/*
 * Checks a hotel's detail page: the header, the stay dates and the count of nights, the room types
 * with their prices, the introduction and review tabs, the call dialog, the map screen, and the
 * price calendar a room row opens. hotel() opens the page the way the hotels list does and waits
 * for the room list, and the booking tests reuse it. The calendar test writes a price answer for
 * next month into the data folder of StandInServer, reads the calendar's drawn texts through a
 * recording Canvas, and deletes that file in a finally block.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddressShowActivity;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.dialog.RoomPriceDateDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A hotel with its room types, stay dates and nights, introduction, reviews, call, address and price calendar. */
public class HotelDetailTest extends ShopSteps {

    /** HotelDetailActivity as the hotels list opens it, once its room types are shown. */
    static HotelDetailActivity hotel() {
        // Opens the page with the extras the hotels list passes: the hotel id and its mType.
        HotelDetailActivity hotel = open(HotelDetailActivity.class, new Intent().putExtra("id", "H2001").putExtra("mType", "jiudiankezhan"));
        // The room list view or its adapter may be missing at first, so both are checked before
        // the page is returned.
        waitUntil(() -> hotel.findViewById(R.id.lv_menpiaoyuding) != null && ((ListView) hotel.findViewById(R.id.lv_menpiaoyuding)).getAdapter() != null);
        return hotel;
    }

    @Test
    public void hotelShowsRoomTypesIntroductionReviewsAndCallsAndShowsItsAddress() {
        HotelDetailActivity hotel = hotel();
        assertEquals("青峦山居度假酒店", text(hotel, R.id.detail_name));
        assertEquals("商家电话：0379-66232001", text(hotel, R.id.detail_remark));
        assertEquals(day(0, "yyyy-MM-dd"), text(hotel, R.id.ruzhu_date));
        assertEquals(day(1, "yyyy-MM-dd"), text(hotel, R.id.lidian_date));
        // A stay from today to tomorrow counts as 共1天.
        assertEquals("共1天", text(hotel, R.id.count_days));
        ListView rooms = (ListView) hotel.findViewById(R.id.lv_menpiaoyuding);
        assertEquals(3, rooms.getAdapter().getCount());
        assertEquals("¥428", text(row(rooms, R.id.tv_product_name, "豪华双床房"), R.id.tv_cost));

        hotel.findViewById(R.id.tv_jingqujieshao).performClick();
        WebView intro = (WebView) hotel.findViewById(R.id.wv_web);
        assertTrue(Shadows.shadowOf(intro).getLastLoadData().data.contains("青峦山居度假酒店坐落在青峦山景区入口"));
        hotel.findViewById(R.id.tv_yonghudianping).performClick();
        ListView reviews = (ListView) hotel.findViewById(R.id.lv_commentList);
        waitUntil(() -> reviews.getAdapter() != null);
        assertEquals(1 + 3, reviews.getAdapter().getCount());

        hotel.findViewById(R.id.rl_toCall).performClick();
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        // The number in the call dialog is shown with two leading spaces.
        assertEquals("  0379-66232001", text(call.getWindow().getDecorView(), R.id.tips_content));
        call.findViewById(R.id.guadan_sure).performClick();
        // Confirming starts the dialer intent asynchronously, so the test waits before reading its
        // tel: data.
        waitUntil(() -> Shadows.shadowOf(hotel).peekNextStartedActivity() != null);
        assertEquals("tel:0379-66232001", Shadows.shadowOf(hotel).getNextStartedActivity().getData().toString());

        hotel.findViewById(R.id.mine_score_mine_rela).performClick();
        Intent map = Shadows.shadowOf(hotel).getNextStartedActivity();
        assertEquals(AddressShowActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("青峦县石门镇景区路8号", map.getStringExtra("address"));
    }

    @Test
    public void checkInFromTodayAndBeforeCheckOutAndTheNightsCounted() {
        HotelDetailActivity hotel = hotel();
        Object[][] picks = {
                {R.id.ruzhu_date, -1, "入住日期不能小于当天日期"},
                {R.id.ruzhu_date, 1, "入住日期不能大于离店日期"},
                {R.id.lidian_date, 0, "离店日期不能小于入住日期"},
        };
        for (Object[] pick : picks) {
            // The same checks as on the order form: a check-in before today, a check-in not before
            // check-out, or a check-out not after check-in is refused with a toast.
            hotel.findViewById((Integer) pick[0]).performClick();
            pickDate((Integer) pick[1]);
            assertEquals(pick[2], ShadowToast.getTextOfLatestToast());
        }
        // The refused picks leave the stay at one night.
        assertEquals("共1天", text(hotel, R.id.count_days));
        hotel.findViewById(R.id.lidian_date).performClick();
        // Check-out three days ahead makes 共3天; moving check-in to tomorrow then leaves 共2天.
        pickDate(3);
        assertEquals(day(3, "yyyy-MM-dd"), text(hotel, R.id.lidian_date));
        assertEquals("共3天", text(hotel, R.id.count_days));
        hotel.findViewById(R.id.ruzhu_date).performClick();
        pickDate(1);
        assertEquals(day(1, "yyyy-MM-dd"), text(hotel, R.id.ruzhu_date));
        assertEquals("共2天", text(hotel, R.id.count_days));
    }

    /** The texts the month pages of the calendar draw (day numbers, marks, prices), in drawing order. */
    private static List<String> drawn(RoomPriceDateDialog dialog) {
        // A bare Canvas subclass records each drawText call, and drawCircle is overridden to draw
        // nothing, so each month page is drawn just to collect its texts in order; every call
        // returns a new list.
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
            }
        };
        ViewGroup months = dialog.getCalendarView().getMonthViewPager();
        // Draws every page the month pager holds, not only the visible one, so texts from
        // neighbouring months may appear too.
        for (int i = 0; i < months.getChildCount(); i++) months.getChildAt(i).draw(canvas);
        return texts;
    }

    @Test
    public void priceCalendarShowsPricesAndStayMarksAndItsArrowsAskForTheNeighbourMonths() throws IOException {
        // a stay from the 10th to the 12th of next month, whatever today is (the date dialogs reach 90 days ahead), with that
        // month's prices answered as the example data answers 2026-12's; the answer's file is gone after the test
        YearMonth month = YearMonth.now().plusMonths(1);
        LocalDate in = month.atDay(10);
        // The price answer for the hotel's room, from the data folder of StandInServer.
        File prices = new File(StandInServer.dataFolder(), "dsjapi/BaseRoomNewInfoAPI/GetPriceListByShop.json");
        // The answer file for next month is named after the month in yyyy-MM form.
        File answer = new File(prices.getParentFile(), "GetPriceListByShop@date=" + month + ".json");
        // Copies the example answer with its month replaced by next month.
        Files.write(answer.toPath(), new String(Files.readAllBytes(prices.toPath()), UTF_8).replace("2026-12", month.toString()).getBytes(UTF_8));
        try {
            HotelDetailActivity hotel = hotel();
            // Check-out is set before check-in, so moving check-in to the 10th never falls on or
            // after check-out, which would be refused.
            hotel.findViewById(R.id.lidian_date).performClick();
            pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), in.plusDays(2)));
            hotel.findViewById(R.id.ruzhu_date).performClick();
            pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), in));
            ListView rooms = (ListView) hotel.findViewById(R.id.lv_menpiaoyuding);
            row(rooms, R.id.tv_product_name, "山景大床房").findViewById(R.id.tv_priceList).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomPriceDateDialog);
            RoomPriceDateDialog calendar = (RoomPriceDateDialog) ShadowDialog.getLatestDialog();
            assertTrue(calendar.isShowing());
            // The calendar's price request, logged under jhl, asks for the stay's month.
            assertTrue(lastLog("jhl", "date=").contains("date=" + month));
            assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(calendar.getWindow().getDecorView(), R.id.tv_date));
            // Prices are drawn only after the answer arrives, so the drawing is repeated until
            // 388.0 appears.
            waitUntil(() -> drawn(calendar).contains("388.0"));
            List<String> texts = drawn(calendar);
            // Each stay mark is drawn just before its day number: 住 before 10 and 离 before 12, and
            // 住 appears only once.
            assertEquals("10", texts.get(texts.indexOf("住") + 1));
            assertEquals("12", texts.get(texts.indexOf("离") + 1));
            assertEquals(1, Collections.frequency(texts, "住"));

            calendar.findViewById(R.id.iv_nextMon).performClick();
            String next = lastLog("jhl", "date=");
            // The next-month arrow requests next month's prices for the same room id.
            assertTrue(next, next.contains("date=" + month.plusMonths(1)) && next.contains("roomid=R2101"));
            calendar.findViewById(R.id.iv_preMon).performClick();
            assertTrue(lastLog("jhl", "date=").contains("date=" + month.minusMonths(1)));
            // Lets the pending work run out while the answer file still exists, before finally
            // deletes it.
            settle();
        } finally {
            answer.delete();
        }
    }
}
