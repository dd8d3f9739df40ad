package com.ixriza.luanchuan.cart;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Reading the reviews of an item, in the review tab (Frg_YongHuDianPing) and in the dish screen's own list. */
public class ReviewsTest extends CartHelp {

    @Test
    public void theReviewTabShowsScoreCountAndReviews() {
        // as ShowAllShoppingActivity opens a scenic spot
        ProductDetailActivity spot = open(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("id", "T1001").putExtra("mType", "jingqumenpiao"));
        waitUntil(() -> spot.findViewById(R.id.lv_commentList) != null);
        spot.findViewById(R.id.tv_yonghudianping).performClick();
        assertEquals(2, ((ViewPager) spot.findViewById(R.id.my_viewpager)).getCurrentItem());

        ListView reviews = (ListView) spot.findViewById(R.id.lv_commentList);
        View head = shown(reviews);
        assertEquals(View.VISIBLE, head.findViewById(R.id.ll_head).getVisibility());
    }

    @Test
    public void theDishScreenListsItsReviewsInline() {
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CanYinDetailActivity.class)
                .putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        ListView reviews = (ListView) dish.findViewById(R.id.lv_commentList);
        View head = shown(reviews);
        // the inline list keeps only the score and the count of its head
        assertEquals(View.GONE, head.findViewById(R.id.ll_head).getVisibility());
    }

    /** The list once loaded: its head with the total score and the number of reviews, then the reviews; answers the head. */
    private static View shown(ListView reviews) {
        waitUntil(() -> reviews.getAdapter() != null && reviews.getHeaderViewsCount() == 1);
        assertEquals(1 + 3, reviews.getAdapter().getCount());
        View head = reviews.getAdapter().getView(0, null, reviews);
        assertEquals("4.6", text(head, R.id.tv_comment_score));
        assertEquals("25", text(head, R.id.tv_comment_num));
        View first = reviews.getAdapter().getView(1, null, reviews);
        assertEquals("云游四方", text(first, R.id.comment_name));
        assertEquals("云海太震撼了，索道排队不到十分钟，步道干净，值得一去。", text(first, R.id.comment_conten));
        assertEquals("小满", text(reviews.getAdapter().getView(3, null, reviews), R.id.comment_name));
        return head;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
