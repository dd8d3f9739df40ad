/*
 * Checks a scenic spot's detail screen in two ways: reached from the Shopping tab's first ticket
 * tile, and opened directly with ticket T1001. The first test goes through the spot's tabs
 * (tickets, introduction, reviews) and the photo and address screens they start; the second tries
 * the four ways to set the visit date. The introduction is read back from the WebView's last
 * loadData call. Date checks compare against day(n, "MM月dd日"), so they hold whatever day the test
 * runs.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddressShowActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.view.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A scenic spot with its tickets, introduction, reviews, photos, address and visit date. */
public class TicketsSpotTest extends ShopSteps {

    @Test
    public void spotFromShopTabShowsTicketsIntroductionReviewsPhotosAndAddress() {
        MainActivity main = open(MainActivity.class, new Intent());
        View shop = shoppingTab(main);
        // Waits until the tab's tickets are shown before tapping the first one.
        waitUntil(() -> text(shop, R.id.jingqu_name_1).length() > 0);
        shop.findViewById(R.id.icon_jingqu_1).performClick();
        ProductDetailActivity spot = next(main, ProductDetailActivity.class);
        // Waits until the spot's details are shown.
        waitUntil(() -> text(spot, R.id.detail_name).length() > 0);
        assertEquals("青峦山景区", text(spot, R.id.detail_name));
        assertEquals("青峦县石门镇青峦山景区游客中心", text(spot, R.id.detail_address));
        // The spot has two photos, so the photo screen below starts at 1/2.
        assertEquals("共2张", text(spot, R.id.detail_imgs_num));

        ListView tickets = (ListView) spot.findViewById(R.id.lv_menpiaoyuding);
        waitUntil(() -> tickets.getAdapter() != null);
        // The spot has three ticket kinds, among them the ¥45.0 student ticket that
        // TicketsBookingTest books.
        assertEquals(3, tickets.getAdapter().getCount());
        assertEquals("¥45.0", text(row(tickets, R.id.name, "青峦山景区学生票"), R.id.price));

        spot.findViewById(R.id.tv_jingqujieshao).performClick();
        WebView intro = (WebView) spot.findViewById(R.id.wv_web);
        // The introduction is HTML passed to loadData, so its text is checked in that data rather
        // than in a view.
        assertTrue(Shadows.shadowOf(intro).getLastLoadData().data.contains("青峦山景区位于青峦县城西南二十公里"));

        spot.findViewById(R.id.tv_yonghudianping).performClick();
        ListView reviews = (ListView) spot.findViewById(R.id.lv_commentList);
        waitUntil(() -> reviews.getAdapter() != null);
        // The list has one header row with the overall score and review count, followed by three
        // reviews.
        assertEquals(1 + 3, reviews.getAdapter().getCount());
        // The header is built straight from the adapter at position 0, whether or not it has been
        // laid out.
        View head = reviews.getAdapter().getView(0, null, reviews);
        assertEquals("4.6", text(head, R.id.tv_comment_score));
        assertEquals("25", text(head, R.id.tv_comment_num));

        spot.findViewById(R.id.detail_imgs).performClick();
        ImagePagerActivity photos = next(spot, ImagePagerActivity.class);
        assertEquals("1/2", text(photos, R.id.image_pager_indicator));

        // This layout shows the address; tapping it opens the map screen with the same address as
        // its target.
        spot.findViewById(R.id.mine_score_mine_rela).performClick();
        AddressShowActivity map = next(spot, AddressShowActivity.class);
        assertEquals("青峦县石门镇青峦山景区游客中心", text(map, R.id.txt_target));
    }

    @Test
    public void visitDateIsTomorrowUntilAnotherDayIsPickedAndNoDayBeforeToday() {
        ProductDetailActivity spot = open(ProductDetailActivity.class,
                new Intent().putExtra("id", "T1001").putExtra("mType", "jingqumenpiao"));
        waitUntil(() -> text(spot, R.id.detail_name).length() > 0);
        // With nothing picked, the visit date is tomorrow.
        assertEquals(day(1, "MM月dd日"), text(spot, R.id.tv_date));
        spot.findViewById(R.id.ll_today).performClick();
        assertEquals(day(0, "MM月dd日"), text(spot, R.id.tv_date));
        spot.findViewById(R.id.ll_houtian).performClick();
        assertEquals(day(2, "MM月dd日"), text(spot, R.id.tv_date));

        spot.findViewById(R.id.ll_qita).performClick();
        // Picking another day sets both the 其他 label and the date.
        pickDate(5);
        assertEquals(day(5, "MM月dd日"), text(spot, R.id.tv_qita));
        assertEquals(day(5, "MM月dd日"), text(spot, R.id.tv_date));

        spot.findViewById(R.id.ll_qita).performClick();
        // A day before today brings a toast, resets the label to 请选择 and clears the date, so no
        // date is kept.
        pickDate(-1);
        assertEquals("使用日期不能小于当天日期", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择", text(spot, R.id.tv_qita));
        assertEquals("", text(spot, R.id.tv_date));
    }
}
