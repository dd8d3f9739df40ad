/*
 * Drives the local-goods screens under Robolectric: the goods list reached from the Shopping tab,
 * a product's info page, and buying a product through the order form to the pay screen. Each test
 * opens its screen with the extras the app's own callers pass, waits until a known view is filled
 * by the asynchronous load, then checks view texts, toasts and started intents. The buying tests
 * log in as USER first. The locale test changes the JVM default locale and puts it back in a
 * finally block, so tests that run after it keep the usual locale.
 */
package com.ixriza.luanchuan.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddressActivity;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.OrderFillActivity;
import com.ixriza.luanchuan.activity.TourCommodityActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Local goods, a product and buying it. */
public class GoodsTest extends AppTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass of it on that
     * screen; an id the screen lacks gives a NullPointerException rather than an assertion
     * failure.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A kind tile lists that kind, as does a kind shortcut; the kind menu's 全部 lists all; a sort asks again; a tap opens the buyable product. */
    @Test
    public void listFromTheShoppingTab() {
        ShoppingTab tab = new ShoppingTab();
        // The goods_2 tile opens the list already narrowed to one kind, whose name is shown at
        // name_4.
        TourismCommodityActivity list = tab.tap(R.id.goods_2, TourismCommodityActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xrv_list);
        // Index 1 is the second row, so the list must hold at least two rows when this runs.
        View row = ShoppingTab.row(rows, 1);
        assertEquals("手工竹编果篮", ((TextView) row.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(3, ShoppingTab.rows(rows));
        assertEquals("手工艺品", text(list, R.id.name_4));
        tap(list, R.id.ll_nongtechanpin);
        assertEquals("农特产品", text(list, R.id.name_4));
        ShopSteps.settle();

        list.findViewById(R.id.ll_all).performClick();
        // pick(0) chooses the first entry of the popup that ll_all opened, and the kind label then
        // reads 全部.
        ShoppingTab.pick(0);
        assertEquals("全部", text(list, R.id.name_4));
        // answered() follows each choice that sends a new request, before the next menu is opened.
        ShoppingTab.answered();
        tap(list, R.id.ll_price);
        ShoppingTab.pick(0);
        assertEquals("价格由高到低", text(list, R.id.tv_price));
        ShoppingTab.answered();

        // Tapping the image of the second row opens the product with that row's id and its
        // comma-separated image paths, in that order.
        ShoppingTab.row(rows, 1).findViewById(R.id.iv_item).performClick();
        LvYouProductActivity product = next(list, LvYouProductActivity.class);
        assertEquals("G4002", product.getIntent().getStringExtra("id"));
        assertEquals("images/goods2.png,images/goods1.png", product.getIntent().getStringExtra("img"));
    }

    /** The info page, opened as the home tab's goods item opens it, shows the images and the HTML description. */
    @Test
    public void infoPage() {
        TourCommodityActivity info = open(TourCommodityActivity.class, new Intent().putExtra("id", "G4001").putExtra("name", "青峦山核桃仁 500克"));
        // A filled id_phone_text is taken as the sign that the detail answer has arrived and been
        // bound.
        waitUntil(() -> ((TextView) info.findViewById(R.id.id_phone_text)).length() > 0);
        assertEquals("产自青峦山区农户，当季采收，产地直发。", text(info, R.id.id_ts_text));
        assertEquals("县内次日送达，县外快递3至5天，满99元包邮。", text(info, R.id.id_wuliu_text));
        // The image pager holds one item for each image of the product, here two.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        // getLastLoadData returns what the WebView was last given as data; html is also the
        // assertion message, so a failure prints the whole page.
        String html = Shadows.shadowOf((WebView) info.findViewById(R.id.id_content_text)).getLastLoadData().data;
        assertTrue(html, html.contains("人工去壳后低温烘烤"));
    }

    /** Buy now with a quantity and the default address, or one chosen in the address list; the order opens the pay screen. */
    @Test
    public void buyNow() {
        logIn(USER);
        LvYouProductActivity product = open(LvYouProductActivity.class, new Intent().putExtra("id", "G4001").putExtra("img", "images/goods1.png,images/goods2.png"));
        waitUntil(() -> ((TextView) product.findViewById(R.id.name)).length() > 0);
        assertEquals("¥68.0", text(product, R.id.price));
        product.findViewById(R.id.lijigoumai).performClick();
        OrderFillActivity order = next(product, OrderFillActivity.class);
        waitUntil(() -> ((TextView) order.findViewById(R.id.receive_address)).length() > 0);
        assertEquals("收货地址：滨河路18号翠峰小区3号楼2单元501", text(order, R.id.receive_address));

        // At quantity 1 the minus button is refused with a toast and the count stays 1; one plus
        // tap then makes 2, so 2 × 68.0 shows as ¥136.00.
        tap(order, R.id.curt_num);
        assertEquals("购买数量不能少于1件", ShadowToast.getTextOfLatestToast());
        tap(order, R.id.add_num);
        assertEquals("¥136.00", text(order, R.id.pay_money));

        order.findViewById(R.id.change_receive_address).performClick();
        AddressActivity addresses = next(order, AddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        waitUntil(() -> list.getAdapter() != null);
        // getView(1, …) builds the second address row, and tapping its add_item ends the address
        // list with a result.
        list.getAdapter().getView(1, null, list).findViewById(R.id.add_item).performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not hand results back on its own, so the order's result-request intent,
        // the address list's result code and its result intent are passed to receiveResult by
        // hand.
        Shadows.shadowOf(order).receiveResult(Shadows.shadowOf(order).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(addresses).getResultCode(), Shadows.shadowOf(addresses).getResultIntent());
        assertEquals("收货地址：景区路8号青峦山居度假酒店前台代收", text(order, R.id.receive_address));

        order.findViewById(R.id.submit_order).performClick();
        // Submitting is asynchronous; the order screen finishes only after the order is placed,
        // and only then is the pay screen's intent read.
        waitUntil(() -> order.isFinishing());
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        // The pay screen gets the total as plain digits with a dot and two decimals, with no
        // currency sign.
        assertEquals("136.00", pay.getIntent().getStringExtra("money"));
        assertEquals("青峦山核桃仁 500克", pay.getIntent().getStringExtra("body"));
    }

    /** Under a comma-decimal locale the buy-now order passes the plain total to the pay screen, not a hundredfold one. */
    @Test
    public void buyNowUnderACommaDecimalLocale() {
        // Under Locale.GERMANY the comma is the decimal separator, so a total formatted with the
        // default locale would read 136,00; the pay screen must still receive 136.00.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            logIn(USER);
            LvYouProductActivity product = open(LvYouProductActivity.class, new Intent().putExtra("id", "G4001").putExtra("img", "images/goods1.png"));
            waitUntil(() -> ((TextView) product.findViewById(R.id.name)).length() > 0);
            product.findViewById(R.id.lijigoumai).performClick();
            OrderFillActivity order = next(product, OrderFillActivity.class);
            waitUntil(() -> ((TextView) order.findViewById(R.id.receive_address)).length() > 0);
            tap(order, R.id.add_num);
            order.findViewById(R.id.submit_order).performClick();
            waitUntil(() -> order.isFinishing());
            assertEquals("136.00", next(order, SelectPayActivity.class).getIntent().getStringExtra("money"));
        } finally {
            // Restores the locale even when an assertion fails, so other tests in the same JVM do
            // not run under German formatting.
            Locale.setDefault(before);
        }
    }

    /** An order without a delivery address (the default not come yet) is refused. */
    @Test
    public void noAddressIsRefused() {
        logIn(USER);
        LvYouProductActivity product = open(LvYouProductActivity.class, new Intent().putExtra("id", "G4001").putExtra("img", "images/goods1.png"));
        waitUntil(() -> ((TextView) product.findViewById(R.id.name)).length() > 0);
        product.findViewById(R.id.lijigoumai).performClick();
        // Only create() is run and nothing is awaited, so the default address has not arrived when
        // submit is tapped.
        OrderFillActivity order = Robolectric.buildActivity(OrderFillActivity.class, Shadows.shadowOf(product).getNextStartedActivity()).create().get();
        order.findViewById(R.id.submit_order).performClick();
        assertEquals("请添加收货人信息", ShadowToast.getTextOfLatestToast());
        // The refused order starts no activity, so the pay screen is never opened.
        assertEquals(null, Shadows.shadowOf(order).getNextStartedActivity());
    }
}
