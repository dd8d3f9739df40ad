/*
 * Ticks items in the cart, presses btn_jiesuan and follows the checkout screen that opens: a
 * scenic ticket leads to CartOtherPayActivity, which asks for a contact name and phone, and the
 * goods shop leads to CartPayActivity, which needs a delivery address. Each submit is judged by
 * the form the screen logged under SUBMIT, and refused input must log nothing. After the server
 * answers, paysOrder checks that the pay screen was started with the order id, amount and shop
 * name, and that the checkout screen finished. goodsCheckout is the shared path into
 * CartPayActivity.
 */
package com.ixriza.luanchuan.cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddressActivity;
import com.ixriza.luanchuan.activity.CartOtherPayActivity;
import com.ixriza.luanchuan.activity.CartPayActivity;
import com.ixriza.luanchuan.activity.ShoppingCartNewActivity;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.ixriza.luanchuan.cart.CartTest.loaded;
import static com.ixriza.luanchuan.cart.CartTest.openCart;
import static com.ixriza.luanchuan.cart.CartTest.product;
import static com.ixriza.luanchuan.cart.CartTest.shop;
import static com.ixriza.luanchuan.cart.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Checking the ticked cart items out, to SelectPayActivity. */
public class CheckoutTest extends CartHelp {

    /** What both checkout screens log of the form they post to BaseShopingCartInfo/SubmitOrder. */
    private static final String SUBMIT = "getOrderId---->>>";

    @Test
    public void otherItemsCheckOutWithAContactNameAndPhone() {
        logIn(USER);
        ShoppingCartNewActivity cart = openCart("Scenic", 4);
        // With nothing ticked, checkout only shows a toast and starts no screen.
        cart.findViewById(R.id.btn_jiesuan).performClick();
        assertEquals("请选择要结算的物品", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(cart).peekNextStartedActivity());

        product(cart, 0, 0).findViewById(R.id.is_check).performClick();
        cart.findViewById(R.id.btn_jiesuan).performClick();
        // Only the ticked shop is passed on, so the checkout list holds one shop and the total is
        // 90 × 2.
        CartOtherPayActivity other = next(cart, CartOtherPayActivity.class);
        assertEquals("¥180.00", shown(other, R.id.pay_money));
        ListView shops = (ListView) other.findViewById(R.id.cart_list);
        assertEquals(1, shops.getAdapter().getCount());
        assertEquals("青峦山景区管理处", text(shops.getAdapter().getView(0, null, shops), R.id.tv_dianpu_name));

        EditText name = (EditText) other.findViewById(R.id.et_name);
        EditText phone = (EditText) other.findViewById(R.id.et_phone);
        // Each row holds a name, a phone and the toast expected for it: an empty name, then an
        // empty phone, then a 7-digit phone that fails the format check.
        String[][] refused = {{"", "", "请填写姓名"}, {"李青山", "", "请填写联系人手机号码"}, {"李青山", "1380000", "请填写正确的手机号码"}};
        for (String[] entry : refused) {
            name.setText(entry[0]);
            phone.setText(entry[1]);
            other.findViewById(R.id.submit_order).performClick();
            assertEquals(entry[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(logged(SUBMIT).isEmpty());

        // The name from the last refused row stays in its field, so only the phone changes here.
        phone.setText("13800000000");
        other.findViewById(R.id.submit_order).performClick();
        String form = logged(SUBMIT).get(0);
        for (String field : new String[]{"Ids=CT0001", "CompanyIds=C101", "Trade=Scenic", "PayMoney=180.00", "name=李青山", "phone=13800000000"}) {
            assertTrue(form, form.contains(field));
        }
        // The regex accepts only an empty address value, meaning "address=" followed directly by a
        // comma or a closing brace.
        assertTrue(form, form.matches(".*address=[,}].*"));
        // The submit answer is asynchronous, so the test waits until the pay screen has been
        // started.
        waitUntil(() -> Shadows.shadowOf(other).peekNextStartedActivity() != null);
        // The pay screen gets the amount with one decimal place, while the form and the label use
        // two.
        paysOrder(other, "180.0", "青峦山景区管理处");
    }

    /** A checkout total of 1000 or more is posted as PayMoney without a grouping comma. */
    @Test
    public void aTotalOfAThousandOrMoreIsPostedWithoutAGroupingComma() {
        logIn(USER);
        ShoppingCartNewActivity cart = openCart("Scenic", 4);
        product(cart, 0, 0).findViewById(R.id.is_check).performClick();
        cart.findViewById(R.id.btn_jiesuan).performClick();
        // the extras the cart builds, with a larger total than the stand-in cart holds
        Intent checkout = Shadows.shadowOf(cart).getNextStartedActivity().putExtra("totalMoney", 1280.0);
        CartOtherPayActivity other = open(CartOtherPayActivity.class, checkout);
        ((EditText) other.findViewById(R.id.et_name)).setText("李青山");
        ((EditText) other.findViewById(R.id.et_phone)).setText("13800000000");
        other.findViewById(R.id.submit_order).performClick();
        String form = logged(SUBMIT).get(0);
        // A total of 1280.0 must be written as "1280.00", not grouped as "1,280.00".
        assertTrue(form, form.contains("PayMoney=1280.00"));
    }

    @Test
    public void goodsCheckOutToTheDefaultOrAChosenAddress() {
        logIn(USER);
        CartPayActivity pay = goodsCheckout();
        TextView address = (TextView) pay.findViewById(R.id.receive_address);
        // The default address loads asynchronously after the screen opens.
        waitUntil(() -> address.getText().length() > 0);
        assertEquals("收货人：李青山", shown(pay, R.id.receive_name));
        assertEquals("收货地址：青峦县 城关镇滨河路18号翠峰小区3号楼2单元501", address.getText().toString());
        assertEquals("¥118.00", shown(pay, R.id.pay_money));

        pay.findViewById(R.id.change_receive_address).performClick();
        // The for-result request is peeked, not removed, and kept so its result can be delivered
        // back by hand later.
        Intent choose = Shadows.shadowOf(pay).peekNextStartedActivityForResult().intent;
        AddressActivity addresses = next(pay, AddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Tapping the second address chooses it and finishes AddressActivity.
        list.getAdapter().getView(1, null, list).findViewById(R.id.add_item).performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the chooser's
        // result code and intent are handed back to the pay screen here.
        Shadows.shadowOf(pay).receiveResult(choose, Shadows.shadowOf(addresses).getResultCode(), Shadows.shadowOf(addresses).getResultIntent());
        assertEquals("收货地址：青峦县 石门镇景区路8号青峦山居度假酒店前台代收", address.getText().toString());

        pay.findViewById(R.id.submit_order).performClick();
        String form = logged(SUBMIT).get(0);
        // The form's address carries only the detail part of the chosen address; the on-screen
        // label puts the region in front of it.
        for (String field : new String[]{"Ids=CT0002,CT0003", "CompanyIds=C401", "Trade=TourismGoods", "PayMoney=118.00", "address=景区路8号青峦山居度假酒店前台代收"}) {
            assertTrue(form, form.contains(field));
        }
        waitUntil(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        paysOrder(pay, "118.0", "青峦山珍特产店");
    }

    @Test
    public void goodsWithoutAnAddressAreRefused() {
        // a user who has kept no address yet
        logIn("{\"Id\":\"8a2c4e6f-1b3d-4f5a-9c7e-0d2f4a6b8c10\",\"Account\":\"13900000001\"}");
        CartPayActivity pay = goodsCheckout();
        // Waiting for the address answer means the refusal comes from there being no address, not
        // from a load still in progress.
        waitUntil(() -> !logged("address onSuccess").isEmpty());
        pay.findViewById(R.id.submit_order).performClick();
        assertEquals("请添加收货人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(logged(SUBMIT).isEmpty());
    }

    /** Ticks the goods shop in the cart as the local product screen's cart icon opens it, and checks out. */
    private static CartPayActivity goodsCheckout() {
        // The goods cart shows one shop, and ticking it selects both of its items.
        ShoppingCartNewActivity cart = openCart("TourismGoods", 1);
        shop(cart, 0).findViewById(R.id.ll_check).performClick();
        cart.findViewById(R.id.btn_jiesuan).performClick();
        // The intent is peeked so that next can still open the screen from it.
        Intent checkout = Shadows.shadowOf(cart).peekNextStartedActivity();
        assertEquals("TourismGoods", checkout.getStringExtra("goodsType"));
        // 68 + 25 × 2 = 118.
        assertEquals(118.0, checkout.getDoubleExtra("totalMoney", 0), 0);
        return next(cart, CartPayActivity.class);
    }

    /** The checkout opened the pay screen with the order number the server gave, and closed. */
    private static void paysOrder(Activity checkout, String money, String body) {
        // This removes the started intent from the queue, so each checkout is checked once.
        Intent pay = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id must be the one from the server's submit answer.
        assertEquals("20261217103015826", pay.getStringExtra("OrderId"));
        assertEquals(money, pay.getStringExtra("money"));
        assertEquals(body, pay.getStringExtra("body"));
        assertTrue(checkout.isFinishing());
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
