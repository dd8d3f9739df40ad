/* Stand-in for the haibin CalendarView library's MonthViewPager: the ViewPager of month pages inside
   CalendarView. Swiping can be switched off (setCanScroll), and the page chosen is reported to an
   IselectedPageDo. Unless given a height, it is six rows of days tall. */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class MonthViewPager extends ViewPager {

    private final int rowHeight;
    private boolean canScroll = true;
    private IselectedPageDo iselectedPageDo;

    public interface IselectedPageDo {
        void onPageSelectedDo(int position);
    }

    MonthViewPager(Context context, int rowHeight) {
        super(context);
        this.rowHeight = rowHeight;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (iselectedPageDo != null) {
                    iselectedPageDo.onPageSelectedDo(position);
                }
            }
        });
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIselectedPageDo(IselectedPageDo iselectedPageDo) {
        this.iselectedPageDo = iselectedPageDo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = rowHeight * 6;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
