/*
 * Opens the local introduction from its Home tile and checks where its six tiles and its three
 * lists lead. Tiles of types 1 to 3 open HistoryActivity with a whole list. Tiles of types 4 to 6
 * open HomeAnHuaDetaActivity with the first record of their list. Rows of the district,
 * famous-people and customs lists open HomeAnHuaDetaActivity with the record they show. Each step
 * taps a shown text or picture, takes the started screen through next, and checks its title bar,
 * its text fields and the HTML its WebView was given.
 */
package com.ixriza.luanchuan.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HistoryActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.homeactivity.HomeAnHuaDetaActivity;
import com.ixriza.luanchuan.activity.homeactivity.HomeIntroduceActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local introduction, its six tiles and its district, famous-people and customs lists. */
public class IntroduceTest extends AppTest {

    @Test
    public void tilesOpenTheirTexts() {
        HomeIntroduceActivity intro = introduction();
        // types 1-3: the whole list in HistoryActivity
        String[][] listShows = {{"本地介绍", "栾川概况", "旅游资源"}, {"历史沿革", "历史沿革", "古村落与老街"}, {"自然地理", "地理概况", "山川水系"}};
        for (int i = 0; i < listShows.length; i++) {
            Screens.tap(intro, listShows[i][0]);
            HistoryActivity history = next(intro, HistoryActivity.class);
            assertEquals(listShows[i][0], Screens.title(history));
            Screens.waitFor(history, listShows[i][1]);
            // The second item of HistoryActivity's list must carry the third title given in that
            // row of listShows.
            assertEquals(listShows[i][2], ((HomeFoodBean) ((ListView) history.findViewById(R.id.list_view)).getAdapter().getItem(1)).getTitle());
        }
        // types 4-6: the first record of their list
        String[] firsts = {"本地名人", "行政区划", "风土民情"};
        // Each row holds the detail's title bar, the first record's name, and a phrase from its
        // HTML. The 风土民情 tile opens a screen titled 人文风俗.
        String[][] firstShows = {{"本地名人", "栾川概况", "伏牛山腹地"}, {"行政区划", "城关镇", "伊河穿城而过"}, {"人文风俗", "伊河放河灯", "灯火顺流而下"}};
        for (int i = 0; i < firsts.length; i++) {
            Screens.tap(intro, firsts[i]);
            HomeAnHuaDetaActivity detail = next(intro, HomeAnHuaDetaActivity.class);
            assertEquals(firstShows[i][0], Screens.title(detail));
            // The record's HTML arrives after the screen opens, so the phrase is checked only once
            // content is no longer null.
            waitUntil(() -> content(detail) != null);
            assertEquals(firstShows[i][1], Screens.text(detail, R.id.id_name_text));
            assertTrue(content(detail).contains(firstShows[i][2]));
        }
    }

    @Test
    public void listsOpenTheRecordTheyShow() {
        HomeIntroduceActivity intro = introduction();
        // A district row on the introduction itself opens its detail, whose title joins the list
        // name and the record: 行政区划-庙子镇.
        Screens.tap(intro, "庙子镇");
        HomeAnHuaDetaActivity district = next(intro, HomeAnHuaDetaActivity.class);
        assertEquals("行政区划-庙子镇", Screens.title(district));
        assertEquals("庙子镇", Screens.text(district, R.id.id_name_text));
        assertEquals("伊河沿岸的山区集镇，以农家宾馆和乡村旅游著称。", Screens.text(district, R.id.id_content_text));
        assertTrue(content(district).contains("沿河分布着众多农家宾馆"));

        RecyclerView people = (RecyclerView) intro.findViewById(R.id.mingren_list);
        Screens.waitFor(intro, "老君山庙会");
        // Once 老君山庙会 shows, the list's second attached child is clicked on its picture rather than
        // on its text.
        people.getChildAt(1).findViewById(R.id.img_mingren).performClick();
        HomeAnHuaDetaActivity person = next(intro, HomeAnHuaDetaActivity.class);
        assertEquals("历史名人-老君山庙会", Screens.title(person));
        assertEquals("老君山庙会", Screens.text(person, R.id.id_name_text));

        ListView customs = (ListView) intro.findViewById(R.id.fengtuminqing_list);
        Screens.waitFor(intro, "山里人家的柴火灶");
        // The customs ListView is handled the same way: the picture in its second attached row is
        // clicked.
        customs.getChildAt(1).findViewById(R.id.ftmq_img).performClick();
        HomeAnHuaDetaActivity custom = next(intro, HomeAnHuaDetaActivity.class);
        assertEquals("风土民情详情", Screens.title(custom));
        assertEquals("山里人家的柴火灶", Screens.text(custom, R.id.id_name_text));
        assertTrue(content(custom).contains("锅边贴着玉米饼"));
    }

    /**
     * Every test enters through the anhuajianjie tile on Home and checks the title bar before
     * going on.
     */
    private static HomeIntroduceActivity introduction() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.anhuajianjie).performClick();
        HomeIntroduceActivity intro = next(main, HomeIntroduceActivity.class);
        assertEquals("本地简介", Screens.title(intro));
        return intro;
    }

    private static String content(Activity activity) {
        // Detail screens here show their HTML in id_web_view. The shadow's last loadData stays
        // null until that HTML is given.
        WebView view = (WebView) activity.findViewById(R.id.id_web_view);
        return Shadows.shadowOf(view).getLastLoadData() == null ? null : Shadows.shadowOf(view).getLastLoadData().data;
    }
}
