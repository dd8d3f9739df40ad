/*
 * Checks room booking from a hotel's room list through OrderFillingActvity to the pay screen: the
 * login gate, pricing by nights and rooms, the one-to-five room limit, the stay-date checks and
 * the name, phone and arrival-time checks. Two tests start from HotelDetailTest.hotel() and tap a
 * room's booking button; the others build the order form directly through order(), with the extras
 * a room row passes. Besides view texts, toasts and started intents, the order request is checked
 * through the line the app logs for it.
 */
package com.ixriza.luanchuan.shop;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.OrderFillingActvity;
import com.ixriza.luanchuan.bean.HouseTypeBean;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a hotel room, from a room type of the hotel through the order form to the pay screen. */
public class HotelBookingTest extends ShopSteps {

    @Test
    public void bookingARoomPricesTheStayThenCreatesTheOrderAndOpensPay() {
        logIn(USER);
        HotelDetailActivity hotel = HotelDetailTest.hotel();
        ListView rooms = (ListView) hotel.findViewById(R.id.lv_menpiaoyuding);
        // row finds the room row whose tv_product_name reads the given name, so the test does not
        // depend on the rows' order.
        View room = row(rooms, R.id.tv_product_name, "山景大床房");
        // its picture field lists two pictures: the row shows the first
        waitUntil(() -> ((ImageView) room.findViewById(R.id.product_icon)).getDrawable() != null);
        room.findViewById(R.id.btn_booking).performClick();
        // The order form is started only after an asynchronous step, so the test waits for a
        // started intent before reading it.
        waitUntil(() -> Shadows.shadowOf(hotel).peekNextStartedActivity() != null);
        OrderFillingActvity order = next(hotel, OrderFillingActvity.class);
        // The stay dates come from the hotel page, today to tomorrow; one night of one room at 388
        // is ¥388.00, and a second room doubles it to ¥776.00.
        assertEquals(day(0, "yyyy-MM-dd"), text(order, R.id.tv_ruzhu));
        assertEquals(day(1, "yyyy-MM-dd"), text(order, R.id.tv_lidian));
        assertEquals("¥388.00", text(order, R.id.tv_cost2));
        tap(order, R.id.add_num);
        assertEquals("¥776.00", text(order, R.id.tv_cost2));
        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_daodian);
        TimePickerDialog arrival = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker to 14:30, and the positive button delivers that time to the
        // form.
        arrival.updateTime(14, 30);
        arrival.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("14:30", text(order, R.id.tv_daodianshijian));
        tap(order, R.id.ll_pay);
        waitUntil(order::isFinishing);
        // The order request is read from the latest jhl log line starting with "pppp :", whose
        // Remarks field carries the arrival time.
        assertTrue(lastLog("jhl", "pppp :").contains("Remarks=预到店时间：14:30"));

        SelectPayActivity pay = next(order, SelectPayActivity.class);
        assertEquals("山景大床房", pay.getIntent().getStringExtra("body"));
        assertEquals("776.00", pay.getIntent().getStringExtra("money"));
        // The order id comes from the answer to the order request and must not be empty.
        assertTrue(pay.getIntent().getStringExtra("OrderId").length() > 0);
    }

    @Test
    public void bookingNeedsLoginAndAPriceForEveryNight() {
        // Without a login, booking opens LoginActivity instead of the order form.
        HotelDetailActivity hotel = HotelDetailTest.hotel();
        ListView rooms = (ListView) hotel.findViewById(R.id.lv_menpiaoyuding);
        row(rooms, R.id.tv_product_name, "山景大床房").findViewById(R.id.btn_booking).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(hotel).getNextStartedActivity().getComponent().getClassName());

        logIn(USER);
        hotel.findViewById(R.id.lidian_date).performClick();
        // Moving check-out two days ahead makes a two-night stay; booking is then refused with the
        // toast, and no activity is started.
        pickDate(2);
        row(rooms, R.id.tv_product_name, "山景大床房").findViewById(R.id.btn_booking).performClick();
        waitUntil(() -> "暂无定价，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Shadows.shadowOf(hotel).getNextStartedActivity());
    }

    /** OrderFillingActvity as Frg_FangXingYuDing opens it for a one-night stay from today. */
    private static OrderFillingActvity order() {
        // The room is built from JSON through Gson, using the field names HouseTypeBean maps, with
        // a sale price of 388.
        HouseTypeBean room = new Gson().fromJson("{\"Id\":\"R2101\",\"RoomName\":\"山景大床房\",\"RoomSalePrice\":\"388\","
                + "\"ImgUrlList\":\"images/hotel1.png\",\"Service\":\"含双早 可住2人 25平米\"}", HouseTypeBean.class);
        // Both pairs of date extras (checkHotel/leaveHotel and startdate/enddate) carry the same
        // one-night stay from today.
        return open(OrderFillingActvity.class, new Intent().putExtra("houseTypeBean", room).putExtra("companyId", "C201")
                .putExtra("companyName", "青峦山居度假酒店").putExtra("checkHotel", day(0, "yyyy-MM-dd"))
                .putExtra("startdate", day(0, "yyyy-MM-dd")).putExtra("enddate", day(1, "yyyy-MM-dd"))
                .putExtra("leaveHotel", day(1, "yyyy-MM-dd")).putExtra("money", "388.0"));
    }

    @Test
    public void roomsStayFromOneToFiveAndStayDatesAreCheckedAndRepriced() {
        OrderFillingActvity order = order();
        tap(order, R.id.curt_num);
        assertEquals("房间数量不能少于1", ShadowToast.getTextOfLatestToast());
        // From 1, four taps reach 5 rooms and the fifth is refused; 5 × 388 shows as ¥1,940.00.
        for (int i = 0; i < 5; i++) tap(order, R.id.add_num);
        assertEquals("房间数最多5间", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(order, R.id.num));
        assertEquals("¥1,940.00", text(order, R.id.tv_cost2));

        // Each row holds the date view to tap, the day offset from today to pick, and the toast
        // expected for refusing that pick.
        Object[][] picks = {
                {R.id.tv_ruzhu, -1, "入住日期不能小于当天日期"},
                {R.id.tv_ruzhu, 1, "入住日期不能大于离店日期"},
                {R.id.tv_lidian, 0, "离店日期不能小于入住日期"},
        };
        for (Object[] pick : picks) {
            tap(order, (Integer) pick[0]);
            pickDate((Integer) pick[1]);
            assertEquals(pick[2], ShadowToast.getTextOfLatestToast());
        }
        tap(order, R.id.tv_lidian);
        pickDate(2);
        // The new check-out is awaited before the cost is read, because the cost is read only
        // after the date view has changed.
        waitUntil(() -> day(2, "yyyy-MM-dd").equals(text(order, R.id.tv_lidian)));
        assertEquals("¥1,940.00", text(order, R.id.tv_cost2));
    }

    @Test
    public void orderNeedsLoginNamePhoneAndArrivalTime() {
        OrderFillingActvity order = order();
        tap(order, R.id.ll_pay);
        // Without a login, paying opens LoginActivity; getNextStartedActivity also removes that
        // intent, so the check after the loop sees only what the loop started.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        logIn(USER);
        // Each step gives the name, the phone and the expected toast; the checks come in that
        // order, and a 7-digit phone is refused as malformed.
        String[][] steps = {{"", "", "请填写姓名"}, {"李青山", "", "请填写联系人手机号码"},
                {"李青山", "1380000", "请填写正确的手机号码"}, {"李青山", "13800000000", "请选择预到店时间"}};
        for (String[] step : steps) {
            ((EditText) order.findViewById(R.id.et_name)).setText(step[0]);
            ((EditText) order.findViewById(R.id.et_phone)).setText(step[1]);
            tap(order, R.id.ll_pay);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, Shadows.shadowOf(order).getNextStartedActivity());
    }
}
