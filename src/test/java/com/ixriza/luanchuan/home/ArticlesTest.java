/*
 * Drives the Home tab of MainActivity into each kind of article screen and checks what each one
 * shows. Every test starts from Screens.homeTab, which returns only once the Home lists hold their
 * rows. It then clicks a view or taps a shown text, takes the started screen with next, and
 * compares that screen's intent id, title bar and fields with the records the server returns.
 * Detail screens fill in their text later, so each test waits until content gives back the HTML
 * handed to the screen's WebView. Three tests run on a small screen so that the lists have to
 * scroll, and reaching the end of a list asks for page 2.
 */
package com.ixriza.luanchuan.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.BestPlayActivity;
import com.ixriza.luanchuan.activity.BestPlayDetails;
import com.ixriza.luanchuan.activity.HuoDongListActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.MomentActivity;
import com.ixriza.luanchuan.activity.homeactivity.HotDetailsActivity;
import com.ixriza.luanchuan.activity.homeactivity.PlaceFeatureActivity;
import com.ixriza.luanchuan.activity.homeactivity.RecommendDetailsActivity;
import com.ixriza.luanchuan.activity.homeactivity.StrategyActivity;
import com.ixriza.luanchuan.activity.homeactivity.ZiXunHotDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.HomeHotspotListActivity;
import com.ixriza.luanchuan.activity.regionservice.RaidersDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab's articles: hot news, strategies, spots and features, bureau activities, best play. */
public class ArticlesTest extends AppTest {

    @Test
    public void hotNewsListAndOneItem() {
        MainActivity main = Screens.homeTab();
        // The marquee view as a whole is clicked, not one of its lines, and this opens the full
        // hot-news list.
        Screens.home(main).findViewById(R.id.home_marquee_layout).performClick();
        HomeHotspotListActivity list = next(main, HomeHotspotListActivity.class);
        assertEquals("热点资讯", Screens.title(list));
        Screens.waitFor(list, "龙峪湾国家森林公园开通县城旅游专线");
        // The second title of the list is tapped. Only the intent id, 2002, ties the detail to
        // that row: the title and date checked below are a different record's text.
        Screens.tap(list, "鸡冠洞景区推出夜游溶洞体验活动");
        ZiXunHotDetailsActivity detail = next(list, ZiXunHotDetailsActivity.class);
        assertEquals("2002", detail.getIntent().getStringExtra("id"));
        // content stays null until the screen hands its WebView some HTML, so the text fields are
        // read only after that.
        waitUntil(() -> content(detail, R.id.id_content_text) != null);
        assertEquals("老君山景区春季开放时间调整，索道每日7:30开始运营", Screens.text(detail, R.id.id_title_text));
        assertEquals("2024-04-02", Screens.text(detail, R.id.id_time_text));
        assertEquals("栾川资讯平台发布", Screens.text(detail, R.id.id_name_official));
        assertTrue(content(detail, R.id.id_content_text).contains("中天门索道和峰林索道每日7:30开始运营"));
    }

    @Test
    public void strategyCardsAndRouteListOpenTheStrategy() {
        MainActivity main = Screens.homeTab();
        View home = Screens.home(main);
        // The second strategy card is tapped on the Home page itself, and its record id is 3002.
        Screens.tap(home, "鸡冠洞+重渡沟两日游");
        RaidersDetailsActivity card = next(main, RaidersDetailsActivity.class);
        assertEquals("3002", card.getIntent().getStringExtra("id"));
        waitUntil(() -> content(card, R.id.id_web_view) != null);
        assertEquals("攻略详情", Screens.title(card));
        assertEquals("老君山一日游攻略", Screens.text(card, R.id.huodong_title));
        assertEquals("2024-03-18", Screens.text(card, R.id.huodong_time));
        assertEquals("栾川旅游", Screens.text(card, R.id.huodong_name));
        assertTrue(content(card, R.id.id_web_view).contains("中天门索道"));

        ((RecyclerView) home.findViewById(R.id.home_gonglue_rc)).scrollToPosition(3);
        // The '查看更多>>' entry is the fourth item of the strategy row. Screens.find only walks views
        // that are attached, so the row is scrolled to position 3 first.
        Screens.tap(home, "查看更多>>");
        StrategyActivity routes = next(main, StrategyActivity.class);
        assertEquals("攻略路线", Screens.title(routes));
        // The route list must hold its rows before scrollToPosition(5) can bring the sixth row,
        // 栾川美食地图, on screen.
        Screens.waitFor(routes, "老君山一日游攻略");
        ((RecyclerView) routes.findViewById(R.id.strate_recyclerview)).scrollToPosition(5);
        Screens.tap(routes, "栾川美食地图");
        // A row of the route list opens the same strategy screen as a Home card does, here with
        // that record's id 3004.
        assertEquals("3004", next(routes, RaidersDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void spotsAndFeaturesOpenTheirArticles() {
        MainActivity main = Screens.homeTab();
        View home = Screens.home(main);
        // A spot name tapped on Home opens RecommendDetailsActivity. Its action bar shows the
        // tapped name, 鸡冠洞, while its article fields show the server's record, 老君山, so the two
        // need not match.
        Screens.tap(home, "鸡冠洞");
        RecommendDetailsActivity spot = next(main, RecommendDetailsActivity.class);
        assertEquals("5002", spot.getIntent().getStringExtra("id"));
        assertEquals("鸡冠洞", Screens.title(spot));
        waitUntil(() -> content(spot, R.id.id_content_text) != null);
        assertEquals("老君山", Screens.text(spot, R.id.id_title_text));
        assertEquals("2024-02-26", Screens.text(spot, R.id.txt_time));
        assertTrue(content(spot, R.id.id_content_text).contains("主峰海拔2200余米"));

        // The 'all' button is shown because the Home spot row holds a full page of three records.
        home.findViewById(R.id.jingqu_btn_all).performClick();
        MomentActivity spots = next(main, MomentActivity.class);
        assertEquals("推荐景区", Screens.title(spots));
        Screens.tap(spots, "龙峪湾国家森林公园");
        RecommendDetailsActivity third = next(spots, RecommendDetailsActivity.class);
        assertEquals("5003", third.getIntent().getStringExtra("id"));
        assertEquals("龙峪湾国家森林公园", Screens.title(third));

        // Features behave like spots. A Home tap opens RecommendDetailsActivity with the feature's
        // id, and feature_btn_all opens the full feature list.
        Screens.tap(home, "浆面条");
        assertEquals("6002", next(main, RecommendDetailsActivity.class).getIntent().getStringExtra("id"));
        home.findViewById(R.id.feature_btn_all).performClick();
        PlaceFeatureActivity features = next(main, PlaceFeatureActivity.class);
        assertEquals("本地特色", Screens.title(features));
        Screens.tap(features, "柿子醋");
        RecommendDetailsActivity feature = next(features, RecommendDetailsActivity.class);
        assertEquals("6003", feature.getIntent().getStringExtra("id"));
        assertEquals("柿子醋", Screens.title(feature));
    }

    /** 推荐景区 on a small screen: scrolling to the end adds the next page after the first one. */
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void spotsListLoadsTheNextPageAtItsEnd() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.jingqu_btn_all).performClick();
        // 老君山 is the first record of the spot list and must still head the list after page 2 is
        // added.
        nextPageFollowsTheFirst(next(main, MomentActivity.class), R.id.tui_recyclerview, "老君山");
    }

    /** 本地特色 on a small screen: scrolling to the end adds the next page after the first one. */
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void featuresListLoadsTheNextPageAtItsEnd() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.feature_btn_all).performClick();
        // 栾川豆腐 heads the feature list in the same way.
        nextPageFollowsTheFirst(next(main, PlaceFeatureActivity.class), R.id.feature_recyclerview, "栾川豆腐");
    }

    /** A list of three records a page, whose first record is the given one, grows by a page at its end and keeps the first page first. */
    private static void nextPageFollowsTheFirst(Activity list, int id, String firstRecord) {
        // The adapter counts a refresh header and a footer besides the records, so one page of
        // three gives 5 items and two pages give 8.
        XRecyclerView rows = (XRecyclerView) list.findViewById(id);
        // Before the first page arrives the count would be header and footer only, so the test
        // waits for the first record to show.
        Screens.waitFor(list, firstRecord);
        // refresh header, three records, footer
        assertEquals(5, rows.getAdapter().getItemCount());
        // scrolled to the end, where a user's scroll comes to rest (three short rows may all fit)
        scrollToEnd(rows);
        // the server answers every page alike: page 2 is added after page 1
        waitUntil(() -> rows.getAdapter().getItemCount() == 8);
        // Position 0 is the refresh header, so position 1 is the first record. Scrolling back to
        // the top and waiting for its holder lets the test read it.
        rows.scrollToPosition(0);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // If page 2 had been put in front of page 1, position 1 would hold a page-2 record rather
        // than firstRecord.
        assertTrue(Screens.find(rows.findViewHolderForAdapterPosition(1).itemView, firstRecord) != null);
    }

    @Test
    public void bureauActivitiesListAndOne() {
        MainActivity main = Screens.homeTab();
        // The linear_hot tile opens the list of popular activities.
        Screens.home(main).findViewById(R.id.linear_hot).performClick();
        HuoDongListActivity list = next(main, HuoDongListActivity.class);
        assertEquals("热门活动", Screens.title(list));
        Screens.waitFor(list, "第五届伏牛山赏花节开幕");
        // The second row is tapped. Its detail carries id 4002, but the title checked below is the
        // first row's text: only the id ties the detail to the row tapped.
        Screens.tap(list, "伊河源头生态马拉松报名开始");
        HotDetailsActivity detail = next(list, HotDetailsActivity.class);
        assertEquals("4002", detail.getIntent().getStringExtra("id"));
        waitUntil(() -> content(detail, R.id.id_web_view) != null);
        assertEquals("活动详情", Screens.title(detail));
        assertEquals("第五届伏牛山赏花节开幕", Screens.text(detail, R.id.id_title_text));
        assertEquals("2024-04-12", Screens.text(detail, R.id.id_time_text));
        assertTrue(content(detail, R.id.id_web_view).contains("杜鹃花陆续开放"));
    }

    /** On a small screen, where the example's two records don't fit and the list scrolls to its end. */
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void activitiesListLoadsTheNextPageAtItsEnd() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.linear_hot).performClick();
        HuoDongListActivity list = next(main, HuoDongListActivity.class);
        // This list is a plain RecyclerView, yet the count below still includes a header and a
        // footer around the two records.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.client_recyclerview);
        Screens.waitFor(list, "第五届伏牛山赏花节开幕");
        // refresh header, two records, footer
        assertEquals(4, rows.getAdapter().getItemCount());
        // Position 3 is the footer, the last of 4 items. Reaching it asks for page 2, and the
        // count then becomes 6: header, two records of page 1, two of page 2, and the footer.
        rows.smoothScrollToPosition(3);
        // the server answers every page alike: page 2 is added after page 1
        waitUntil(() -> rows.getAdapter().getItemCount() == 6);
    }

    @Test
    public void bestPlayListAndOne() {
        MainActivity main = Screens.homeTab();
        // The linear_best tile opens the travel-note list. Tapping its second note gives a detail
        // with id 7002.
        Screens.home(main).findViewById(R.id.linear_best).performClick();
        BestPlayActivity list = next(main, BestPlayActivity.class);
        assertEquals("精品游记", Screens.title(list));
        Screens.waitFor(list, "雨后老君山，云海中的金顶");
        Screens.tap(list, "带孩子去鸡冠洞看石笋");
        BestPlayDetails detail = next(list, BestPlayDetails.class);
        assertEquals("7002", detail.getIntent().getStringExtra("id"));
        waitUntil(() -> content(detail, R.id.id_content_text) != null);
        assertEquals("游记详情", Screens.title(detail));
        assertEquals("老君山", Screens.text(detail, R.id.id_title_text));
        assertEquals("栾川县文化广电和旅游局", Screens.text(detail, R.id.id_name_official));
        assertEquals("2024-02-26", Screens.text(detail, R.id.id_time_text));
    }

    /** The HTML the screen's WebView was given, or null. */
    private static String content(Activity activity, int webView) {
        // Robolectric's shadow records the last loadData call on the WebView. Its getLastLoadData
        // is null until the screen hands over any HTML, and the tests' waits rely on that.
        android.webkit.WebView view = (WebView) activity.findViewById(webView);
        return Shadows.shadowOf(view).getLastLoadData() == null ? null : Shadows.shadowOf(view).getLastLoadData().data;
    }
}
