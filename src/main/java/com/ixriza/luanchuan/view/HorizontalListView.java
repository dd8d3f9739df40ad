/*
 * Horizontal AdapterView that keeps only the rows on screen as children. Scrolling is one number,
 * scrollX, changed by drags and flings through the GestureDetector or by setSelection; each change
 * requests a layout, and onLayout drops rows that went off either side into the recycled list,
 * adds rows coming in from the adapter, and places them left to right. firstPosition and firstLeft
 * record which adapter row the first child is and where it starts, so layout can work from there
 * rather than from row 0. A fling runs the Scroller, and computeScroll keeps asking for layouts
 * until it finishes.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * List that lays its rows out from left to right and scrolls sideways. Rows are taken from a
 * ListAdapter as the user scrolls, and rows that leave the view are handed back to the adapter
 * as convertView. Tapping a row calls the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** Adapter position of the leftmost child. */
    private int firstPosition;
    /** Scroll distance in pixels from the first row's left edge. */
    private int scrollX;
    /** Left edge of the leftmost child, relative to the scroll. */
    private int firstLeft;
    /**
     * Row views taken off screen, handed back to adapter.getView as convertView; poll() gives null
     * when empty, so the adapter then inflates a new row.
     */
    private final LinkedList<View> recycled = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Set by the adapter's onChanged; the next layout rebuilds all rows from the adapter and keeps
     * the scroll position.
     */
    private boolean dataChanged;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set drops all rows and goes back to the start.
            reset();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling on touch; returning true is what lets the detector report
                // the later scroll, fling and tap.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    // Keeps parents such as a ScrollView or ViewPager from taking over the drag
                    // once it has started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, which scrolls toward later
                // rows.
                scrollBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because scrollX grows as content moves left; the fling is
                // bounded by getMaxScroll, which has no real limit until the last row has been
                // laid out.
                scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, getMaxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only the x position is checked, since all rows share the same vertical band.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter stops notifying this list before the new one is attached.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // This list has no selection, so no view is ever selected.
        return null;
    }

    /**
     * Scrolls so that the row at position is the leftmost one (as far as the rows allow).
     */
    @Override
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Offsets are not stored, so the rows before position are measured one by one and their
        // widths summed: three rows of 100 px before position 3 give a target of 300.
        int target = 0;
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        for (int i = 0; i < position; i++) {
            View row = adapter.getView(i, recycled.poll(), this);
            measureRow(row, heightSpec);
            target += row.getMeasuredWidth();
            recycled.add(row);
        }
        // scrollBy clamps the target, and layout then skips the rows left of the view.
        scrollBy(target - scrollX);
    }

    private void reset() {
        removeAllViewsInLayout();
        recycled.clear();
        firstPosition = 0;
        scrollX = 0;
        firstLeft = 0;
        scroller.forceFinished(true);
    }

    /**
     * Every scroll is clamped to 0..getMaxScroll and answered by a layout, which moves the rows.
     */
    private void scrollBy(int dx) {
        scrollX = Math.max(0, Math.min(scrollX + dx, getMaxScroll()));
        requestLayout();
    }

    /**
     * The furthest the rows can scroll: known only once the last row has been laid out;
     * until then scrolling to the right is not limited.
     */
    private int getMaxScroll() {
        if (adapter == null || adapter.getCount() == 0) {
            return 0;
        }
        if (getChildCount() == 0 || firstPosition + getChildCount() < adapter.getCount()) {
            // A placeholder limit that still leaves room for scrollX + dx without int overflow.
            return Integer.MAX_VALUE / 2;
        }
        View last = getChildAt(getChildCount() - 1);
        int lastRight = last.getRight() + scrollX;
        // Example: the last row's right edge at 900 in the view with scrollX 200 puts it 1100 px
        // from the start; in an 800 px view without padding the limit is 300.
        return Math.max(0, lastRight - getWidth() + getPaddingRight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
                && adapter.getCount() > 0) {
            // wrap_content: as tall as the first row
            View row = getChildCount() > 0 ? getChildAt(0) : adapter.getView(0, recycled.poll(), this);
            measureRow(row, heightMeasureSpec);
            int height = row.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // AT_MOST caps the height at what the parent allows.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            if (getChildCount() == 0) {
                recycled.add(row);
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * Rows without layout params get wrap_content width and match_parent height.
     */
    private void measureRow(View row, int parentHeightSpec) {
        LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            row.setLayoutParams(params);
        }
        // A fixed width is kept; otherwise the row picks its own width, since the list scrolls
        // sideways.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int available = Math.max(0, MeasureSpec.getSize(parentHeightSpec) - getPaddingTop() - getPaddingBottom());
        int heightSpec;
        if (params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(parentHeightSpec) == MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        } else if (MeasureSpec.getMode(parentHeightSpec) == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        }
        row.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Rebuild every row from the adapter, keeping the scroll position.
            for (int i = 0; i < getChildCount(); i++) {
                recycled.add(getChildAt(i));
            }
            removeAllViewsInLayout();
            // If the list shrank past the first shown row, scrolling goes back to the start.
            if (firstPosition >= adapter.getCount()) {
                firstPosition = 0;
                firstLeft = 0;
                scrollX = 0;
            }
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            // A running fling supplies the new scroll value, clamped like any other scroll.
            scrollX = Math.max(0, Math.min(scroller.getCurrX(), getMaxScroll()));
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        // Screen x of the first child's left edge: content starts at paddingLeft, shifted by the
        // first child's offset minus the scroll.
        int offset = getPaddingLeft() + firstLeft - scrollX;

        // drop rows that went out on the left
        while (getChildCount() > 0 && offset + getChildAt(0).getMeasuredWidth() <= getPaddingLeft()
                && firstPosition + 1 < adapter.getCount()) {
            // The loop always keeps the last adapter row, so firstPosition never passes the end of
            // the data.
            View child = getChildAt(0);
            firstLeft += child.getMeasuredWidth();
            offset += child.getMeasuredWidth();
            recycled.add(child);
            removeViewInLayout(child);
            firstPosition++;
        }
        // add rows coming in on the left
        while (offset > getPaddingLeft() && firstPosition > 0) {
            firstPosition--;
            // Rows coming in on the left are inserted at index 0 and move firstLeft back by their
            // width.
            View row = adapter.getView(firstPosition, recycled.poll(), this);
            measureRow(row, heightSpec);
            addViewInLayout(row, 0, row.getLayoutParams(), true);
            firstLeft -= row.getMeasuredWidth();
            offset -= row.getMeasuredWidth();
        }
        // place the rows already shown, then fill the right side
        int x = offset;
        int index = 0;
        while (index < getChildCount()) {
            View child = getChildAt(index);
            // A child that starts past the right edge is recycled; index does not grow because
            // removal moves the next child into this slot.
            if (x >= getWidth() - getPaddingRight()) {
                recycled.add(child);
                removeViewInLayout(child);
                continue;
            }
            measureRow(child, heightSpec);
            layoutRow(child, x);
            x += child.getMeasuredWidth();
            index++;
        }
        // New rows are fetched from the first adapter position after the children already shown.
        int position = firstPosition + getChildCount();
        while (x < getWidth() - getPaddingRight() && position < adapter.getCount()) {
            View row = adapter.getView(position, recycled.poll(), this);
            measureRow(row, heightSpec);
            // Only before any child is added: rows ending left of the view are measured and
            // skipped, so after a jump the first child lands where the scroll needs it.
            if (getChildCount() == 0 && x + row.getMeasuredWidth() <= getPaddingLeft()
                    && position + 1 < adapter.getCount()) {
                // after a long jump: rows still left of the visible area are skipped
                recycled.add(row);
                firstPosition++;
                firstLeft += row.getMeasuredWidth();
                x += row.getMeasuredWidth();
                position++;
                continue;
            }
            addViewInLayout(row, -1, row.getLayoutParams(), true);
            layoutRow(row, x);
            x += row.getMeasuredWidth();
            position++;
        }
        // While a fling runs, another frame is requested so computeScroll can ask for the next
        // layout.
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        }
    }

    private void layoutRow(View row, int x) {
        int top = getPaddingTop();
        row.layout(x, top, x + row.getMeasuredWidth(), top + row.getMeasuredHeight());
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished()) {
            // Each animation frame lays out again, and onLayout reads the Scroller's new position.
            requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rows get the touch as usual; the list watches every event for drags, flings and taps.
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a row consumes it, so a drag that starts on a
        // clickable row still scrolls the list.
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
