/*
 * Drives the Service tab's list pages under Robolectric and follows each list to its details
 * screen. Every test first calls serviceTab, which sets the inherited main and tab fields that the
 * rest of the test reads. A test then waits for rows or text the server fills in, taps through,
 * and checks titles, HTML bodies, photo-viewer extras and the confirm-then-dial flow. Screens the
 * test goes on to inspect are taken with next. Screens checked only by their intent are taken with
 * started, which removes that intent so a later check sees the next one.
 */
package com.ixriza.luanchuan.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AllDrivingActivity;
import com.ixriza.luanchuan.activity.AllTrafficActivity;
import com.ixriza.luanchuan.activity.GuideMapActivity;
import com.ixriza.luanchuan.activity.SWZLActivity;
import com.ixriza.luanchuan.activity.WebNavigationActivity;
import com.ixriza.luanchuan.activity.regionservice.DrivingDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.LostArticleDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.NotifyDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.SpotMapDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.TrafficDetailsActivity;
import com.ixriza.luanchuan.view.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Service tab's lists (panorama guides, camps, traffic guide, scenic maps, lost and found, notices) and their details. */
public class ServiceListsTest extends ServiceTabTest {

    /**
     * Returns the HTML that the screen passed to the WebView as data, so assertions check the
     * rendered content and not an address. A screen that loads a URL instead leaves nothing here
     * to read.
     */
    private static String html(WebView web) {
        return Shadows.shadowOf(web).getLastLoadData().data;
    }

    /** A panorama guide opens its web guide, whose address the server gives. */
    @Test
    public void panoramaGuideOpensItsWebPage() {
        // This must come first, because it sets main and tab, which the row lookup below reads.
        serviceTab(R.id.service_tab_daolan);
        // Position 0 only gets a view holder after the server's answer has filled the list and it
        // has been laid out, so row waits for it.
        View first = row((RecyclerView) tab.findViewById(R.id.bill_all_list), 0);
        assertEquals("老君山", text(first, R.id.itme_name_lost));
        tap(first.findViewById(R.id.id_real_layout));
        WebNavigationActivity guide = next(main, WebNavigationActivity.class);
        assertEquals("老君山", title(guide));
        WebView web = (WebView) guide.findViewById(R.id.web_iew);
        // The address arrives from the server after the screen opens, so reading it at once would
        // still find nothing loaded.
        waitUntil(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.travel-portal.example/lyfw/Electronic/laojunshan.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** A camp shows its details; its photo opens the viewer, its number asks before dialling, its address starts navigation. */
    @Test
    public void campDetailsPhotoCallAndNavigation() {
        serviceTab(R.id.service_tab_bianmin);
        tap(tab.findViewById(R.id.service_driving));
        AllDrivingActivity camps = next(main, AllDrivingActivity.class);
        assertEquals("自驾营地", title(camps));
        View first = row((RecyclerView) camps.findViewById(R.id.service_notice_rc), 0);
        assertEquals("伊河湾自驾车营地", text(first, R.id.itme_name_lost));
        tap(first.findViewById(R.id.id_real_layout));
        DrivingDetailsActivity camp = next(camps, DrivingDetailsActivity.class);
        assertEquals("伊河湾自驾车营地", filled(camp, R.id.id_title_text));
        // The text helper takes a parent View, so the screen's decor view stands in as the parent.
        assertEquals("地址：栾川县城关镇伊河湾", text(camp.getWindow().getDecorView(), R.id.tv_adderss));
        // The address row must be visible, because the navigation step below taps it.
        assertEquals(View.VISIBLE, camp.findViewById(R.id.rl_address).getVisibility());
        // The body is HTML, so only a phrase from it is checked, not the whole markup.
        assertTrue(html((WebView) camp.findViewById(R.id.id_content_text)).contains("房车营位40个"));

        // tapPhoto waits for the image to be drawn before tapping, because the photo comes from
        // the server.
        tapPhoto(camp);
        // started removes the viewer's intent, so the dial intent checked next is not confused
        // with it. The image_urls extra must be a one-element array.
        Intent photo = started(camp, ImagePagerActivity.class);
        assertArrayEquals(new String[]{"http://www.tour-service.example/lyfw/images/hotel1.png"},
                photo.getStringArrayExtra("image_urls"));
        // The call must pass through the confirm dialog, and the dial intent must carry tel:
        // followed by the number.
        callConfirmed(camp, R.id.id_tell_text, "0379-66000201");

        tap(camp.findViewById(R.id.rl_address));
        // Navigation starts after the tap returns, so the test polls with peek, which leaves the
        // intent in place for next to take.
        waitUntil(() -> Shadows.shadowOf(camp).peekNextStartedActivity() != null);
        next(camp, GuideMapActivity.class);
    }

    /** The traffic guide shows six tiles, the sixth opening the full list; a tile and a row open the entry's details. */
    @Test
    public void trafficTilesAndFullListOpenTheirDetails() {
        serviceTab(R.id.service_tab_bianmin);
        RecyclerView tiles = (RecyclerView) tab.findViewById(R.id.service_traffic_list);
        View first = row(tiles, 0);
        // The count is five entries plus the 更多>>> tile at position 5, as the next assertion
        // shows.
        assertEquals(6, tiles.getAdapter().getItemCount());
        assertEquals("栾川汽车客运站", text(first, R.id.itme_name_lost));
        assertEquals("更多>>>", text(row(tiles, 5), R.id.itme_name_lost));
        tap(first.findViewById(R.id.root_layout));
        // Here only the intent is checked, and the id extra names the first entry. The full list
        // is opened from the sixth tile instead.
        Intent entry = started(main, TrafficDetailsActivity.class);
        assertEquals("g001", entry.getStringExtra("id"));

        tap(row(tiles, 5).findViewById(R.id.root_layout));
        AllTrafficActivity all = next(main, AllTrafficActivity.class);
        assertEquals("交通指南", title(all));
        RecyclerView list = (RecyclerView) all.findViewById(R.id.traffic_recyclerview);
        View bus = row(list, 0);
        // The full list holds seven entries against the tab's five, which is why it needs its own
        // screen.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("发往洛阳、郑州及各乡镇的班车", text(bus, R.id.txt_narrate));
        tap(bus.findViewById(R.id.btn_layout));
        TrafficDetailsActivity details = next(all, TrafficDetailsActivity.class);
        // The details title is the category name, a dash, then the entry's name.
        assertEquals("交通指南-栾川汽车客运站", title(details));
        assertEquals("栾川县城关镇伊河路", filled(details, R.id.id_adderss_text));
        // The schedule exists only inside the HTML body, so a substring check is used.
        assertTrue(html((WebView) details.findViewById(R.id.id_content_text)).contains("洛阳方向6:00至18:00每小时一班"));
        tapPhoto(details);
        started(details, ImagePagerActivity.class);
        callConfirmed(details, R.id.id_tell_text, "0379-66000301");
    }

    /** A scenic map opens its details with call and navigation. */
    @Test
    public void scenicMapDetailsCallAndNavigation() {
        serviceTab(R.id.service_tab_bianmin);
        View first = row((RecyclerView) tab.findViewById(R.id.service_map_list), 0);
        assertEquals("老君山景区导览图", text(first, R.id.itme_name_lost));
        tap(first.findViewById(R.id.root_layout));
        SpotMapDetailsActivity map = next(main, SpotMapDetailsActivity.class);
        // As with traffic, the title joins the category and the item's name with a dash.
        assertEquals("景区地图-老君山景区导览图", title(map));
        assertEquals("老君山景区导览图", filled(map, R.id.id_title_text));
        assertEquals("地址：栾川县城东南老君山景区", text(map.getWindow().getDecorView(), R.id.tv_adderss));
        callConfirmed(map, R.id.id_tell_text, "0379-66000101");

        // Same flow as the camp: tap the address row, wait for the start, then expect the map
        // screen.
        tap(map.findViewById(R.id.rl_address));
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        next(map, GuideMapActivity.class);
    }

    /** The lost-and-found screen lists the items; an item on the tab opens its details. */
    @Test
    public void lostAndFoundListAndDetails() {
        serviceTab(R.id.service_tab_bianmin);
        tap(tab.findViewById(R.id.service_lost));
        SWZLActivity lost = next(main, SWZLActivity.class);
        assertEquals("失物招领", title(lost));
        ListView items = (ListView) lost.findViewById(R.id.lost_list);
        // The ListView gets its adapter only once the answer arrives, so reading it earlier would
        // find null.
        waitUntil(() -> items.getAdapter() != null);
        // The adapter builds the second item's view directly, with no layout pass needed.
        View item = items.getAdapter().getView(1, null, items);
        assertEquals("寻找儿童蓝色外套", text(item, R.id.swzl_title));
        assertEquals("5月4日在鸡冠洞出口处遗失", text(item, R.id.swzl_remark));

        // tab still points at main's Service fragment, so this list and the details below are
        // opened from main, not from the lost-and-found screen.
        View first = row((RecyclerView) tab.findViewById(R.id.service_lost_list), 0);
        assertEquals("拾到黑色双肩包一个", text(first, R.id.itme_name_lost));
        tap(first.findViewById(R.id.root_layout));
        LostArticleDetailsActivity details = next(main, LostArticleDetailsActivity.class);
        assertEquals("物品详情", title(details));
        assertEquals("拾到黑色双肩包一个", filled(details, R.id.id_title_text));
        assertEquals("2024-05-03", text(details.getWindow().getDecorView(), R.id.id_time_text));
        assertEquals("老君山游客服务中心", text(details.getWindow().getDecorView(), R.id.id_name_official));
    }

    /** The tab shows the local notices and the notice list, whose row opens the notice. */
    @Test
    public void noticesShowAndOpenTheirDetails() {
        serviceTab(R.id.service_tab_bianmin);
        // Position 1, the second local notice, is read to check the list shows more than its first
        // row.
        View local = row((RecyclerView) tab.findViewById(R.id.service_nearby_list), 1);
        assertEquals("雨天请勿在河道、沟谷停留", text(local, R.id.itme_name_notice));
        assertEquals("汛期山区旅游安全提示", text(local, R.id.id_name));
        View first = row((RecyclerView) tab.findViewById(R.id.service_notice_list), 0);
        assertEquals("五一假期景区预约入园的通知", text(first, R.id.itme_name_notice));
        assertEquals("栾川县文化广电和旅游局", text(first, R.id.id_name));
        // Tapping the row's root layout opens the details, and next takes that screen from main.
        tap(first.findViewById(R.id.root_layout));
        NotifyDetailsActivity notice = next(main, NotifyDetailsActivity.class);
        assertEquals("通知公告", title(notice));
        assertEquals("五一假期景区预约入园的通知", filled(notice, R.id.id_title_text));
        assertEquals("2024-04-25", text(notice.getWindow().getDecorView(), R.id.id_time_text));
        assertTrue(html((WebView) notice.findViewById(R.id.id_content_text)).contains("实行预约入园"));
    }
}
