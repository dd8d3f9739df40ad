/*
 * Drives the detail screens under Robolectric to check adding to the cart. Each add is judged by
 * the request body the screen logged, read back through the inherited logged helper, and by the
 * success toast shown after the asynchronous answer. The first test checks that a logged-out tap
 * leads to LoginActivity and posts nothing, and that the same screen posts once login succeeds.
 * The second test logs in first and walks a table of screens, keeping one running count of adds
 * across all rows, so the rows depend on their order. For each screen it also checks that the cart
 * icon opens ShoppingCartNewActivity with a type extra.
 */
package com.ixriza.luanchuan.cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.CarRentalDetailsActivity;
import com.ixriza.luanchuan.activity.GuideDetailsActivity;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.activity.ShoppingCartNewActivity;
import com.ixriza.luanchuan.activity.TourismActDetailsActivity;
import com.ixriza.luanchuan.activity.TourismLineDetailsActivity;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Adding to the cart from the detail screens, behind the login gate. */
public class AddToCartTest extends CartHelp {

    /** What each screen logs of the body it posts to BaseShopingCartInfo/AddShoppingCart. */
    private static final String ADD = "add2ShopCart tmpObj :";

    @Test
    public void loginGateThenTheDishGoesIntoTheCart() {
        // as FoodListAdapter opens a dish
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CanYinDetailActivity.class)
                .putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        // When logged out, this tap must lead to LoginActivity, and the assertion after it checks
        // that no add body was logged.
        dish.findViewById(R.id.tv_add2ShopCart).performClick();
        LoginActivity login = next(dish, LoginActivity.class);
        assertTrue(logged(ADD).isEmpty());

        ((EditText) login.findViewById(R.id.login_user)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes itself once the login is accepted, so waiting for isFinishing
        // ensures the account is stored before AccountUtils is asked.
        waitUntil(login::isFinishing);
        assertTrue(AccountUtils.isLogined(login));

        // The dish screen opened before login is reused, so this second tap must pick up the
        // stored login instead of going back to the login screen.
        dish.findViewById(R.id.tv_add2ShopCart).performClick();
        // Index 0 works because the logged-out tap logged nothing.
        String body = logged(ADD).get(0);
        // The check is a plain substring match, so the four fields must sit next to each other in
        // this order with no spacing between them.
        assertTrue(body, body.contains("\"UserId\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\",\"ProductId\":\"F3001\",\"CompanyId\":\"C301\",\"Trade\":\"Food\""));
        assertTrue(body, body.contains("\"ProductNum\":\"1\",\"ProductPrice\":128"));
        // The answer arrives asynchronously, so the toast is waited for rather than asserted at
        // once.
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each screen's own add, the Trade it sends, and its cart icon opening the cart on that type. */
    @Test
    public void eachDetailScreenAddsWithItsTrade() {
        logIn(USER);
        // A day offset of 1 gives tomorrow's date in the same yyyy-MM-dd form that the screens
        // send as BeginTime.
        String tomorrow = TimeUtil.getSomeDayDate(1, "yyyy-MM-dd");
        // screen, id, the view showing the loaded name, that name, add button (0: the first row of the booking tab), Trade sent, cart type, more of the body
        Object[][] screens = {
                {ProductDetailActivity.class, "T1001", R.id.detail_name, "青峦山景区", 0, "Scenic", "Scenic", "\"ProductId\":\"T1001\",\"CompanyId\":\"C101\""},
                {HotelDetailActivity.class, "H2001", R.id.detail_name, "青峦山居度假酒店", 0, "Hotel", "Hotel", "\"ProductPrice\":388,"},
                {LvYouProductActivity.class, "G4001", R.id.name, "青峦山核桃仁 500克", R.id.jiaru_shoppingcart, "TourismGoods", "TourismGoods", "\"ProductId\":\"G4001\""},
                {TourismLineDetailsActivity.class, "L6001", R.id.tv_intro, "青峦山—龙潭峡两日游", R.id.tv_add2ShopCart, "Travel", "Travel", "\"BeginTime\":\"" + tomorrow + "\""},
                {TourismActDetailsActivity.class, "A7001", R.id.tv_intro, "山村农事体验·秋收采摘节", R.id.tv_add2ShopCart, "FarmStay", "FarmStay", "\"ProductId\":\"A7001\""},
                {GuideDetailsActivity.class, "S5001", R.id.txt_name, "金牌导游 王晓云", R.id.tv_add2ShopCart, "Guide", "Guide", "\"BeginTime\":\"" + tomorrow + "\""},
                {CarRentalDetailsActivity.class, "V5101", R.id.detail_name, "金牌导游 王晓云", R.id.tv_add2ShopCart, "FarmStay", "Traffic", "\"ProductId\":\"S5001\""},
                {CarRentalDetailsActivity.class, "V5101", R.id.detail_name, "金牌导游 王晓云", 0, "Traffic", "Traffic", "\"ProductId\":\"V5101\""},
        };
        // logged returns every matching message of the test, oldest first, so the k-th row's body
        // sits at index k-1 and this counter must span the whole loop.
        int adds = 0;
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // Every screen gets the same img extra whether it reads it or not.
            Activity detail = open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", (String) screen[1]).putExtra("img", "images/goods1.png"));
            TextView name = (TextView) detail.findViewById((Integer) screen[2]);
            // Waiting for the loaded name ensures the record is in place before the add button is
            // tapped.
            waitUntil(() -> screen[3].equals(name.getText().toString()));
            int button = (Integer) screen[4];
            // A 0 in the button column selects the booking-list path: the add button of the first
            // row of lv_menpiaoyuding is tapped instead of a screen-level button.
            if (button == 0) {
                ListView rows = (ListView) detail.findViewById(R.id.lv_menpiaoyuding);
                waitUntil(() -> rows.getAdapter() != null);
                // getView with a null convertView builds a fresh row bound to position 0, and that
                // row's own listener does the posting.
                rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_add2ShopCart).performClick();
            } else {
                detail.findViewById(button).performClick();
            }
            // The value is copied to a final local so the lambda can use it; the first row waits
            // for one body, the eighth row for eight.
            final int expected = ++adds;
            waitUntil(() -> logged(ADD).size() == expected);
            String body = logged(ADD).get(adds - 1);
            assertTrue(type.getSimpleName() + ": " + body, body.contains("\"Trade\":\"" + screen[5] + "\""));
            assertTrue(type.getSimpleName() + ": " + body, body.contains((String) screen[7]));
            waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps the next row's wait from passing on this row's toast.
            ShadowToast.reset();

            assertNotNull(((ImageView) detail.findViewById(R.id.iv_shopCart)).getDrawable());
            tap(detail.findViewById(R.id.fl_shopCart));
            // getNextStartedActivity removes the intent from the queue, so each row only sees its
            // own cart launch.
            Intent cart = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(ShoppingCartNewActivity.class.getName(), cart.getComponent().getClassName());
            // The cart type comes from column 6, which is checked apart from the Trade in column
            // 5.
            assertEquals(screen[6], cart.getStringExtra("type"));
        }
        // the stay goes in for the default dates, today to tomorrow
        String stay = logged(ADD).get(1);
        // Index 1 is the hotel row, which uses the default stay: offset 0 is today and offset 1 is
        // tomorrow.
        assertTrue(stay, stay.contains("\"BeginTime\":\"" + TimeUtil.getSomeDayDate(0, "yyyy-MM-dd") + "\",\"EndTime\":\"" + tomorrow + "\""));
    }
}
