package com.ixriza.luanchuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 行政区划的宫格：GridView that takes the full height of all its rows, so it can sit inside a
 * ScrollView without a scroll of its own.
 */
public class XingZhengGridView extends GridView {

    public XingZhengGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
