/*
 * Checks the guide flow: the guide list opened from the Shopping tab, with its star sort and a tap
 * that opens a guide, then a guide's service date and the booking form's people count, cost and
 * contact checks, ending at the pay screen. ShoppingTab supplies the taps, popup picks, date picks
 * and dates as offsets from today, and AppTest supplies login, opening screens and waiting.
 */
package com.ixriza.luanchuan.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ChooseGuideActivity;
import com.ixriza.luanchuan.activity.ConfirmGuideOrderActivity;
import com.ixriza.luanchuan.activity.GuideDetailsActivity;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Guides. */
public class GuideTest extends AppTest {

    /**
     * Same lookup as in the goods tests: the id must name a TextView on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The guides from the Shopping tab, sorted; a tap opens the guide. */
    @Test
    public void guidesSorted() {
        ShoppingTab tab = new ShoppingTab();
        ChooseGuideActivity list = tab.tap(R.id.yuyuedaoyou, ChooseGuideActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.choose_guide_list);
        assertEquals("山地徒步向导 赵山", ((TextView) ShoppingTab.row(rows, 1).findViewById(R.id.name)).getText().toString());
        assertEquals(2, ShoppingTab.rows(rows));
        TextView comments = (TextView) ShoppingTab.row(rows, 0).findViewById(R.id.tv_comment_num);
        // isShown is true only when the view and every one of its parents are visible, so a hidden
        // row or container also fails here.
        assertTrue("the first row's comment count is shown", comments.isShown());
        assertEquals("已有87人评价", comments.getText().toString());
        list.findViewById(R.id.ll_sort_star).performClick();
        // pick(1) chooses the second entry of the star-sort popup.
        ShoppingTab.pick(1);
        assertEquals("评分由低到高", text(list, R.id.tv_sort_star));
        ShoppingTab.answered();
        ShoppingTab.row(rows, 1).findViewById(R.id.rootView).performClick();
        assertEquals("S5002", next(list, GuideDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** A guide's service date (today, tomorrow, the day after or another day not before today), booked for 1 to 20 people at the guide's price each. */
    @Test
    public void guideBooked() {
        logIn(USER);
        GuideDetailsActivity guide = open(GuideDetailsActivity.class, new Intent().putExtra("id", "S5001"));
        waitUntil(() -> ((TextView) guide.findViewById(R.id.txt_name)).length() > 0);
        assertEquals("金牌导游 王晓云", text(guide, R.id.txt_name));
        // The date starts at tomorrow, formatted with the same MM月dd日 pattern the screen uses.
        assertEquals(ShoppingTab.day(1, "MM月dd日"), text(guide, R.id.tv_date));
        tap(guide, R.id.ll_houtian);
        assertEquals(ShoppingTab.day(2, "MM月dd日"), text(guide, R.id.tv_date));
        tap(guide, R.id.ll_qita);
        // A pick of yesterday is refused with a toast, and the date the guide already had (the day
        // after tomorrow) is kept.
        ShoppingTab.pickDay(-1);
        assertEquals("使用日期不能小于当天日期", ShadowToast.getTextOfLatestToast());
        assertEquals(ShoppingTab.day(2, "MM月dd日"), text(guide, R.id.tv_date));
        tap(guide, R.id.ll_qita);
        ShoppingTab.pickDay(10);
        assertEquals(ShoppingTab.day(10, "MM月dd日"), text(guide, R.id.tv_date));

        tap(guide, R.id.tv_booking);
        ConfirmGuideOrderActivity order = next(guide, ConfirmGuideOrderActivity.class);
        assertEquals(ShoppingTab.day(10, "MM月dd日"), text(order, R.id.tv_date));
        tap(order, R.id.curt_num);
        assertEquals("参与人数不能少于1人", ShadowToast.getTextOfLatestToast());
        // The count starts at 1, so 19 plus taps reach 20; the next tap is refused with a toast
        // and the count stays at 20.
        for (int i = 1; i < 20; i++) tap(order, R.id.add_num);
        assertEquals("20", text(order, R.id.num));
        tap(order, R.id.add_num);
        assertEquals("参与人数最多20人", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(order, R.id.num));
        // 20 people at 200 each shows as ¥4,000.00 with a grouping comma, while the pay screen
        // receives 4000.00 with no grouping.
        assertEquals("¥4,000.00", text(order, R.id.tv_cost));

        ((EditText) order.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) order.findViewById(R.id.et_phone)).setText("");
        // An empty phone is refused even though a name is filled in.
        tap(order, R.id.ll_pay);
        assertEquals("请填写联系人手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        tap(order, R.id.ll_pay);
        waitUntil(() -> order.isFinishing());
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        assertEquals("金牌导游 王晓云", pay.getIntent().getStringExtra("body"));
        assertEquals("4000.00", pay.getIntent().getStringExtra("money"));
    }
}
