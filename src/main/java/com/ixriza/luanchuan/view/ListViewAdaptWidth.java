/*
 * Gives a ListView a wrap_content width that matches its widest row. When the width is not
 * EXACTLY, onMeasure asks getMaxRowWidth, which measures every adapter row at its natural size. It
 * then hands ListView an EXACTLY width of that maximum plus padding, capped by any AT_MOST limit.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose wrap_content width is the width of its widest row (a plain ListView would take
 * all the room it is offered), for the drop-down menu popup.
 */
public class ListViewAdaptWidth extends ListView {

    public ListViewAdaptWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY width from the parent is kept as it is.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMaxRowWidth() + getPaddingLeft() + getPaddingRight();
            // For example, a widest row of 300 with 16 padding on each side gives 332, which an
            // AT_MOST limit of 280 cuts to 280.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getMaxRowWidth() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        int maxWidth = 0;
        View row = null;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The previous row is passed back as convertView so the adapter can reuse it. Every
            // row is still bound and measured on every pass.
            row = adapter.getView(i, row, this);
            // Measuring a row needs LayoutParams, and rows built outside a parent may not have
            // them yet.
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // UNSPECIFIED lets each row report its natural width without being squeezed.
            row.measure(unspecified, unspecified);
            maxWidth = Math.max(maxWidth, row.getMeasuredWidth());
        }
        return maxWidth;
    }
}
