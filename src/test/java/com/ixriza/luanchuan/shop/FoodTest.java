package com.ixriza.luanchuan.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.RecommendedDishesActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C8-C10: restaurants and dishes, a dish, ordering a dish. */
public class FoodTest extends AppTest {

    /** C8: a kind tile lists that kind; the kind menu's 全部 lists all; a sort asks again, sorted. */
    @Test
    public void listByKindAllAndSorted() {
        ShoppingTab tab = new ShoppingTab();
        ShowAllRestaurantActivity list = tab.tap(R.id.canyin_chuantong, ShowAllRestaurantActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.all_list);
        assertEquals("农家豆腐宴", ((TextView) ShoppingTab.row(rows, 0).findViewById(R.id.product_name)).getText().toString());
        assertEquals(3, ShoppingTab.rows(rows));
        assertEquals("传统餐饮", ((TextView) list.findViewById(R.id.name_4)).getText().toString());

        list.findViewById(R.id.ll_item1).performClick();
        ShoppingTab.pick(0);
        assertEquals("全部", ((TextView) list.findViewById(R.id.name_4)).getText().toString());
        ShoppingTab.answered();

        list.findViewById(R.id.ll_item3).performClick();
        ShoppingTab.pick(1);
        assertEquals("价格由低到高", ((TextView) list.findViewById(R.id.tv_sort_price)).getText().toString());
        ShoppingTab.answered();
        assertEquals(3, ShoppingTab.rows(rows));

        ShoppingTab.row(rows, 2).findViewById(R.id.order_detial_layout).performClick();
        CanYinDetailActivity dish = next(list, CanYinDetailActivity.class);
        assertEquals("F3003", dish.getIntent().getStringExtra("id"));
    }

    /** C9: a dish with its restaurant's other dishes (a tap reloads), recommended tags, reviews, call and address. */
    @Test
    public void dishDetail() {
        CanYinDetailActivity dish = open(CanYinDetailActivity.class, new android.content.Intent().putExtra("id", "F3001").putExtra("mType", "canyinmeishi"));
        final ListView others = (ListView) dish.findViewById(R.id.canyin_list);
        final TagFlowLayout tags = (TagFlowLayout) dish.findViewById(R.id.fl_flow);
        final ListView reviews = (ListView) dish.findViewById(R.id.lv_commentList);
        waitUntil(() -> others.getAdapter() != null && tags.getChildCount() > 0 && reviews.getAdapter() != null);
        assertEquals("农家豆腐宴", ((TextView) dish.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("商家电话：0379-66233001", ((TextView) dish.findViewById(R.id.detail_remark)).getText().toString());
        assertEquals(3, others.getAdapter().getCount());
        assertEquals("玉米糁粥", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(3 + 1, reviews.getAdapter().getCount());

        TextView name = (TextView) dish.findViewById(R.id.detail_name);
        name.setText("");
        others.performItemClick(others.getAdapter().getView(1, null, others), 1, 1);
        waitUntil(() -> name.length() > 0);

        tags.getChildAt(1).performClick();
        RecommendedDishesActivity recommended = next(dish, RecommendedDishesActivity.class);
        assertEquals("C301", recommended.getIntent().getStringExtra("companyId"));
    }
}
