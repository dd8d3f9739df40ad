/* Stand-in for the RecyclerViewPager library's RecyclerViewPager (no registry serves it): a RecyclerView
   that settles page by page (a PagerSnapHelper centres one item after each fling or drag) and tells its
   OnPageChangedListeners when the settled page changes. */
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> onPageChangedListeners = new ArrayList<>();
    private int currentPosition;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View page = snapHelper.findSnapView(getLayoutManager());
        if (page == null) {
            return;
        }
        int newPosition = getChildAdapterPosition(page);
        if (newPosition != NO_POSITION && newPosition != currentPosition) {
            int oldPosition = currentPosition;
            currentPosition = newPosition;
            for (OnPageChangedListener listener : new ArrayList<>(onPageChangedListeners)) {
                listener.OnPageChanged(oldPosition, newPosition);
            }
        }
    }
}
