/*
 * Checks paging of the reviews list. The first load shows two rows for page 1, scrolling to the
 * end loads page 2 into the same adapter, and a pull from the top reloads page 1 alone. Row counts
 * come from the adapter minus the header and footer it adds. The parameters of each request are
 * read from the log line MyCommentActivity writes.
 */
package com.ixriza.luanchuan.account;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.MyCommentActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** My reviews from the Mine tab, ten a page: the next page at the end of the same list, the first again on a pull. */
public class MyReviewsTest extends AppTest {

    @Test
    public void reviewsPageOnAtTheEndAndStartOverOnAPull() throws Exception {
        ProfileSteps.logIn();
        MainActivity main = ProfileSteps.mineTab();
        main.findViewById(R.id.mine_score_duihuan_rela).performClick();
        MyCommentActivity reviews = next(main, MyCommentActivity.class);
        XRecyclerView list = (XRecyclerView) reviews.findViewById(R.id.comment_list);
        waitUntil(() -> rows(list) == 2);
        View first = row(list, "农家豆腐宴");
        assertEquals("共1件商品", ((TextView) first.findViewById(R.id.product_total_number)).getText().toString());
        assertEquals("合计：¥128", ((TextView) first.findViewById(R.id.product_total_money)).getText().toString());
        assertTrue(lastQuery().contains("page=1") && lastQuery().contains("rows=10") && lastQuery().contains("userid=5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13"));

        // The adapter is kept so the page-2 load can be shown to append into it rather than
        // replace it.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        scrollToEnd(list);
        // Two more rows make four: page 2 is added after page 1, not swapped in.
        waitUntil(() -> rows(list) == 4);
        assertTrue(lastQuery(), lastQuery().contains("page=2"));
        assertSame(shown, list.getAdapter());

        // The pull is made from the top, so the list is scrolled back and the main looper idled to
        // lay it out before the gesture.
        list.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        pullDown(list);
        // Back to two rows: the refresh replaces the list with page 1 instead of adding to it.
        waitUntil(() -> rows(list) == 2);
        assertTrue(lastQuery(), lastQuery().contains("page=1"));
    }

    /** The parameters MyCommentActivity last logged for its request. */
    private static String lastQuery() {
        List<String> queries = ProfileSteps.logged("jhl", "pppp :");
        return queries.get(queries.size() - 1);
    }

    /** Rows in the list (its adapter adds the refresh header and the load-more footer). */
    private static int rows(XRecyclerView list) {
        // For example, an item count of 4 means two rows; with no adapter yet, the result is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** The shown row whose product name is this. */
    private static View row(XRecyclerView list, String product) {
        View[] found = new View[1];
        // Polled because rows bind after the load. Each pass scans all children and keeps the last
        // match, and the wait goes on while there is none.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.product_name);
                if (name != null && product.equals(name.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger pulling the list down by 400 pixels and letting go. */
    private static void pullDown(XRecyclerView list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves run from y 50 to 410 in steps of 40, each stamped y milliseconds after the
        // down at y 10; the up comes at 500 ms at the last point, 400 pixels below the start.
        for (int y = 50; y <= 410; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, 410, 0));
    }
}
