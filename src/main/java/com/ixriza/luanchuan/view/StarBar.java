/*
 * Draws five equal stars and fills them up to a mark between 0 and 5. setStarMark clamps the mark
 * and calls invalidate. onDraw then paints each star in the empty colour and paints the filled
 * colour over it, clipped to the share of that star the mark covers. When remarking is allowed,
 * onTouchEvent turns the finger's x position into a half-star mark through setStarMark. onMeasure
 * sizes the bar as five square stars at a 20dp default height.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：five stars side by side, filled up to the mark (0 to 5, fractions fill part of a
 * star). While remarking is allowed, touching the bar sets the mark in half stars.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = Color.parseColor("#FFFFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#FFDDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean couldRemark = true;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false makes the bar show the mark only; touches then leave it alone.
     */
    public void setIfCouldRemark(boolean couldRemark) {
        this.couldRemark = couldRemark;
    }

    /**
     * Shows mark stars; values outside 0..5 are clamped.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is 20dp in pixels, the default star height.
        int defaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Each star is a square as tall as the inner height, so the wanted width is five of them
        // plus horizontal padding.
        int starSize = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getCellWidth();
        // The star side is the smaller of the cell width and the inner height, so the star fits in
        // its cell whichever way the bar was stretched.
        float size = Math.min(cellWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        // Padding can use up all the space, leaving a zero or negative side, and then nothing is
        // drawn.
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is centred in its fifth of the width, just as top centres it vertically.
            float left = getPaddingLeft() + i * cellWidth + (cellWidth - size) / 2f;
            buildStar(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // This is the share of star i that the mark covers. With a mark of 3.5, star 2 gives
            // 1, star 3 gives 0.5 and star 4 gives 0 and is skipped.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left part of the square. save and restore stop the clip
                // from cutting off the stars drawn after it.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    /** Five-pointed star inside the square at left/top with side size. */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        // The centre is moved down by 5% of the side.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        // The inner corners sit at 0.4 of the outer radius.
        float inner = outer * 0.4f;
        // Ten points 36° apart alternate between the outer and inner radius, starting straight up
        // at π/2. y is subtracted because screen y grows downward.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!couldRemark) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // This is the touch position measured in stars. With a cell width of 40 and no
                // padding, x=50 gives 1.25, which rounds up to 1.5 stars, and x=70 gives 1.75,
                // which rounds up to 2. Positions before the padding or past the end are clamped
                // by setStarMark.
                float stars = (event.getX() - getPaddingLeft()) / getCellWidth();
                setStarMark((float) Math.ceil(stars * 2) / 2f);
                // Returning true for DOWN is what keeps the MOVE and UP events coming.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
