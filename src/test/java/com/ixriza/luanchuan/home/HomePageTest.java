/*
 * Checks what MainActivity's Home page draws once its lists have loaded, where its banner leads,
 * and which screens and extras its four shop tiles start. The tests share Screens.homeTab, which
 * waits for the spot and feature rows, and they read views by id or by shown text through
 * Screens.find. The banner is reached through the first child of CustomBannerView, a ViewPager.
 * The tile test reads the started intents with Robolectric's getNextStartedActivity instead of
 * opening each screen.
 */
package com.ixriza.luanchuan.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CommonWebActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.banner.CustomBannerView;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The Home page, a banner's web page, and the Home tiles into the shop lists. */
public class HomePageTest extends AppTest {

    @Test
    public void homePageShowsBannerNewsStrategiesSpotsAndFeatures() {
        MainActivity main = Screens.homeTab();
        View home = Screens.home(main);
        assertEquals("老君山景区春季开放时间调整，索道每日7:30开始运营",
                ((TextView) home.findViewById(R.id.home_marquee_tv)).getText().toString());
        // three strategy cards, the fourth record drawn as "see more"
        for (String shown : new String[]{"老君山一日游攻略", "鸡冠洞+重渡沟两日游", "龙峪湾森林徒步路线"}) {
            assertNotNull(shown, Screens.find(home, shown));
        }
        ((RecyclerView) home.findViewById(R.id.home_gonglue_rc)).scrollToPosition(3);
        // After the scroll to position 3, the fourth strategy record shows as '查看更多>>', so its own
        // title, 栾川美食地图, shows nowhere on Home.
        waitUntil(() -> Screens.find(home, "查看更多>>") != null);
        assertNull(Screens.find(home, "栾川美食地图"));
        // Three spots and three features, one page of each, must all be on screen.
        for (String shown : new String[]{"老君山", "鸡冠洞", "龙峪湾国家森林公园", "栾川豆腐", "浆面条", "柿子醋"}) {
            assertNotNull(shown, Screens.find(home, shown));
        }
        // a full page of three: the "all" links show
        assertEquals(View.VISIBLE, home.findViewById(R.id.jingqu_btn_all).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.feature_btn_all).getVisibility());
        // homeTab does not wait for the banner, so the banner's adapter is awaited before its view
        // is counted.
        waitUntil(() -> banner(main).getAdapter() != null);
        // banner_go's second child must hold exactly two children.
        assertEquals(2, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_go)).getChildAt(1)).getChildCount());
    }

    @Test
    public void bannerOpensItsPage() {
        MainActivity main = Screens.homeTab();
        ViewPager pager = banner(main);
        // Until the adapter is set and has made its first pages, the pager has no page views to
        // click.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A ViewPager also keeps neighbouring pages as children. The page on screen is the one
            // whose left edge equals the current scroll offset, and only that page is clicked.
            if (page.getLeft() - pager.getScrollX() == 0) page.performClick();
        }
        CommonWebActivity web = AppTest.next(main, CommonWebActivity.class);
        assertEquals("云海老君山", Screens.title(web));
        assertEquals("http://www.tour-site.example/lyfw/banner/laojunshan.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.common_web_view)).getLastLoadedUrl());
    }

    @Test
    public void shopTilesOpenTheShopLists() {
        MainActivity main = Screens.homeTab();
        View home = Screens.home(main);
        // Robolectric's getNextStartedActivity removes each intent it returns from its queue, so
        // every click is checked against its own intent right after it.
        home.findViewById(R.id.jiudiankezhan).performClick();
        Intent tickets = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllShoppingActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals("景区门票", tickets.getStringExtra("title"));
        assertEquals("0", tickets.getStringExtra("type"));
        home.findViewById(R.id.anhuameishi).performClick();
        Intent food = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllRestaurantActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("餐饮美食", food.getStringExtra("title"));
        assertEquals("15", food.getStringExtra("type"));
        home.findViewById(R.id.dianzidaolan).performClick();
        Intent hotels = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllHotelActivity.class.getName(), hotels.getComponent().getClassName());
        assertEquals("酒店客栈", hotels.getStringExtra("title"));
        assertEquals("16", hotels.getStringExtra("type"));
        home.findViewById(R.id.bianminfuwu).performClick();
        Intent goods = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TourismCommodityActivity.class.getName(), goods.getComponent().getClassName());
        // This tile's intent carries no title here, only the type and where it came from.
        assertEquals("17", goods.getStringExtra("type"));
        assertEquals("ShoppingFragment", goods.getStringExtra("from"));
    }

    /**
     * The first child of CustomBannerView is the ViewPager that holds the banner pages.
     */
    private static ViewPager banner(MainActivity main) {
        return (ViewPager) ((CustomBannerView) main.findViewById(R.id.banner_go)).getChildAt(0);
    }
}
