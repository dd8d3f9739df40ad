/*
 * Sets the layout height of a ListView or GridView to the total of its measured items, so the view
 * shows every row at once. Each item view is created fresh by getView with no recycled view and
 * measured at the known content width. Dividers or vertical spacing and padding are then added.
 * Both methods do nothing without an adapter.
 */
package com.ixriza.luanchuan.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Description - ListView/GridView嵌在ScrollView里时，按全部条目算出高度并设置，让列表完整展开
 */
public class ListViewUtils {

    /**
     * 逐条测量adapter的全部条目（含addHeaderView加的头布局），加上分割线和上下内边距，设为ListView的高度。
     * 要在setAdapter之后调用；ListView还没有宽度时条目按不限宽测量
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The width excludes horizontal padding; before layout the view width is 0, the result is
        // zero or negative, and getWidthSpec falls back to an unlimited width.
        int widthSpec = getWidthSpec(listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight());
        int count = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            // An unspecified height lets each item report its full natural height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        // Dividers go only between items, so 3 items add 2 divider heights.
        if (count > 1) {
            totalHeight += listView.getDividerHeight() * (count - 1);
        }
        totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        // The fixed height takes effect through the new layout that setLayoutParams requests.
        listView.setLayoutParams(params);
    }

    /**
     * 按列数numColumns算出每列宽度并测量条目，每行取最高的条目，加上行间距和上下内边距，设为GridView的高度；
     * 例如5个条目、2列得到3行
     */
    public static void calGridViewWidthAndHeigh(int numColumns, GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        // A numColumns of zero or less would divide by zero below, so the method returns early.
        if (adapter == null || numColumns <= 0) {
            return;
        }
        int contentWidth = gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight();
        // For example, 320 px of content, 10 px spacing and 3 columns give (320 - 20) / 3 = 100 px
        // per column; integer division drops any remainder.
        int columnWidth = (contentWidth - gridView.getHorizontalSpacing() * (numColumns - 1)) / numColumns;
        int widthSpec = getWidthSpec(columnWidth);

        int count = adapter.getCount();
        // Rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and 0 items give 0 rows,
        // leaving only the padding.
        int rows = (count + numColumns - 1) / numColumns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            // The last row may be partial; Math.min stops the loop at the final item.
            for (int i = row * numColumns; i < Math.min(count, (row + 1) * numColumns); i++) {
                View item = adapter.getView(i, null, gridView);
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        totalHeight += gridView.getPaddingTop() + gridView.getPaddingBottom();

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    //已知宽度时按该宽度测量（文字换行才算得准），否则不限宽
    private static int getWidthSpec(int width) {
        // A known width measures text wrapping correctly; without one, items are measured at their
        // unwrapped width.
        if (width > 0) {
            return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
