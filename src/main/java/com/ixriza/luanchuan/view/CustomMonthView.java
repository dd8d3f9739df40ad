/*
 * Renders each cell of a calendar month grid. Every day gets fixed text colors, a day number drawn
 * in the upper part of the cell and, when the day has a price, a formatted price below it. Days
 * carrying a scheme also get a white badge circle near the top-right corner, with the scheme text
 * painted in that scheme's own color. The constructor sizes the paints and badge metrics once, and
 * onPreviewHook recomputes the scheme circle radius from the current cell size. The remaining
 * overrides draw each cell from the cell origin x, y that the base class passes in.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.text.NumberFormat;

public class CustomMonthView extends MonthView {

    /**
     * Paint for the scheme badge text: 8dp, white and bold at construction, with its color
     * replaced per cell by the scheme color.
     */
    private Paint mTextPaint = new Paint();
    private int mRadius;
    private float mSchemeBaseLine;
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Badge circle radius and its inset from the cell's top and right edges, both converted to
     * pixels once at construction.
     */
    private float mCircleRadius;
    private int mPadding;
    /**
     * Price formatter that requires at least one fraction digit, so a price of 12 renders as
     * "12.0" in an English locale.
     */
    NumberFormat nbf;

    public CustomMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);

        mTextPaint.setFakeBoldText(true);
        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFEAEAEA);

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline offset that vertically centers the badge text on the badge circle: circle
        // radius minus descent plus half the font height, nudged down 1dp, then added to y +
        // mPadding when drawing.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
        nbf = NumberFormat.getInstance();
        nbf.setMinimumFractionDigits(1);
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first, so a 110x90 cell gives 90 / 11 = 8, then 8 * 5 = 40 pixels,
        // slightly under half the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Fills a circle of radius mRadius centered in the cell, using the base class's selected
        // paint.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The day number is lifted by a sixth of the cell height, while the price line is drawn a
        // tenth of the height lower, so both fit in one cell.
        int top = y - mItemHeight / 6;

        // Colors are reset on every call because these base-class paints are fields shared by all
        // cells of the view.
        mCurMonthTextPaint.setColor(0xFF333333);

        mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
        mSchemeTextPaint.setColor(0xFF333333);
        mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);

        if (hasScheme) {

            // Badge circle centered one padding plus half a radius in from the right edge, and one
            // padding plus one radius down from the top.
            canvas.drawCircle(x+mItemWidth - mPadding - mCircleRadius / 2 , mPadding + y + mCircleRadius, mCircleRadius, mSchemeBasicPaint);

            mTextPaint.setColor(calendar.getSchemeColor());
            // The badge text starts a full radius in from the right padding, using mTextPaint's
            // default left alignment.
            canvas.drawText(calendar.getScheme(), (x+mItemWidth) - mPadding - mCircleRadius, mPadding +  y + mSchemeBaseLine, mTextPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);

            Log.e("ttt","ttt onDrawText "+calendar.getDay()+" 22");
            if(calendar.hasPrice()){
                Log.e("ttt","ttt onDrawText "+calendar.getDay()+" 33");
                // Double.valueOf throws NumberFormatException if the price string is not numeric;
                // otherwise nbf renders it with at least one decimal.
                canvas.drawText(nbf.format(Double.valueOf(calendar.getPrice())), cx,
                        mTextBaseLine + y + mItemHeight / 10,
                        priceTextPaint);
            }

        } else {
            // Days without a scheme draw their number with the current-month paint instead of the
            // selected-text paint used above.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mCurMonthTextPaint);
            if(calendar.hasPrice()){
                Log.e("ttt","ttt onDrawText "+calendar.getDay()+" 66");
                canvas.drawText(nbf.format(Double.valueOf(calendar.getPrice())), cx,
                        mTextBaseLine + y + mItemHeight / 10,
                        priceTextPaint);
            }

        }

    }

    /**
     * Converts dp to pixels with rounding: 8dp at density 2.75 gives 22.0 + 0.5, which is
     * truncated to 22.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
