/* Stand-in for the haibin CalendarView library's MonthView: draws one month as a grid of seven columns
   (Sunday first) and six rows. For each day it builds a Calendar with the mark and price CalendarView
   holds for it and hands it to the subclass: onDrawSelected for the selected day, onDrawScheme for a
   marked day (unless onDrawSelected returned false), then onDrawText for every day. The subclass draws
   with the cell size, text baseline and paints kept in the protected fields. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint priceTextPaint = new Paint();

    private CalendarView calendarView;
    private int year;
    private int month;

    public MonthView(Context context) {
        super(context);
        float textSize = sp(14);
        float smallTextSize = sp(10);
        setUpTextPaint(mCurMonthTextPaint, textSize, 0xFF111111);
        setUpTextPaint(mOtherMonthTextPaint, textSize, 0xFFE1E1E1);
        setUpTextPaint(mSchemeTextPaint, textSize, 0xFF111111);
        setUpTextPaint(mSelectTextPaint, textSize, 0xFFFFFFFF);
        setUpTextPaint(mCurMonthLunarTextPaint, smallTextSize, 0xFFCFCFCF);
        setUpTextPaint(mOtherMonthLunarTextPaint, smallTextSize, 0xFFE1E1E1);
        setUpTextPaint(mSchemeLunarTextPaint, smallTextSize, 0xFFCFCFCF);
        setUpTextPaint(priceTextPaint, smallTextSize, 0xFFFF6600);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
    }

    private void setUpTextPaint(Paint paint, float textSize, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Called by CalendarView when the page is made. */
    void setUp(CalendarView calendarView, int year, int month) {
        this.calendarView = calendarView;
        this.year = year;
        this.month = month;
    }

    /** Called before each drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; returning true lets a mark be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            Calendar calendar = calendarView.dayOf(year, month, day);
            boolean hasScheme = calendar.getScheme() != null && calendar.getScheme().length() > 0;
            boolean isSelected = calendarView.isSelected(calendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
