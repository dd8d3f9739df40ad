/*
 * Gives every RecyclerView item the same margin on all four sides, half the requested gap, so two
 * neighbouring halves add up to the full gap between items.
 */
package com.ixriza.luanchuan.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description - RecyclerView条目间距：每个条目左右各留leftRight/2、上下各留topBottom/2（px），
 * 相邻条目之间正好隔开leftRight（横向）或topBottom（纵向）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops odd remainders: leftRight 5 gives 2 on each side, so neighbouring
        // items end up 4 px apart, and the outer items keep a half gap at the list's edges.
        outRect.left = leftRight / 2;
        outRect.right = leftRight / 2;
        outRect.top = topBottom / 2;
        outRect.bottom = topBottom / 2;
    }
}
