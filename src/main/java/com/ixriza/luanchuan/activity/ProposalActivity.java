/*
 * Shows a two-page screen in a CustomViewPager: a complaint fragment at index 0 and an advice
 * fragment at index 1, with two TextView tabs above it. onCreate must set the layout and call
 * ButterKnife.bind before initView and addFragment, because both use the bound views. Clicking a
 * tab calls setCurrentItem with that tab's index. A page-change listener then swaps the text
 * colours and backgrounds so the selected tab looks filled. The colours for page 0 are applied by
 * hand once, because the listener is attached only after the first page is selected.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.fragment.AdviseFragment;
import com.ixriza.luanchuan.fragment.ComplainFragmnet;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomViewPager;

import java.util.ArrayList;

public class ProposalActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.advise_viewpager)
    CustomViewPager advise_viewpager;
    @Bind(R.id.btn_advise)
    TextView btn_advise;
    @Bind(R.id.btn_complain)
    TextView btn_complain;

    /**
     * The order of insertion fixes the page indexes that adviseOnClick and onPageSelected rely on:
     * 0 is the complaint page and 1 is the advice page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposal);
        // Has to follow setContentView, since the bound ids are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        initView();
        addFragment();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("投诉建议");
    }

    private void addFragment() {
        ComplainFragmnet complainFragmnet = new ComplainFragmnet();
        AdviseFragment adviseFragment = new AdviseFragment();
        fragments.add(complainFragmnet);
        fragments.add(adviseFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        advise_viewpager.setAdapter(fragmentAdapter);
        // Passing false jumps straight to the page without scrolling; adviseOnClick switches tabs
        // the same way.
        advise_viewpager.setCurrentItem(0, false);
        // With paging passed false, the pager's page changes here come from the setCurrentItem
        // calls in this class.
        advise_viewpager.setPagingEnabled(false);
        // The limit equals the page count (2), so both fragments stay alive and neither is rebuilt
        // when the user switches tabs.
        advise_viewpager.setOffscreenPageLimit(fragments.size());

        // The initial look marks the complaint tab as selected, which matches setCurrentItem(0)
        // above.
        btn_complain.setTextColor(getResources().getColor(R.color.white));
        btn_complain.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_color));
        btn_advise.setTextColor(getResources().getColor(R.color.home_tv_green));
        btn_advise.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_white));

        advise_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 is styled as the advice tab; with two pages that can only
                // be index 1.
                if (i == 0) {
                    btn_complain.setTextColor(getResources().getColor(R.color.white));
                    btn_complain.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_color));
                    btn_advise.setTextColor(getResources().getColor(R.color.home_tv_green));
                    btn_advise.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_white));
                } else {
                    btn_complain.setTextColor(getResources().getColor(R.color.home_tv_green));
                    btn_complain.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_white));
                    btn_advise.setTextColor(getResources().getColor(R.color.white));
                    btn_advise.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.btn_complain, R.id.btn_advise})
    public void adviseOnClick(View v) {
        // Only the two tab ids change the page; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_complain:
                advise_viewpager.setCurrentItem(0, false);
                break;
            case R.id.btn_advise:
                advise_viewpager.setCurrentItem(1, false);
                break;

        }
    }

}
