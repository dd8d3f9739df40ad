/*
 * Opens MainActivity on the Shopping tab and follows the entry points it offers, checking each one
 * by the intent it starts rather than by the screen that opens.
 * Shadows.shadowOf(main).getNextStartedActivity() removes the intent it returns, so each click is
 * checked against its own start only. The test covers the two newest-ticket tiles, the first
 * banner page and thirteen list tiles, then checks that the rental tile is hidden.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ChooseGuideActivity;
import com.ixriza.luanchuan.activity.CommonWebActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.ixriza.luanchuan.activity.TourismActActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.activity.TourismXianLuActivity;
import com.ixriza.luanchuan.banner.CustomBannerView;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The Shopping tab's banner, its two newest scenic tickets, and the tiles that open the lists. */
public class TicketsHomeTest extends ShopSteps {

    @Test
    public void shopHomeShowsBannerAndNewestTicketsAndOpensEachList() {
        MainActivity main = open(MainActivity.class, new Intent());
        View shop = shoppingTab(main);
        // Waits until the tickets answer is shown, using the second ticket's name as the sign.
        waitUntil(() -> text(shop, R.id.jingqu_name_2).length() > 0);
        assertEquals("青峦山景区成人票", text(shop, R.id.jingqu_name_1));
        assertEquals("¥90.0", text(shop, R.id.jingqu_money_1));
        assertEquals("龙潭峡景区成人票", text(shop, R.id.jingqu_name_2));
        assertEquals("¥70.0", text(shop, R.id.jingqu_money_2));

        // The second ticket tile opens its own spot, T1002, as a scenic ticket.
        shop.findViewById(R.id.icon_jingqu_2).performClick();
        Intent ticket = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("T1002", ticket.getStringExtra("id"));
        assertEquals("jingqumenpiao", ticket.getStringExtra("mType"));

        // CustomBannerView holds its ViewPager as child 0. Its pages appear only later, hence the
        // wait before clicking page 0.
        ViewPager banner = (ViewPager) ((CustomBannerView) shop.findViewById(R.id.banner_sc)).getChildAt(0);
        waitUntil(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("景区门票网上预订", web.getStringExtra("title"));
        // The banner page passes both its title and its URL to CommonWebActivity.
        assertEquals("http://www.travel-portal.example/lyfw/banner/tickets.html", web.getStringExtra("url"));

        // Each row gives the clicked view id, the expected activity, the expected title extra
        // (null where the tile passes none) and the expected type extra. Tiles that share an
        // activity differ only by type, numbered 0 to 12.
        Object[][] tiles = {
                {R.id.jingqu_btn_all, ShowAllShoppingActivity.class, "景区门票", "0"},
                {R.id.canyin_bendi, ShowAllRestaurantActivity.class, "餐饮美食", "1"},
                {R.id.canyin_chuantong, ShowAllRestaurantActivity.class, "餐饮美食", "2"},
                {R.id.canyin_tese, ShowAllRestaurantActivity.class, "餐饮美食", "3"},
                {R.id.jiudianbinguan, ShowAllHotelActivity.class, "酒店客栈", "4"},
                {R.id.teseminsu, ShowAllHotelActivity.class, "酒店客栈", "5"},
                {R.id.nongjiakezhan, ShowAllHotelActivity.class, "酒店客栈", "6"},
                {R.id.goods_1, TourismCommodityActivity.class, null, "7"},
                {R.id.goods_2, TourismCommodityActivity.class, null, "8"},
                {R.id.goods_3, TourismCommodityActivity.class, null, "9"},
                {R.id.xianlu_1, TourismActActivity.class, null, "10"},
                {R.id.xianlu_2, TourismXianLuActivity.class, null, "11"},
                {R.id.yuyuedaoyou, ChooseGuideActivity.class, null, "12"},
        };
        for (Object[] tile : tiles) {
            shop.findViewById((Integer) tile[0]).performClick();
            Intent list = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), list.getComponent().getClassName());
            // With a null expected value, this also checks that no title was passed.
            assertEquals(tile[2], list.getStringExtra("title"));
            assertEquals(tile[3], list.getStringExtra("type"));
        }
        // The rental tile is not offered on this tab.
        assertEquals(View.GONE, shop.findViewById(R.id.jiaotongzulin).getVisibility());
    }
}
