/*
 * Starts the app from a full-screen welcome screen. setUp asks AccountUtils.IsFirst for a flag.
 * When the flag is true, the screen goes straight on to MainActivity after half a second.
 * Otherwise three intro pages are shown in a pager, and the button on the last one stores true
 * through AccountUtils.setIsFirst and then goes on the same way.
 */
package com.ixriza.luanchuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.WelcomeAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;

public class Welcom extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private WelcomeAdapter mWelcomeAdapter;
    private List<View> mViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcon);
        ButterKnife.bind(this);
        setUp();
    }

    private void setUp() {
        boolean isFirst = AccountUtils.IsFirst(mActivity);
        if(isFirst){
            startActivity();
        }else {
            mViews = new ArrayList<>();
            mViews.add(inflate(mActivity, R.layout.view_welcome_1));
            mViews.add(inflate(mActivity, R.layout.view_welcome_2));
            View view = inflate(mActivity, R.layout.view_welcome_3);
            Button btn = (Button) view.findViewById(R.id.startEnjoy);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the button first stops repeated taps from scheduling more than one
                    // launch.
                    view.setEnabled(false);
                    startActivity();
                    AccountUtils.setIsFirst(mActivity,true);
                }
            });
            mViews.add(view);

            mWelcomeAdapter = new WelcomeAdapter(mViews);
            mViewPager.setAdapter(mWelcomeAdapter);
            mViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Passing no parent returns the layout's root as a standalone view, which the pager adapter
     * then hosts.
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This method has the same name as the framework's startActivity but takes no arguments; the
     * call inside run passes an Intent and so reaches the framework method. The 500 ms delay is
     * posted to a Handler on the calling thread, and finish afterwards removes this screen from
     * the back stack.
     */
    private void startActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
            }
        }, 500);
    }
}
