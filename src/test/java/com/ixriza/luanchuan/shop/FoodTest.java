/*
 * Restaurant and dish tests: a list opened from a ShoppingTab tile, a dish's details, the
 * phone-permission flow and ordering a dish. Server answers are awaited with waitUntil, or with
 * ShoppingTab.answered after a menu pick. Requests are checked by reading the log under tag jhl
 * and keeping the text after the last slash. Detail tests open CanYinDetailActivity directly with
 * an id and the canyinmeishi type.
 */
package com.ixriza.luanchuan.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.PaymentOrderActivity;
import com.ixriza.luanchuan.activity.RecommendedDishesActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.view.flowlayout.TagFlowLayout;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Restaurants and dishes, a dish, ordering a dish. */
public class FoodTest extends AppTest {

    /** A kind tile lists that kind; the kind menu's 全部 lists all; a sort asks again, sorted. */
    @Test
    public void listByKindAllAndSorted() {
        ShoppingTab tab = new ShoppingTab();
        ShowAllRestaurantActivity list = tab.tap(R.id.canyin_chuantong, ShowAllRestaurantActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.all_list);
        assertEquals("农家豆腐宴", ((TextView) ShoppingTab.row(rows, 0).findViewById(R.id.product_name)).getText().toString());
        // The traditional kind returns three dishes, the size of one page.
        assertEquals(3, ShoppingTab.rows(rows));
        // name_4 shows the chosen kind, here the tile's kind.
        assertEquals("传统餐饮", ((TextView) list.findViewById(R.id.name_4)).getText().toString());

        list.findViewById(R.id.ll_item1).performClick();
        // Option 0 of the kind menu is 全部.
        ShoppingTab.pick(0);
        assertEquals("全部", ((TextView) list.findViewById(R.id.name_4)).getText().toString());
        // A kind change sends a new request, so the test waits for its answer before sorting.
        ShoppingTab.answered();

        list.findViewById(R.id.ll_item3).performClick();
        // Option 1 of the sort menu is price from low to high. The row count stays 3 afterwards.
        ShoppingTab.pick(1);
        assertEquals("价格由低到高", ((TextView) list.findViewById(R.id.tv_sort_price)).getText().toString());
        ShoppingTab.answered();
        assertEquals(3, ShoppingTab.rows(rows));

        // After sorting, the third row is dish F3003.
        ShoppingTab.row(rows, 2).findViewById(R.id.order_detial_layout).performClick();
        CanYinDetailActivity dish = next(list, CanYinDetailActivity.class);
        assertEquals("F3003", dish.getIntent().getStringExtra("id"));
    }

    /** A kind tile's kind is kept when the list is sorted and paged (no unfiltered LoadListApprovedNoSearch). */
    @Test
    public void aTilesKindIsKeptWhenSortedAndPaged() {
        ShowAllRestaurantActivity list = new ShoppingTab().tap(R.id.canyin_chuantong, ShowAllRestaurantActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.all_list);
        // Waiting for row 2 makes sure the first page's request is already logged before the log
        // is cleared.
        ShoppingTab.row(rows, 2);
        // Clearing here leaves only the sort request and the paging request to count.
        ShadowLog.clear();
        list.findViewById(R.id.ll_item3).performClick();
        ShoppingTab.pick(1);
        ShoppingTab.answered();
        // Scrolling to the end asks for the next page, so 6 rows means two pages of three.
        scrollToEnd((XRecyclerView) rows);
        waitUntil(() -> ShoppingTab.rows(rows) == 6);
        List<String> asked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jhl")) {
            // replaceAll drops everything up to the last slash, leaving the API method name.
            if (item.msg.contains("BaseFoodNewInfoAPI")) asked.add(item.msg.replaceAll(".*/", ""));
        }
        // Both the sort and the next page must use the by-kind request, and exactly two requests
        // must be made.
        assertEquals(Arrays.asList("LoadListApprovedByKind", "LoadListApprovedByKind"), asked);
    }

    /** A dish with its restaurant's other dishes (a tap reloads), recommended tags (their dishes page on in the same grid), reviews, call and address. */
    @Test
    public void dishDetail() {
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new Intent().putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        final ListView others = (ListView) dish.findViewById(R.id.canyin_list);
        final TagFlowLayout tags = (TagFlowLayout) dish.findViewById(R.id.fl_flow);
        final ListView reviews = (ListView) dish.findViewById(R.id.lv_commentList);
        // The other dishes, the tags and the reviews arrive separately, so the test waits for all
        // three.
        waitUntil(() -> others.getAdapter() != null && tags.getChildCount() > 0 && reviews.getAdapter() != null);
        assertEquals("农家豆腐宴", ((TextView) dish.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("商家电话：0379-66233001", ((TextView) dish.findViewById(R.id.detail_remark)).getText().toString());
        assertEquals(3, others.getAdapter().getCount());
        assertEquals("玉米糁粥", ((TextView) tags.getChildAt(1)).getText().toString());
        // The adapter counts one view beyond the three reviews.
        assertEquals(3 + 1, reviews.getAdapter().getCount());

        TextView name = (TextView) dish.findViewById(R.id.detail_name);
        // Clearing the name lets the wait detect that tapping another dish reloads the screen.
        name.setText("");
        others.performItemClick(others.getAdapter().getView(1, null, others), 1, 1);
        waitUntil(() -> name.length() > 0);

        tags.getChildAt(1).performClick();
        RecommendedDishesActivity recommended = next(dish, RecommendedDishesActivity.class);
        // The tag carries the restaurant's company id to the recommended screen.
        assertEquals("C301", recommended.getIntent().getStringExtra("companyId"));
        XRecyclerView dishes = (XRecyclerView) recommended.findViewById(R.id.all_list);
        // The first page shows five dishes, and the end scroll brings it to eight.
        waitUntil(() -> dishes.getAdapter() != null && dishes.getAdapter().getItemCount() == 5);
        RecyclerView.Adapter<?> shown = dishes.getAdapter();
        scrollToEnd(dishes);
        waitUntil(() -> dishes.getAdapter().getItemCount() == 8);
        // The same adapter must stay on screen, so the grid grows rather than being replaced and
        // losing its scroll place.
        assertSame("the next page joins the grid shown, which keeps its place", shown, dishes.getAdapter());

        dish.findViewById(R.id.mine_score_mine_rela).performClick();
        // The address row starts a screen whose address extra is the restaurant's address.
        assertEquals("青峦县城关镇滨河路18号", Shadows.shadowOf(dish).getNextStartedActivity().getStringExtra("address"));
    }

    /** The call asks for CALL_PHONE after the confirm dialog; a refusal says so, a grant calls the restaurant. */
    @Test
    public void callAsksForThePermission() {
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new Intent().putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        // The remark holds the number, so the call is tried only once it is filled.
        waitUntil(() -> ((TextView) dish.findViewById(R.id.detail_remark)).length() > 0);
        String[] call = {Manifest.permission.CALL_PHONE};
        // The first round refuses and the second grants. Each round goes through the dialog and a
        // fresh request.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            dish.findViewById(R.id.rl_toCall).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
            // The permission request is made after the confirm tap returns, so pending main-looper
            // work runs first.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(dish).getLastRequestedPermission();
            assertEquals(2, asked.requestCode);
            assertArrayEquals(call, asked.requestedPermissions);
            // The result is handed to the screen directly, as the user's answer to request code 2.
            dish.onRequestPermissionsResult(2, call, new int[]{answer});
        }
        // The latest toast is still the refusal from the first round, so the grant adds no toast
        // of its own.
        assertEquals("您拒绝了拨打电话的权限", ShadowToast.getTextOfLatestToast());
        // Only the grant round starts a screen, and the call uses ACTION_CALL, not the dialer.
        Intent dialled = Shadows.shadowOf(dish).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dialled.getAction());
        assertEquals("tel:0379-66233001", dialled.getDataString());
    }

    /** Booking a dish checks quantity and phone (a typed phone survives a quantity change), creates the order and opens the pay screen with the total. */
    @Test
    public void orderADish() {
        // Booking requires a logged-in user.
        logIn(USER);
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new Intent().putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        waitUntil(() -> ((TextView) dish.findViewById(R.id.detail_name)).length() > 0);
        dish.findViewById(R.id.tv_booking).performClick();
        PaymentOrderActivity order = next(dish, PaymentOrderActivity.class);
        assertEquals("农家豆腐宴", ((TextView) order.findViewById(R.id.tv_head)).getText().toString());

        // Lowering the quantity from 1 is refused with a toast.
        tap(order, R.id.curt_num);
        assertEquals("购买数量不能少于1件", ShadowToast.getTextOfLatestToast());
        EditText phone = (EditText) order.findViewById(R.id.et_phone);
        phone.setText("");
        tap(order, R.id.ll_pay);
        assertEquals("请填写联系人手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits is not a valid mobile number, so this hits the format check rather than the
        // empty check.
        phone.setText("1380000");
        tap(order, R.id.ll_pay);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000001");
        // Raising the quantity must not reset the typed phone, which the next assertion checks.
        tap(order, R.id.add_num);
        assertEquals("2", ((TextView) order.findViewById(R.id.num)).getText().toString());
        assertEquals("13900000001", phone.getText().toString());
        tap(order, R.id.ll_pay);
        waitUntil(() -> order.isFinishing());
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        // The total is for quantity 2, passed to the pay screen as text with two decimals.
        assertEquals("256.00", pay.getIntent().getStringExtra("money"));
        assertEquals("农家豆腐宴", pay.getIntent().getStringExtra("body"));
    }
}
