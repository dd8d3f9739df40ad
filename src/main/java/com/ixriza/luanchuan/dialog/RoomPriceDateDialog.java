/*
 * Shows a centred calendar dialog for room prices that marks a check-in day and a check-out day
 * and draws a price on each priced day. The caller must call init() first, which inflates the
 * layout and binds the views. setData() then stores the price list and stay dates, scrolls to the
 * month of the first price entry and marks the stay days, and rePriceDo() pushes the prices onto
 * the calendar. Swiping between months is turned off, so the arrow buttons work out the previous
 * or next month from the title text and pass it to the ICalendarMonthChangeListener. onMonthChange
 * keeps that title in step with the calendar.
 */
package com.ixriza.luanchuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.RoomPriceListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoomPriceDateDialog extends Dialog implements View.OnClickListener, CalendarView.OnMonthChangeListener {



    /**
     * Pattern shared by getPreMonth and getNextMonth, both to parse the year-month text taken from
     * the title and to format the shifted month before it is split back into numbers.
     */
    private static final String format = "yyyy-MM";
    private Context context;
    private ImageView iv_preMon;
    private ImageView iv_nextMon;
    private TextView tv_date;
    CalendarView mCalendarView;
    private Button btn_test;
    /**
     * Year, month and day of the first price entry, parsed in initView or initData; they stay 0
     * until a first entry that can be parsed is seen.
     */
    private int mYear;
    private int mMon;
    private int mDay;

    /**
     * Assigned only by setData; read by initView, initData and rePriceDo.
     */
    List<RoomPriceListBean>  priceList;
    /**
     * Stay boundaries, parsed by getDateInfo, so they must hold three hyphen-separated parts,
     * optionally followed by one space and a time part.
     */
    String startDate;
    String endDate;

    public RoomPriceDateDialog(Context context) {
        this(context, R.style.selection_dialog_theme);
    }

    public RoomPriceDateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    /**
     * Must run before setData or any other method that touches the views, because the view fields
     * are assigned here through initView; returns this so it can be chained after create().
     */
    public RoomPriceDateDialog init() {
        setContentView(R.layout.dialog_room_price_list);
        initView();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        return this;
    }

    /**
     * Requires init() to have run; it replaces the stored data and re-runs initData, so a second
     * call scrolls and marks again from the new values.
     */
    public void setData( List<RoomPriceListBean>  priceList,String startDate,String endDate) {
        this.priceList = priceList;
        this.startDate = startDate;
        this.endDate = endDate;
        initData();
    }

    public static RoomPriceDateDialog create(Context context) {
        return new RoomPriceDateDialog(context);
    }

    private void initView(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; // 设置重力
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Dialog width is the screen width minus dim20 on each side, which leaves an equal margin
        // left and right.
        lp.width = wm.getDefaultDisplay().getWidth() - context.getResources().getDimensionPixelSize(R.dimen.dim20) * 2; // 设置宽度
        window.setAttributes(lp);

        iv_preMon = findViewById(R.id.iv_preMon);
        iv_nextMon = findViewById(R.id.iv_nextMon);
        tv_date = findViewById(R.id.tv_date);
        mCalendarView = findViewById(R.id.calendarView);
        btn_test = findViewById(R.id.btn_test);

        iv_preMon.setOnClickListener(this);
        iv_nextMon.setOnClickListener(this);
        btn_test.setOnClickListener(this);

        mCalendarView.setOnMonthChangeListener(this);

        // Swiping between months is disabled; month changes come only through the arrow buttons
        // and the listener.
        mCalendarView.getMonthViewPager().setCanScroll(false);
        mCalendarView.getMonthViewPager().setIselectedPageDo(new MonthViewPager.IselectedPageDo() {
            @Override
            public void onPageSelectedDo(int position) {
                Log.e("eee", "main initView onPageSelectedDo position:" + position);
            }
        });


        // Has an effect only when priceList was set before init(); in the init-then-setData order
        // priceList is still null here, and initData does the same scroll later.
        try {
            if( priceList!=null && priceList.size()>0){
                String date = priceList.get(0).getDate();
                String[] arr = getDateInfo(date);
                if( arr!=null && arr.length ==3){
                    mYear = Integer.valueOf(arr[0]);
                    mMon = Integer.valueOf(arr[1]);
                    mDay = Integer.valueOf(arr[2]);
                    mCalendarView.scrollToCalendar(mYear,mMon,mDay);
                    tv_date.setText(mYear + "年" + mMon + "月");

                    Log.e("ttt","priceDialog initData 00 mYear:"+ mYear + ",mMon:" + mMon + ",mDay:" + mDay +",scrollToCalendar");
                }
            }
            Log.e("ttt","priceDialog initData 11 mYear:"+ mYear + ",mMon:" + mMon + ",mDay:" + mDay );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls to the month of the first price entry and writes the title as year, 年, month, 月,
     * then marks the stay dates. A parse failure in the first part is caught, so the marking still
     * runs. Prices are not drawn here; rePriceDo does that.
     */
    public void initData(){
        //初始化日历
        try {
            if( priceList!=null && priceList.size()>0){
                String date = priceList.get(0).getDate();
                Log.e("ttt","priceDialog initData 1 date:"+ date);
                String[] arr = getDateInfo(date);
                if( arr!=null && arr.length ==3){
                    mYear = Integer.valueOf(arr[0]);
                    mMon = Integer.valueOf(arr[1]);
                    mDay = Integer.valueOf(arr[2]);

                    //跳转至日期
                    mCalendarView.scrollToCalendar(mYear,mMon,mDay);
                    tv_date.setText(mYear + "年" + mMon + "月");

                    Log.e("ttt","priceDialog initData 1 mYear:"+ mYear + ",mMon:" + mMon + ",mDay:" + mDay +",scrollToCalendar");
                }
            }
            Log.e("ttt","priceDialog initData 2 mYear:"+ mYear + ",mMon:" + mMon + ",mDay:" + mDay );
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ttt","priceDialog initData startDate:"+ startDate + ",endDate:" + endDate );
        remarkDo(startDate,endDate);
    }

    public void invalidate(){
        // Defers the calendar redraw by 300 ms through a Handler bound to the calling thread's
        // Looper, so the call must come from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCalendarView.invalidate();
            }
        }, 300);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_preMon:

                Log.e("ttt", "iCalendarMonthChangeListener iv_preMon");

                // The title text is the only record of the month on screen; it is turned into the
                // previous month and passed on. Nothing happens if no listener is set or the title
                // cannot be parsed, and the calendar itself is not moved here.
                if (iCalendarMonthChangeListener != null) {
                    String curDate = tv_date.getText().toString();
                    Log.e("ttt", "iCalendarMonthChangeListener pre:" + curDate);
                    int[] arr = getPreMonth(curDate);
                    if(arr !=null && arr.length == 2){
                        Log.e("ttt", "iCalendarMonthChangeListener pre:" + curDate + ",year:"+ arr[0] +",month:"+arr[1]);
                        iCalendarMonthChangeListener.preMonthDo(arr[0],arr[1]);
                    }
                }
                break;

            case R.id.iv_nextMon:

                Log.e("ttt", "iCalendarMonthChangeListener iv_nextMon");

                // Same as the previous-month branch, but one month forward through getNextMonth.
                if (iCalendarMonthChangeListener != null) {
                    String curDate = tv_date.getText().toString();
                    Log.e("ttt", "iCalendarMonthChangeListener next:" + curDate);

                    int[] arr = getNextMonth(curDate);
                    Log.e("ttt", "iCalendarMonthChangeListener next:" + arr );
                    if(arr !=null && arr.length == 2){
                        Log.e("ttt", "iCalendarMonthChangeListener next:" + curDate + ",year:"+ arr[0] +",month:"+arr[1]);
                        iCalendarMonthChangeListener.nextMonthDo(arr[0],arr[1]);
                    }
                }

                break;

            // Only closes the dialog.
            case R.id.btn_test:
                dismiss();
                break;
            default:

                break;

        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("ttt", "onMonthChange year:" + year + ",month:" + month);
        tv_date.setText(year+"年"+month+"月");
    }


    //标记特殊日期(入住，离开)
    private void remarkDo( String start , String end ){
        // Reads the startDate and endDate fields: each one that splits into three parts becomes
        // one marked day, green with 住 for check-in and orange with 离 for check-out. setSchemeDate
        // replaces the marks even when the list is empty. A non-numeric part throws
        // NumberFormatException, which skips setSchemeDate entirely.
        try {
            List<Calendar> schemes = new ArrayList<>();
            String[] startArr = getDateInfo(startDate);
            String[] endArr = getDateInfo(endDate);
            if( startArr!=null && startArr.length ==3 ){
                int startYear = Integer.valueOf(startArr[0]);
                int startMon = Integer.valueOf(startArr[1]);
                int startDay = Integer.valueOf(startArr[2]);
                schemes.add(getSchemeCalendar(startYear, startMon, startDay, 0xFF40DB25, "住"));
                Log.e("ttt","priceDialog initData remarkDo startYear:"+ startYear + ",startMon:" + startMon + ",startDay:" + startDay );
            }

            if( endArr!=null && endArr.length ==3 ){
                int endYear = Integer.valueOf(endArr[0]);
                int endMon = Integer.valueOf(endArr[1]);
                int endDay = Integer.valueOf(endArr[2]);
                Log.e("ttt","priceDialog initData remarkDo endYear:"+ endYear + ",endMon:" + endMon + ",endDay:" + endDay );
                schemes.add(getSchemeCalendar(endYear, endMon, endDay, 0xFFE69138, "离"));

            }

            //将若干个Calendar添加至schemeDatas
            mCalendarView.setSchemeDate(schemes);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成带标记文本的日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Day that carries a mark text and its own colour, which the calendar uses when it draws
        // the mark.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 显示房价
     */
    public void rePriceDo() {

        // Each bean's inputDate must split on hyphens into exactly two parts, year and month; the
        // day comes from getDays() and the label is getPrice() turned into text. Null beans and
        // inputDates that are empty, have no hyphen or split into a different number of parts are
        // skipped.
        try {
            List<Calendar> prices = new ArrayList<>();
            if( priceList!=null && priceList.size()>0 ){
                for (int i=0;i<priceList.size();i++){

                    RoomPriceListBean bean = priceList.get(i);
                    if( bean == null ||TextUtils.isEmpty(bean.getInputDate()) || !bean.getInputDate().contains("-") ){
                        continue;
                    }

                    String[] arr = bean.getInputDate().split("-");
                    if( arr!=null && arr.length == 2 ){
                        int year = Integer.valueOf(arr[0]);
                        int month = Integer.valueOf(arr[1]);

                        prices.add(getPriceCalendar(year, month, bean.getDays(), bean.getPrice()+""));

                        Log.e("ttt","priceDialog initData prices "+year + "-" + month + "-"+ bean.getDays() + ", prices:" + bean.getPrice());
                    }
                }
                // The list is pushed only when at least one entry was built. A
                // NumberFormatException in any entry jumps past this, so in that case no prices
                // are shown at all.
                if( prices!=null && prices.size()>0){
                    mCalendarView.setRoomPriceDate(prices);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Day cell that carries only a price label and no mark colour.
     */
    private Calendar getPriceCalendar(int year, int month, int day,  String text) {
        Log.e("ttt","ttt getPriceCalendar" );

        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setPrice(text);
        return calendar;
    }

    /**
     * Receives the target year and 1-based month when an arrow is tapped; it is called only when
     * the title could be turned into a month.
     */
    public interface ICalendarMonthChangeListener{

        void preMonthDo(int year ,int month);

        void nextMonthDo(int year ,int month);
    }

    public CalendarView getCalendarView() {
        return mCalendarView;
    }

    private ICalendarMonthChangeListener iCalendarMonthChangeListener;

    public ICalendarMonthChangeListener getiCalendarMonthChangeListener() {
        return iCalendarMonthChangeListener;
    }

    /**
     * Returns this so the call can be chained with create() and init().
     */
    public RoomPriceDateDialog setiCalendarMonthChangeListener(ICalendarMonthChangeListener iCalendarMonthChangeListener) {
        this.iCalendarMonthChangeListener = iCalendarMonthChangeListener;
        return this;
    }

    /**
     * 得到上个月的日期
     *
     * @param date 需要处理的字符串
     * @return 年、月
     */
    public static int[] getPreMonth(String date) {
        // Turns the title text into year-hyphen-month, parses it with format, steps back one month
        // and formats again. Calendar.add rolls the year, so month 1 gives month 12 of the
        // previous year, and Integer.valueOf turns a two-digit month such as "01" into 1. Returns
        // null for null, empty or unparseable text, because every exception is caught.
        int[] result = null;
        try {
            String tmpDate = new String(date);
            if( !TextUtils.isEmpty(tmpDate) &&  tmpDate.contains("年") && tmpDate.contains("月") ){
                tmpDate = tmpDate.replace("年","-").replace("月","");
            }

            if( !TextUtils.isEmpty(tmpDate) && tmpDate.contains("-") ){
                java.util.Calendar ca = java.util.Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                ca.setTime(simpleDateFormat.parse(tmpDate));
                // 月份减一
                ca.add(java.util.Calendar.MONTH, -1);
                Date lastMonth = ca.getTime();
                // 结果
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                String[] arr = formatter.format(lastMonth).split("-");
                if( arr!=null && arr.length ==2 ){
                    result = new int[2];
                    result[0] = Integer.valueOf(arr[0]);
                    result[1] = Integer.valueOf(arr[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 得到下个月的日期
     *
     * @param date 需要处理的字符串
     * @return 年、月
     */
    public static int[] getNextMonth(String date) {
        // Works like getPreMonth but steps one month forward, so month 12 gives month 1 of the
        // following year; returns null in the same cases.
        int[] result = null;
        try {
            String tmpDate = new String(date);
            if( !TextUtils.isEmpty(tmpDate) &&  tmpDate.contains("年") && tmpDate.contains("月") ){
                tmpDate = tmpDate.replace("年","-").replace("月","");
            }

            if( !TextUtils.isEmpty(tmpDate) && tmpDate.contains("-") ){
                java.util.Calendar ca = java.util.Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                ca.setTime(simpleDateFormat.parse(tmpDate));
                // 月份加一
                ca.add(java.util.Calendar.MONTH, 1);
                Date lastMonth = ca.getTime();
                // 结果
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                String[] arr = formatter.format(lastMonth).split("-");
                if( arr!=null && arr.length ==2 ){
                    result = new int[2];
                    result[0] = Integer.valueOf(arr[0]);
                    result[1] = Integer.valueOf(arr[1]);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the three hyphen-separated parts of the date as strings, for example the yyyy, MM
     * and dd parts of "yyyy-MM-dd HH:mm". If there is a space, the string must split on spaces
     * into exactly two pieces, and only the first piece is used. Returns null if the string is
     * empty, has no hyphen, or does not give exactly three parts.
     */
    public  String[] getDateInfo(String date){
        String[] result = null;

        if( !TextUtils.isEmpty(date) && date.contains("-") ){

            if( date.contains(" ") ){
                String[] arr = date.split(" ");
                if( arr != null && arr.length ==2){
                    if( arr[0]!=null && arr[0].contains("-") ){
                        String[] tmpArr = arr[0].split("-");
                        if( tmpArr !=null && tmpArr.length ==3 ){
                            result = tmpArr;
                        }
                    }
                }

            }else {

                String[] tmpArr = date.split("-");
                if( tmpArr !=null && tmpArr.length ==3 ){
                    result = tmpArr;
                }
            }
        }

        return result;
    }
}
