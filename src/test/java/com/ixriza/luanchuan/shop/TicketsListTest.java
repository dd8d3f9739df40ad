/*
 * Checks the scenic tickets list by the rows it shows and by the request parameters the screen
 * logs under the tag ttt. Each load brings three rows, so a second page raises the count to six,
 * and lastLog finds the newest request line for a given method. The second test changes the kind
 * and then each sort. It checks that any change reloads from page 1, that paging and later sorts
 * keep the kind, and that choosing all kinds switches back to the other request.
 */
package com.ixriza.luanchuan.shop;

import android.content.Intent;
import android.view.View;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The scenic tickets list, all or by kind, sorted by score or price, page by page. */
public class TicketsListTest extends ShopSteps {

    /**
     * ALL and BY_KIND are the log prefixes of the two requests, one without a kind and one with
     * it.
     */
    private static final String ALL = "ShowAllShoppingActivity getData";
    private static final String BY_KIND = "ShowAllShoppingActivity getMenpiaoData";

    @Test
    public void ticketsListFromShopTabOpensASpotAndPagesOn() {
        MainActivity main = open(MainActivity.class, new Intent());
        shoppingTab(main).findViewById(R.id.jingqu_btn_all).performClick();
        ShowAllShoppingActivity list = next(main, ShowAllShoppingActivity.class);
        assertEquals("景区门票", text(list, R.id.action_bar_title));
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.all_list);
        // The first page holds three rows.
        waitUntil(() -> rows(rows) == 3);
        View first = row(rows, R.id.product_name, "青峦山景区成人票");
        assertEquals("4.8分", text(first, R.id.product_pingfen));
        assertEquals("¥90.0", text(first, R.id.product_money));
        // The row's inner layout, not the row itself, takes the click.
        first.findViewById(R.id.order_detial_layout).performClick();
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1001", detail.getStringExtra("id"));
        assertEquals("jingqumenpiao", detail.getStringExtra("mType"));

        // Reaching the end triggers load-more, and page 2 appends three rows, for six in all.
        scrollToEnd(rows);
        waitUntil(() -> rows(rows) == 6);
        assertTrue(lastLog("ttt", ALL).contains("pageCurrent=2"));
    }

    @Test
    public void kindAndSortReloadTheFirstPageAndPagingKeepsThem() {
        ShowAllShoppingActivity list = open(ShowAllShoppingActivity.class,
                new Intent().putExtra("title", "景区门票").putExtra("type", "0"));
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.all_list);
        waitUntil(() -> rows(rows) == 3);

        // The ticket-plus-hotel kind is labelled in name_4 and sent as kind=mpjd.
        list.findViewById(R.id.ll_mpjd).performClick();
        assertEquals("门票+酒店", text(list, R.id.name_4));
        assertTrue(lastLog("ttt", BY_KIND).contains("kind=mpjd"));
        // The kind change shows a loading dialog; paging starts only after that dialog closes.
        settle();
        scrollToEnd(rows);
        waitUntil(() -> rows(rows) == 6);
        String page2 = lastLog("ttt", BY_KIND);
        assertTrue(page2, page2.contains("pageCurrent=2") && page2.contains("kind=mpjd"));

        list.findViewById(R.id.ll_item3).performClick();
        pickFromPopup(1);
        // A new sort reloads page 1, so the six rows drop back to three.
        waitUntil(() -> rows(rows) == 3);
        assertEquals("价格由低到高", text(list, R.id.tv_sort_price));
        String byPrice = lastLog("ttt", BY_KIND);
        assertTrue(byPrice, byPrice.contains("orderBy=SalePrice") && byPrice.contains("sort=ASC")
                && byPrice.contains("kind=mpjd") && byPrice.contains("pageCurrent=1"));

        list.findViewById(R.id.ll_item2).performClick();
        pickFromPopup(0);
        assertEquals("评分由高到低", text(list, R.id.tv_sort_star));
        assertEquals("价格", text(list, R.id.tv_sort_price));
        String byScore = lastLog("ttt", BY_KIND);
        assertTrue(byScore, byScore.contains("orderBy=Score") && byScore.contains("sort=DESC"));
        settle();

        list.findViewById(R.id.ll_item1).performClick();
        pickFromPopup(0);
        assertEquals("全部", text(list, R.id.name_4));
        String all = lastLog("ttt", ALL);
        assertTrue(all, all.contains("orderBy=Score") && all.contains("pageCurrent=1"));
        assertFalse(all.contains("kind="));
    }
}
