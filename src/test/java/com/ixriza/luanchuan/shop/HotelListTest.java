/*
 * Checks the hotels list, opened from the main screen's hotel tile or directly with a type extra:
 * which kind each type starts with, the rows and their tap into a hotel, and how sorting, the kind
 * shortcut and paging change the request. Requests are read from the app's log lines, chiefly the
 * latest ttt line starting with BY_KIND, and the log is cleared where an older line could match.
 * Types 4, 5 and 6 each start on one kind, and 16 starts on all of them.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.view.View;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hotels list, all or by kind (hotels, farm inns, special guest houses), sorted by star or price. */
public class HotelListTest extends ShopSteps {

    /**
     * The start of the log line each by-kind request writes; its query shows the kind and the
     * page.
     */
    private static final String BY_KIND = "getHotelData ttt";

    @Test
    public void hotelTileOpensItsKindAndARowOpensTheHotel() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The hotel tile sits on the main screen's Shopping tab and opens the list already
        // narrowed to jiudianbinguan.
        shoppingTab(main).findViewById(R.id.jiudianbinguan).performClick();
        ShowAllHotelActivity list = next(main, ShowAllHotelActivity.class);
        assertEquals("酒店客栈", text(list, R.id.action_bar_title));
        assertEquals("酒店宾馆", text(list, R.id.name_4));
        assertTrue(lastLog("ttt", BY_KIND).contains("kind=jiudianbinguan"));
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.all_list);
        waitUntil(() -> rows(rows) == 3);
        View first = row(rows, R.id.product_name, "青峦山居度假酒店");
        assertEquals("¥388", text(first, R.id.product_money));
        assertEquals("已有126人评价", text(first, R.id.product_pingjia_count));
        first.findViewById(R.id.order_detial_layout).performClick();
        Intent hotel = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("H2001", hotel.getStringExtra("id"));
        // The hotel row passes on jiudiankezhan as the hotel's mType.
        assertEquals("jiudiankezhan", hotel.getStringExtra("mType"));
    }

    private static ShowAllHotelActivity list(String type) {
        // The title is the same for every type; only the type extra decides the starting kind.
        return open(ShowAllHotelActivity.class, new Intent().putExtra("title", "酒店客栈").putExtra("type", type));
    }

    @Test
    public void eachTypeStartsWithItsKindAndAllLoadsEveryHotel() {
        String[][] types = {{"5", "特色民宿", "kind=teseminse"}, {"6", "农家客栈", "kind=nongjiakezhan"}};
        for (String[] type : types) {
            ShowAllHotelActivity list = list(type[0]);
            assertEquals(type[1], text(list, R.id.name_4));
            assertTrue(lastLog("ttt", BY_KIND).contains(type[2]));
            settle();
        }
        ShowAllHotelActivity all = list("16");
        assertEquals("全部", text(all, R.id.name_4));
        XRecyclerView rows = (XRecyclerView) all.findViewById(R.id.all_list);
        waitUntil(() -> rows(rows) == 3);
        // The full list is loaded by a request logged under hhh, not by the by-kind request.
        assertTrue(lastLog("hhh", "getCanYinData onSuccess").contains("H2003"));
    }

    @Test
    public void aTilesKindIsKeptWhenSortedAndPaged() {
        String[][] tiles = {{"4", "kind=jiudianbinguan"}, {"5", "kind=teseminse"}, {"6", "kind=nongjiakezhan"}};
        for (String[] tile : tiles) {
            ShowAllHotelActivity list = list(tile[0]);
            XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.all_list);
            waitUntil(() -> rows(rows) == 3);
            // Clears the log so the line read next can only come from the sort.
            ShadowLog.clear();
            list.findViewById(R.id.ll_item2).performClick();
            pickFromPopup(0);
            assertTrue(lastLog("ttt", BY_KIND).contains(tile[1]));
            settle();
            ShadowLog.clear();
            // Scrolling to the end loads page 2, bringing the list to 6 rows, and the request
            // still carries the tile's kind.
            scrollToEnd(rows);
            waitUntil(() -> rows(rows) == 6);
            String page2 = lastLog("ttt", BY_KIND);
            assertTrue(page2, page2.contains("pageCurrent=2") && page2.contains(tile[1]));
        }
    }

    @Test
    public void kindShortcutAndSortsReloadTheFirstPageAndPagingKeepsTheKind() {
        ShowAllHotelActivity list = list("16");
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.all_list);
        waitUntil(() -> rows(rows) == 3);
        // The kind shortcut switches the all-kinds list to teseminse, and its second page keeps
        // that kind.
        list.findViewById(R.id.ll_mpjs).performClick();
        assertEquals("特色民宿", text(list, R.id.name_4));
        settle();
        scrollToEnd(rows);
        waitUntil(() -> rows(rows) == 6);
        String page2 = lastLog("ttt", BY_KIND);
        assertTrue(page2, page2.contains("pageCurrent=2") && page2.contains("kind=teseminse"));

        list.findViewById(R.id.ll_item2).performClick();
        pickFromPopup(1);
        waitUntil(() -> rows(rows) == 3);
        assertEquals("评分由低到高", text(list, R.id.tv_sort_star));
        // A new sort reloads from page 1, with a page size of 10.
        assertTrue(lastLog("ttt", BY_KIND).contains("pageCurrent=1&pageSize=10"));

        list.findViewById(R.id.ll_item3).performClick();
        pickFromPopup(0);
        assertEquals("价格由高到低", text(list, R.id.tv_sort_price));
        // Choosing a price sort resets the star sort's label to 智能排序.
        assertEquals("智能排序", text(list, R.id.tv_sort_star));
        settle();

        list.findViewById(R.id.ll_item1).performClick();
        pickFromPopup(2);
        // The third entry of the kind popup is nongjiakezhan, and choosing it requests that kind.
        assertEquals("农家客栈", text(list, R.id.name_4));
        assertTrue(lastLog("ttt", BY_KIND).contains("kind=nongjiakezhan"));
    }
}
