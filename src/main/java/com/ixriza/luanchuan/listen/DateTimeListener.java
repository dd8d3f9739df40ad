/*
 * One instance can serve many TextViews, because every click builds its own formatter and calendar
 * from the clicked view's text. The chosen value is written back with that same formatter, so the
 * text keeps the pattern that the next click parses.
 */
package com.ixriza.luanchuan.listen;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 点击TextView时弹出日期（格式含时分时再弹出时间）选择框，选好后按format写回该TextView。
 * 选择框从TextView里已有的日期开始，解析不了时从今天开始
 */
public class DateTimeListener implements View.OnClickListener {

    /**
     * 0：日期和时间，1：只有日期
     */
    public static final String[] FORMATS = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private Context context;
    private String format;

    public DateTimeListener(Context context, String format) {
        this.context = context;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        // Set this listener only on TextViews; any other view throws ClassCastException here.
        final TextView textView = (TextView) v;
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        try {
            // The text is trimmed before parsing. On success only the calendar moves; with a
            // date-only pattern its hour and minute become midnight, which is not shown.
            calendar.setTime(sdf.parse(textView.getText().toString().trim()));
        } catch (ParseException e) {
            // 不是该格式的日期时从今天开始
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, and this set keeps the hour
                // and minute, so the time picker opens at the parsed time or the current one.
                calendar.set(year, month, dayOfMonth);
                if (format.contains("HH")) {
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                            // The text changes only once a time is set; if the time dialog is
                            // dismissed, the old text stays even though a date was picked.
                            textView.setText(sdf.format(calendar.getTime()));
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                } else {
                    textView.setText(sdf.format(calendar.getTime()));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
