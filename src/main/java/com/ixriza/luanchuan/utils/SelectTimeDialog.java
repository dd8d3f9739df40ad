/*
 * A date-picker dialog that the user cannot dismiss with back or outside taps. create builds it
 * with the default style, init inflates the layout, caps the picker and wires the two buttons, and
 * the confirm button hands the chosen date to the registered listener as a yyyy年MM月dd日 string.
 * init must run before the dialog is shown, because it sets the content view and the picker that
 * onClick reads.
 */
package com.ixriza.luanchuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.ixriza.luanchuan.R;

public class SelectTimeDialog extends Dialog implements View.OnClickListener {
    private DatePicker dp;
    private Context context;
    private SelectTimeListener timeListener;

    public SelectTimeDialog(@NonNull Context context) {
        this(context, R.style.my_guadan_dialog);
    }

    public SelectTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static SelectTimeDialog create(Context context) {
        return new SelectTimeDialog(context);
    }

    /**
     * Returns this so it chains after create; until it runs the dialog has no content and dp stays
     * null.
     */
    public SelectTimeDialog init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_datetime, null);
        dp = (DatePicker) view.findViewById(R.id.datepicker);
        // 7776000000 ms is 90 × 86400000 ms, so no date later than 90 days from now can be picked.
        dp.setMaxDate(System.currentTimeMillis() + 7776000000L);
        Button queren = (Button) view.findViewById(R.id.queren);
        queren.setOnClickListener(this);
        Button quxiao = (Button) view.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        setContentView(view);
        // Only the two buttons close the dialog; the back key and taps outside do not.
        setCancelable(false);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:
                this.dismiss();
                int year = dp.getYear();
                // DatePicker months are zero-based, hence +1: March (2) becomes 3 and is padded
                // below to 03, while a day of 12 stays 12.
                int mouth = dp.getMonth() + 1;
                int day = dp.getDayOfMonth();
                String result = year + "年" + (mouth > 9 ? mouth : ("0" + mouth)) + "月" + (day > 9 ? day : ("0" + day)) + "日";
                timeListener.selectTime(result);
                break;
            case R.id.quxiao:
                this.dismiss();
                break;
        }
    }

    /**
     * Stores the callback that the confirm button reports to; it has to be set before the user can
     * press confirm.
     */
    public void getTimeListener(SelectTimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public interface SelectTimeListener {
        void selectTime(String time);
    }
}
