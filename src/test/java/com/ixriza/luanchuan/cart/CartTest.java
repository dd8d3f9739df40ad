/*
 * Checks ShoppingCartNewActivity against the server's example data for a logged-in user: the type
 * tabs with their count badges, the shop and item rows, the running total as items and shops are
 * ticked, and deleting behind a confirm dialog. openCart and loaded wait until the expected number
 * of shops is shown. tab binds a fresh holder from the type adapter. shop scrolls the recycler
 * until the holder exists. product builds an item row from that shop's inner ListView adapter.
 * Because product and tab build new rows on each call, a state change is read by calling them
 * again after the click. CheckoutTest reuses these helpers.
 */
package com.ixriza.luanchuan.cart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ShoppingCartNewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart by type, ticking items and the total, and removing items. */
public class CartTest extends CartHelp {

    @Test
    public void cartFromMineShowsTheTypesWithCountsAndTotalsWhatIsTicked() {
        logIn(USER);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_fragment_bottom).performClick();
        main.findViewById(R.id.mine_shopping_cart_rela).performClick();
        // The cart entry on the Mine tab must start the cart, which opens on four shops.
        ShoppingCartNewActivity cart = next(main, ShoppingCartNewActivity.class);
        loaded(cart, 4);
        // The badge counts come from a separate request, so the tabs are read only after its
        // success has been logged.
        waitUntil(() -> !logged("getGoodsTypeNumInfo onSuccess").isEmpty()); // the counts come in their own answer

        // name, count badge (null: hidden), selected: the Mine tab opens the scenic tickets
        Object[][] tabs = {{"景区门票", "1", true}, {"餐饮美食", "1", false}, {"酒店客栈", "1", false}, {"旅游线路", null, false},
                {"预约服务", null, false}, {"旅游活动", null, false}, {"旅游商品", "2", false}};
        // Seven tabs are checked: a null badge means tv_num is not VISIBLE, and the third column
        // says whether the tv_line underline marks the tab as selected.
        for (int i = 0; i < tabs.length; i++) {
            View tab = tab(cart, i);
            assertEquals(tabs[i][0], text(tab, R.id.tv_name));
            TextView num = (TextView) tab.findViewById(R.id.tv_num);
            // Mapping a hidden badge to null lets one assertEquals cover both the hidden and the
            // shown case.
            assertEquals(tabs[i][1], num.getVisibility() == View.VISIBLE ? num.getText().toString() : null);
            assertEquals(tabs[i][2], tab.findViewById(R.id.tv_line).getVisibility() == View.VISIBLE);
        }

        assertEquals("青峦山景区管理处", text(shop(cart, 0), R.id.tv_dianpu_name));
        View tickets = product(cart, 0, 0);
        assertEquals("青峦山景区成人票", text(tickets, R.id.product_name));
        // 90 × 2 = 180; the rows show one decimal place, while the footer total uses two.
        assertEquals("¥90.0x2", text(tickets, R.id.product_total_number));
        assertEquals("¥180.0", text(tickets, R.id.product_total_money));
        assertEquals(View.GONE, tickets.findViewById(R.id.ll_hotel_date_info).getVisibility());
        View room = product(cart, 2, 0);
        // Only hotel rows show the stay dates, and shop 2's first row is a room.
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_hotel_date_info).getVisibility());
        assertEquals("入住：2026-12-20", text(room, R.id.tv_inDate));
        assertEquals("离店：2026-12-21", text(room, R.id.tv_leaveDate));

        TextView total = (TextView) cart.findViewById(R.id.shopping_tv_totalmoney);
        assertEquals("¥0.00", total.getText().toString());
        // one of the shop's two goods: 68 x 1; then both, which ticks the shop: + 25 x 2
        product(cart, 1, 0).findViewById(R.id.is_check).performClick();
        // Only the first of the shop's two goods is ticked: 68 × 1 = 68.
        assertEquals("¥68.00", total.getText().toString());
        assertFalse(shopTicked(cart, 1));
        product(cart, 1, 1).findViewById(R.id.is_check).performClick();
        // 68 + 25 × 2 = 118; ticking the shop's last unticked item also ticks the shop.
        assertEquals("¥118.00", total.getText().toString());
        assertTrue(shopTicked(cart, 1));
        // ticking a shop ticks its items: + 90 x 2
        shop(cart, 0).findViewById(R.id.ll_check).performClick();
        // 118 + 90 × 2 = 298.
        assertEquals("¥298.00", total.getText().toString());
        assertTrue(((CheckBox) product(cart, 0, 0).findViewById(R.id.is_check)).isChecked());
        // all, then none
        CheckBox all = (CheckBox) cart.findViewById(R.id.checkBox);
        // Select-all toggles: the first tap ticks every shop and the total becomes 814, and the
        // second tap clears everything back to 0.00.
        tap(cart, R.id.btn_select_all);
        assertTrue(all.isChecked());
        assertEquals("¥814.00", total.getText().toString());
        tap(cart, R.id.btn_select_all);
        assertFalse(all.isChecked());
        assertEquals("¥0.00", total.getText().toString());

        // another type asks for that type's list
        tab(cart, 1).findViewById(R.id.rl_goodsType).performClick();
        // The last getShopCartList log belongs to this tab tap, so it must ask for Type=Food.
        List<String> asked = logged("getShopCartList:");
        assertTrue(asked.get(asked.size() - 1), asked.get(asked.size() - 1).contains("Type=Food"));
        // The underline moves to the tapped tab and leaves the first one.
        assertTrue(tab(cart, 1).findViewById(R.id.tv_line).getVisibility() == View.VISIBLE);
        assertFalse(tab(cart, 0).findViewById(R.id.tv_line).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherTypeStartsFromANoughtTotal() {
        logIn(USER);
        ShoppingCartNewActivity cart = openCart("Scenic", 4);
        TextView total = (TextView) cart.findViewById(R.id.shopping_tv_totalmoney);
        // The first scenic row is 90 × 2, so ticking it gives 180.
        product(cart, 0, 0).findViewById(R.id.is_check).performClick();
        assertEquals("¥180.00", total.getText().toString());

        tab(cart, 1).findViewById(R.id.rl_goodsType).performClick();
        // The food type shows one shop; once it has loaded, the ticked scenic item no longer
        // counts toward the total.
        loaded(cart, 1);
        assertEquals("¥0.00", total.getText().toString());
        cart.findViewById(R.id.btn_jiesuan).performClick();
        assertEquals("请选择要结算的物品", ShadowToast.getTextOfLatestToast());
        // Nothing is ticked, so checkout only shows the toast and starts no screen.
        assertNull(Shadows.shadowOf(cart).peekNextStartedActivity());
        product(cart, 0, 0).findViewById(R.id.is_check).performClick();
        // The single food item adds 128.
        assertEquals("¥128.00", total.getText().toString());
    }

    @Test
    public void removesOneRowOrTheTickedOnesAfterTheConfirm() {
        logIn(USER);
        // as MineFragment opens the cart
        ShoppingCartNewActivity cart = openCart("Scenic", 4);
        // The scenic badge reads 1 before the delete, and it is checked again once the row is
        // gone.
        waitUntil(() -> "1".equals(text(tab(cart, 0), R.id.tv_num)));
        View remove = cart.findViewById(R.id.tv_right);

        // With nothing ticked, the remove action only shows a toast; the assertion after it allows
        // an earlier dialog, but not the tips dialog.
        remove.performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.tips_content) == null);

        // one row: the ticket
        product(cart, 0, 0).findViewById(R.id.tv_del).performClick();
        // A delete from the row asks about exactly one item.
        confirm("确认删除选中的1个物品吗？", R.id.guadan_sure);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delete logs the ids it sends; the ticket's cart id is the first one.
        assertEquals("ids-->>CT0001", logged("ids-->>").get(0));
        // After the delete, three shops remain and the goods shop moves to the top, while the
        // scenic badge is hidden.
        loaded(cart, 3);
        assertEquals("青峦山珍特产店", text(shop(cart, 0), R.id.tv_dianpu_name));
        assertEquals(View.GONE, tab(cart, 0).findViewById(R.id.tv_num).getVisibility());

        // the ticked ones: both goods; first the confirm is cancelled
        shop(cart, 0).findViewById(R.id.ll_check).performClick();
        // The shop was ticked just above, so both of its goods are selected for removal.
        remove.performClick();
        confirm("确认删除选中的2个物品吗？", R.id.guadan_cancel);
        // Cancelling sends nothing, so the count of ids logs stays at 1.
        assertEquals(1, logged("ids-->>").size());
        remove.performClick();
        confirm("确认删除选中的2个物品吗？", R.id.guadan_sure);
        // The ticked ids are joined with commas, in row order.
        assertEquals("ids-->>CT0002,CT0003", logged("ids-->>").get(1));
        loaded(cart, 2);
        assertEquals("青峦山居度假酒店", text(shop(cart, 0), R.id.tv_dianpu_name));
    }

    /** Opens the cart on a type as its callers do, once its shops are shown. */
    static ShoppingCartNewActivity openCart(String type, int shops) {
        ShoppingCartNewActivity cart = open(ShoppingCartNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCartNewActivity.class).putExtra("type", type));
        loaded(cart, shops);
        return cart;
    }

    /** Waits for the cart list to show this many shops. */
    static void loaded(ShoppingCartNewActivity cart, int shops) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.shopping_cart_list);
        // Waiting for the first holder as well as the count means the list has been laid out, so
        // shop(cart, 0) can find a row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == shops && list.findViewHolderForAdapterPosition(0) != null);
    }

    /** The tab at this place, as the type adapter shows it. */
    static View tab(ShoppingCartNewActivity cart, int i) {
        RecyclerView tabs = (RecyclerView) cart.findViewById(R.id.rv_goodsType);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = tabs.getAdapter();
        // The throwaway FrameLayout parent and view type 0 give a detached row; binding it to
        // position i shows the tab's current state and attaches the adapter's click listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(cart), 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The shop row on screen, scrolled to. */
    static View shop(ShoppingCartNewActivity cart, int i) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.shopping_cart_list);
        // Scrolling makes the RecyclerView lay out position i, because off-screen positions have
        // no holder to return.
        list.scrollToPosition(i);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** An item row of a shop, as its list makes it. */
    static View product(ShoppingCartNewActivity cart, int shop, int i) {
        ListView items = (ListView) shop(cart, shop).findViewById(R.id.lv_innner);
        // Each call builds a new row from the current data, so checkbox state must be read from a
        // later call rather than from a row kept from before the click.
        return items.getAdapter().getView(i, null, items);
    }

    private static boolean shopTicked(ShoppingCartNewActivity cart, int i) {
        return ((CheckBox) shop(cart, i).findViewById(R.id.is_check)).isChecked();
    }

    /**
     * The confirm dialog must be showing with this exact question, and the tapped button, sure or
     * cancel, must close it.
     */
    private static void confirm(String question, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, text(dialog.findViewById(R.id.tips_content)));
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
