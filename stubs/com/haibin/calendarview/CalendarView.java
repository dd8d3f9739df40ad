/* Stand-in for the haibin CalendarView library's CalendarView (no registry serves it): a week-day bar over
   a MonthViewPager of month pages from 1971 to 2100. Each page is an instance of the MonthView subclass
   named by the layout attribute month_view (e.g. app:month_view="com.example.MyMonthView"). It keeps the
   selected day, the marked days (setSchemeDate) and the room prices (setRoomPriceDate), redraws the pages
   when they change, and reports the month shown to its OnMonthChangeListener. */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a seven-label week bar over a MonthViewPager whose adapter makes a month page for a
 * position only when the pager asks for it. A position is (year − 1971) × 12 + month − 1, so March
 * 2024 is page 638 of 1560. Each page comes from the (Context) constructor that reflection finds
 * for the month_view class, and setUp links it back to this view. Marks, prices and the selection
 * are all keyed by yyyyMMdd, and dayOf merges them into a new Calendar each time a page draws.
 * setSchemeDate, setRoomPriceDate and scrollToCalendar therefore only invalidate the pages already
 * attached.
 */
public class CalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2100;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Constructor<? extends MonthView> monthViewConstructor;
    private final MonthViewPager monthViewPager;
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private final Map<Integer, String> prices = new HashMap<>();
    private int selectedKey;
    private OnMonthChangeListener onMonthChangeListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewConstructor = monthViewConstructor(attrs);

        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(weekDay);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF333333);
            text.setPadding(0, 12, 0, 12);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        monthViewPager = new MonthViewPager(context, rowHeight);
        monthViewPager.setAdapter(new MonthAdapter());
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onMonthChangeListener != null) {
                    onMonthChangeListener.onMonthChange(MIN_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
        addView(monthViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        java.util.Calendar today = java.util.Calendar.getInstance();
        monthViewPager.setCurrentItem(position(today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1), false);
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends MonthView> monthViewConstructor(AttributeSet attrs) {
        String className = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                className = attrs.getAttributeValue(i);
            }
        }
        if (className == null) {
            throw new IllegalStateException("CalendarView needs the layout attribute month_view naming a MonthView subclass");
        }
        try {
            Class<? extends MonthView> type = (Class<? extends MonthView>) Class.forName(className);
            return type.getConstructor(Context.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + className + " is not a MonthView with a (Context) constructor", e);
        }
    }

    private static int position(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    /** Selects the day and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        selectedKey = year * 10000 + month * 100 + day;
        monthViewPager.setCurrentItem(position(year, month), false);
        redraw();
    }

    /** Marks these days (scheme text and colour), replacing the earlier marks. */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        for (Calendar calendar : schemeDates) {
            schemes.put(calendar.key(), calendar);
        }
        redraw();
    }

    /** Shows these days' prices, replacing the earlier prices. */
    public void setRoomPriceDate(List<Calendar> priceDates) {
        prices.clear();
        for (Calendar calendar : priceDates) {
            prices.put(calendar.key(), calendar.getPrice());
        }
        redraw();
    }

    /** The day as the month pages draw it: with its mark and price, if it has them. */
    Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.key());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        calendar.setPrice(prices.get(calendar.key()));
        return calendar;
    }

    boolean isSelected(Calendar calendar) {
        return calendar.key() == selectedKey;
    }

    private void redraw() {
        for (int i = 0; i < monthViewPager.getChildCount(); i++) {
            monthViewPager.getChildAt(i).invalidate();
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView monthView;
            try {
                monthView = monthViewConstructor.newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make the month view", e);
            }
            monthView.setUp(CalendarView.this, MIN_YEAR + position / 12, position % 12 + 1);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
