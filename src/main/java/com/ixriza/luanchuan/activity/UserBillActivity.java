/*
 * Shows one order screen with six tabs, each a fragment hosted in a CustomViewPager, and keeps a
 * row of six header labels and six underline views in step with the selected page. onCreate wires
 * the views in initView, then addFragment builds the pages, installs the adapter and listener, and
 * jumps to the page named by the launching intent's "position" extra. Header clicks and
 * page-selection callbacks both lead into setChoosePosition, the one place that moves the pager
 * and repaints the header. A label's index, its underline's number minus one and its fragment's
 * slot in the list must therefore all agree.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.fragment.BillQuanBuFramgne;
import com.ixriza.luanchuan.fragment.DaiDianPingFragment;
import com.ixriza.luanchuan.fragment.DaiFaHuoFragment;
import com.ixriza.luanchuan.fragment.DaiFuKuanFragment;
import com.ixriza.luanchuan.fragment.DaiShiYongFragment;
import com.ixriza.luanchuan.fragment.DaiShouHuoFragment;
import com.ixriza.luanchuan.view.CustomViewPager;

import java.util.ArrayList;

public class UserBillActivity extends BaseActivity implements View.OnClickListener {
    private CustomViewPager bill_viewpager;
    private TextView bill_all, bill_daifukuan, bill_daishiyong, bill_daifahuo, bill_daishouhuo, bill_daidianping;
    /**
     * Pages in tab order, filled by addFragment; index i here is the page that
     * setChoosePosition(i) shows, so reordering this list must be matched in onClick and
     * setChoosePosition.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Underlines beneath the labels, with line_1 for index 0 through line_6 for index 5; only the
     * selected one is made visible.
     */
    private View line_1,line_2,line_3,line_4,line_5,line_6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);

        // initView must run first, because addFragment ends by calling setChoosePosition, which
        // uses the pager, every label and every line found there.
        initView();
        addFragment();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("我的订单");
        bill_viewpager = (CustomViewPager) findViewById(R.id.bill_viewpager);
        bill_all = (TextView) findViewById(R.id.bill_all);
        bill_daifukuan = (TextView) findViewById(R.id.bill_daifukuan);
        bill_daishiyong = (TextView) findViewById(R.id.bill_daishiyong);
        bill_daifahuo = (TextView) findViewById(R.id.bill_daifahuo);
        bill_daishouhuo = (TextView) findViewById(R.id.bill_daishouhuo);
        bill_daidianping = (TextView) findViewById(R.id.bill_daidianping);

        bill_all.setOnClickListener(this);
        bill_daifukuan.setOnClickListener(this);
        bill_daishiyong.setOnClickListener(this);
        bill_daifahuo.setOnClickListener(this);
        bill_daishouhuo.setOnClickListener(this);
        bill_daidianping.setOnClickListener(this);

         line_1 = findViewById(R.id.line_1);
         line_2 = findViewById(R.id.line_2);
         line_3 = findViewById(R.id.line_3);
         line_4 = findViewById(R.id.line_4);
         line_5 = findViewById(R.id.line_5);
         line_6 = findViewById(R.id.line_6);
    }

    @Override
    public void onClick(View v) {
        // Each label maps to a fixed page index; for example, tapping bill_daifahuo selects index
        // 3, the fourth fragment added in addFragment, DaiFaHuoFragment.
        switch (v.getId()) {
            case R.id.bill_all:
                setChoosePosition(0);
                break;
            case R.id.bill_daifukuan:
                setChoosePosition(1);
                break;
            case R.id.bill_daishiyong:
                setChoosePosition(2);
                break;
            case R.id.bill_daifahuo:
                setChoosePosition(3);
                break;
            case R.id.bill_daishouhuo:
                setChoosePosition(4);
                break;
            case R.id.bill_daidianping:
                setChoosePosition(5);
                break;
        }

    }

    private void addFragment() {
        BillQuanBuFramgne billQuanBuFramgne = new BillQuanBuFramgne();
        DaiFuKuanFragment daiFuKuanFragment = new DaiFuKuanFragment();
        DaiShiYongFragment daiShiYongFragment = new DaiShiYongFragment();
        DaiFaHuoFragment daiFaHuoFragment = new DaiFaHuoFragment();
        DaiShouHuoFragment daiShouHuoFragment = new DaiShouHuoFragment();
        DaiDianPingFragment daiDianPingFragment = new DaiDianPingFragment();
        fragments.add(billQuanBuFramgne);
        fragments.add(daiFuKuanFragment);
        fragments.add(daiShiYongFragment);
        fragments.add(daiFaHuoFragment);
        fragments.add(daiShouHuoFragment);
        fragments.add(daiDianPingFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        bill_viewpager.setAdapter(fragmentAdapter);
        //设置缓存页面，当前页面的相邻N各页面都会被缓存
        bill_viewpager.setOffscreenPageLimit(fragments.size());
        // Keeps the header in step whenever the pager reports a newly selected page, not only
        // after label taps.
        bill_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The caller may open a given tab through the "position" extra, and without it the first
        // page (index 0) is shown. A value outside 0..5 matches no case in setChoosePosition, so
        // every label stays unhighlighted.
        int position = getIntent().getIntExtra("position", 0);
        setChoosePosition(position);
        bill_viewpager.setPagingEnabled(false);
    }

    /**
     * Moves the pager without a scroll animation, then resets all six labels to the normal color
     * and hides all six lines before highlighting only the one for position. The reset is what
     * clears the previously selected tab. For position 2, bill_daishiyong gets the highlight color
     * and line_3 becomes visible.
     */
    private void setChoosePosition(int position) {
        bill_viewpager.setCurrentItem(position, false);
        bill_all.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        bill_daifukuan.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        bill_daishiyong.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        bill_daifahuo.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        bill_daishouhuo.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        bill_daidianping.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));

         line_1.setVisibility(View.INVISIBLE);
         line_2.setVisibility(View.INVISIBLE);
         line_3.setVisibility(View.INVISIBLE);
         line_4.setVisibility(View.INVISIBLE);
         line_5.setVisibility(View.INVISIBLE);
         line_6.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                bill_all.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                bill_daifukuan.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                bill_daishiyong.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_3.setVisibility(View.VISIBLE);
                break;
            case 3:
                bill_daifahuo.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_4.setVisibility(View.VISIBLE);
                break;
            case 4:
                bill_daishouhuo.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_5.setVisibility(View.VISIBLE);
                break;
            case 5:
                bill_daidianping.setTextColor(getResources().getColor(R.color.bill_title_tv));
                line_6.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ttt", "UserBillActivity onResume");
    }
}
