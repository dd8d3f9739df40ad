/*
 * Checks the favourite heart on the detail screens and the favourites list opened from the Mine
 * tab. Logged out, the heart's button leads to LoginActivity. Logged in, each screen in the table
 * first shows the server's favourite state (shoucang_b). A first tap turns the heart to shoucang_a
 * without logging an add body, and a second tap posts an add, matched by the logged-in user's
 * VIPId, and shows shoucang_b again. The list test checks that each row opens the detail screen
 * for its type, with the record's id.
 */
package com.ixriza.luanchuan.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.CarRentalDetailsActivity;
import com.ixriza.luanchuan.activity.CollectionActivity;
import com.ixriza.luanchuan.activity.GuideDetailsActivity;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.activity.TourismActDetailsActivity;
import com.ixriza.luanchuan.activity.TourismLineDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The heart on the detail screens, and the list of favourites in CollectionActivity. */
public class FavouritesTest extends CartHelp {

    /** What the screens log of the body they post to BaseFavoritesInfoAPI/AddFavoriteInfoApp. */
    private static final String ADD = "\"VIPId\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\"";

    @Test
    public void eachDetailScreenShowsTheServersHeartAndTogglesIt() {
        // No login happens before this point, so the tap is expected to lead to the login screen.
        ProductDetailActivity loggedOut = open(ProductDetailActivity.class, detail(ProductDetailActivity.class, "T1001"));
        loggedOut.findViewById(R.id.ll_add_favorites).performClick();
        next(loggedOut, LoginActivity.class);

        logIn(USER);
        // screen, id, its favourites button, the CompanyType it adds with, the CommodityId (the loaded record's id)
        Object[][] screens = {
                {ProductDetailActivity.class, "T1001", R.id.ll_add_favorites, "Scenic", "T1001"},
                {HotelDetailActivity.class, "H2001", R.id.ll_add_favorites, "Hotel", "H2001"},
                {CanYinDetailActivity.class, "F3001", R.id.ll_add_favorites, "Food", "F3001"},
                {LvYouProductActivity.class, "G4001", R.id.ll_add_favorites, "TourismGoods", "G4001"},
                {TourismLineDetailsActivity.class, "L6001", R.id.ll_collection, "Travel", "L6001"},
                {TourismActDetailsActivity.class, "A7001", R.id.ll_collection, "FarmStay", "A7001"},
                {GuideDetailsActivity.class, "S5001", R.id.ll_collection, "Guide", "S5001"},
                {CarRentalDetailsActivity.class, "V5101", R.id.ll_add_favorites, "Guide", "S5001"},
        };
        // logged returns every add body of the test, oldest first, so this counter runs across the
        // rows and gives each row's index.
        int adds = 0;
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity detail = open(type, detail(type, (String) screen[1]));
            ImageView heart = (ImageView) detail.findViewById(R.id.iv_collection);
            View button = detail.findViewById((Integer) screen[2]);
            // the example data answers "1": a favourite, record FV8001
            waitUntil(() -> shows(heart, R.mipmap.shoucang_b));
            button.performClick();
            waitUntil(() -> shows(heart, R.mipmap.shoucang_a));
            // The first tap turns the heart off and must not log an add body, so the count still
            // equals adds.
            assertTrue(logged(ADD).size() == adds);

            button.performClick();
            // This reads the body at index adds and then moves the counter on for the next row.
            String body = logged(ADD).get(adds++);
            assertTrue(type.getSimpleName() + ": " + body, body.contains("\"CommodityId\":\"" + screen[4] + "\""));
            assertTrue(type.getSimpleName() + ": " + body, body.contains("\"CompanyType\":\"" + screen[3] + "\""));
            // The heart and the toast are waited for together, since both change only after the
            // add's answer.
            waitUntil(() -> shows(heart, R.mipmap.shoucang_b) && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps the next row from matching this row's toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void collectionFromMineListsThemAndATapReopensTheScreenOfItsType() {
        logIn(USER);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_fragment_bottom).performClick();
        main.findViewById(R.id.mine_recomment_heart_rela).performClick();
        CollectionActivity collection = next(main, CollectionActivity.class);

        ListView list = (ListView) collection.findViewById(R.id.collect_list);
        waitUntil(() -> list.getAdapter() != null);
        String[][] rows = {
                {"青峦山景区", "T1001", ProductDetailActivity.class.getName()},
                {"青峦山居度假酒店", "H2001", HotelDetailActivity.class.getName()},
                {"青峦山核桃仁 500克", "G4001", LvYouProductActivity.class.getName()},
                {"农家豆腐宴", "F3001", CanYinDetailActivity.class.getName()},
        };
        // The list must hold exactly the four rows of the table.
        assertEquals(rows.length, list.getAdapter().getCount());
        Intent goodsIntent = null;
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.product_name)).getText().toString());
            // performItemClick goes through the list's OnItemClickListener, with position and id
            // both set to i.
            list.performItemClick(row, i, i);
            // Taking the started intent from the queue leaves nothing behind for the next row.
            Intent opened = Shadows.shadowOf(collection).getNextStartedActivity();
            assertEquals(rows[i][2], opened.getComponent().getClassName());
            assertEquals(rows[i][1], opened.getStringExtra("id"));
            // Row 2 is the goods row, and its intent is kept to check the img extra and reopen the
            // screen.
            if (i == 2) goodsIntent = opened;
        }
        // goods also take their picture along
        assertEquals("images/goods1.png", goodsIntent.getStringExtra("img"));
        // Opening the goods screen from that same intent proves the extras are enough for it to
        // load its record.
        LvYouProductActivity goods = open(LvYouProductActivity.class, goodsIntent);
        TextView name = (TextView) goods.findViewById(R.id.name);
        waitUntil(() -> "青峦山核桃仁 500克".equals(name.getText().toString()));
    }

    /**
     * The same id and img extras are passed to every detail screen.
     */
    private static Intent detail(Class<? extends Activity> type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("img", "images/goods1.png");
    }

    private static boolean shows(ImageView heart, int drawable) {
        // A drawable is matched by the resource id it was created from, and no drawable means no
        // match.
        return heart.getDrawable() != null && Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == drawable;
    }
}
