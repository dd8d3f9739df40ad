/*
 * Drives one scenic-ticket booking from start to end, then checks the rules of the order screen on
 * their own. The first test starts at the spot's detail screen. Its first booking tap is sent to
 * LoginActivity; after logging in, the test taps again and follows the order into
 * SelectPayActivity, checking the extras that screen receives. The other two tests open
 * ConfirmOrderActivity directly through order(), using the same extras the ticket screen passes,
 * so quantity limits and form checks can be tried without the spot screen.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ConfirmOrderActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.bean.SellMenPiaoBean;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking scenic tickets, from a ticket of the spot through the order to the pay screen. */
public class TicketsBookingTest extends ShopSteps {

    @Test
    public void bookingATicketLogsInFirstThenCreatesTheOrderAndOpensPay() {
        // The id and mType are the ones the tickets list sends for its first row, the adult ticket
        // of the same spot.
        ProductDetailActivity spot = open(ProductDetailActivity.class,
                new Intent().putExtra("id", "T1001").putExtra("mType", "jingqumenpiao"));
        ListView tickets = (ListView) spot.findViewById(R.id.lv_menpiaoyuding);
        waitUntil(() -> tickets.getAdapter() != null);
        // Day after tomorrow, so the order below must show day(2) rather than the default of
        // tomorrow.
        spot.findViewById(R.id.ll_houtian).performClick();
        // No user is logged in yet, so this tap is expected to start LoginActivity instead of the
        // order.
        row(tickets, R.id.name, "青峦山景区学生票").findViewById(R.id.btn_yuding).performClick();

        LoginActivity login = next(spot, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_user)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // Login closes its own screen; only after that is the spot screen in front again for the
        // second tap.
        waitUntil(login::isFinishing);
        assertTrue(AccountUtils.isLogined(login));

        // The row is looked up again instead of reusing a view kept from before the login round
        // trip.
        row(tickets, R.id.name, "青峦山景区学生票").findViewById(R.id.btn_yuding).performClick();
        ConfirmOrderActivity order = next(spot, ConfirmOrderActivity.class);
        assertEquals("青峦山景区学生票", text(order, R.id.tv_ticketName));
        assertEquals(day(2, "MM月dd日"), text(order, R.id.tv_date));
        assertEquals("1", text(order, R.id.num));
        tap(order, R.id.add_num);
        tap(order, R.id.add_num);
        assertEquals("3", text(order, R.id.num));
        // Three student tickets at ¥45 each: 3 × 45 = 135, shown with two decimals once the
        // quantity has changed.
        assertEquals("¥135.00", text(order, R.id.tv_cost));
        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_pay);
        // Paying creates the order and closes this screen; the pay screen is checked only after
        // that.
        waitUntil(order::isFinishing);

        SelectPayActivity pay = next(order, SelectPayActivity.class);
        assertEquals("青峦山景区学生票", pay.getIntent().getStringExtra("body"));
        // The pay screen gets the total without the ¥ sign.
        assertEquals("135.00", pay.getIntent().getStringExtra("money"));
        // Only that some order id was passed is checked, not its value.
        assertTrue(pay.getIntent().getStringExtra("OrderId").length() > 0);
    }

    /** ConfirmOrderActivity as Frg_MenPiaoYuDing opens it. */
    private static ConfirmOrderActivity order() {
        // The ticket as JSON with SalePrice 45, so one ticket costs ¥45.0 and twenty cost ¥900.00.
        SellMenPiaoBean ticket = new Gson().fromJson(
                "{\"Id\":\"T1011\",\"TicketName\":\"青峦山景区学生票\",\"SalePrice\":45,\"ImgUrlList\":\"images/spot1.png\"}", SellMenPiaoBean.class);
        // The visit date extra, named useDte, is tomorrow in the screen's MM月dd日 form.
        return open(ConfirmOrderActivity.class, new Intent().putExtra("companyId", "C101").putExtra("companyName", "青峦山景区管理处")
                .putExtra(ConfirmOrderActivity.MEN_PIAO_BEAN, ticket).putExtra("useDte", day(1, "MM月dd日")));
    }

    @Test
    public void quantityStaysFromOneToTwenty() {
        ConfirmOrderActivity order = order();
        // At quantity 1 the minus button only shows a toast, and the cost keeps its first,
        // one-decimal form ¥45.0.
        tap(order, R.id.curt_num);
        assertEquals("购买数量不能少于1张", ShadowToast.getTextOfLatestToast());
        assertEquals("¥45.0", text(order, R.id.tv_cost));
        // Starting from 1, nineteen taps reach 20, and the twentieth tap is refused with a toast.
        for (int i = 0; i < 20; i++) tap(order, R.id.add_num);
        assertEquals("购买数量最多20张", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(order, R.id.num));
        assertEquals("¥900.00", text(order, R.id.tv_cost));
        // The upper limit blocks only adding: minus still works at 20.
        tap(order, R.id.curt_num);
        assertEquals("19", text(order, R.id.num));
    }

    @Test
    public void orderNeedsLoginNamePhoneAndAVisitDateNotBeforeToday() {
        ConfirmOrderActivity order = order();
        // Without a login, pay starts LoginActivity before any form check runs.
        tap(order, R.id.ll_pay);
        // getNextStartedActivity removes the intent it returns, so the null check further down
        // sees only starts that come after this one.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        logIn(USER);
        // Each step gives a name, a phone and the expected toast. The name is checked before the
        // phone, and a seven-digit phone is refused as not a phone number.
        String[][] steps = {{"", "", "请填写姓名"}, {"李青山", "", "请填写联系人手机号码"}, {"李青山", "1380000", "请填写正确的手机号码"}};
        for (String[] step : steps) {
            ((EditText) order.findViewById(R.id.et_name)).setText(step[0]);
            ((EditText) order.findViewById(R.id.et_phone)).setText(step[1]);
            tap(order, R.id.ll_pay);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_qita);
        // A day before today is refused and clears the chosen date.
        pickDate(-1);
        assertEquals("使用日期不能小于当天日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(order, R.id.tv_date));
        tap(order, R.id.ll_pay);
        assertEquals("请选择使用日期", ShadowToast.getTextOfLatestToast());
        // The empty date stopped the order: nothing has been started since the login intent was
        // taken off the queue.
        assertEquals(null, Shadows.shadowOf(order).getNextStartedActivity());

        tap(order, R.id.ll_qita);
        pickDate(3);
        assertEquals(day(3, "MM月dd日"), text(order, R.id.tv_date));
        // ll_today replaces a picked day with today.
        tap(order, R.id.ll_today);
        assertEquals(day(0, "MM月dd日"), text(order, R.id.tv_date));
    }
}
