/*
 * Shows two fixed pages, an introduction fragment and a play fragment, in a pager whose paging is
 * turned off with setPagingEnabled(false), and lets two tab buttons choose between them. onCreate
 * sets the layout, binds views, sets the title, then builds the pager, so addFragment relies on
 * the bound fields. A button click sets the pager's page, and the page-change listener then
 * recolours both buttons: the selected one gets white text on a coloured shape and the other gets
 * green text on a white shape.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.ixriza.luanchuan.fragment.ScenicIntroduceFragment;
import com.ixriza.luanchuan.fragment.ScenicPlayFragment;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomViewPager;

import java.util.ArrayList;

public class ScenicSpotActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.btn_spot_introduce)
    TextView btn_spot_introduce;
    @Bind(R.id.btn_spot_play)
    TextView btn_spot_play;
    @Bind(R.id.spot_viewpager)
    CustomViewPager spot_viewpager;

    /**
     * Holds the pages in index order: index 0 is the introduction fragment and index 1 the play
     * fragment, which spotOnClick and onPageSelected rely on.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * JELLY_BEAN is required because View.setBackground, used for the tab styling, was added at
     * API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_scenic);
        ButterKnife.bind(this);

        init();
        addFragment();
    }

    private void init() {
        actionBarRoot.setTitle("景区景点");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void addFragment() {
        ScenicIntroduceFragment scenicIntroduceFragment = new ScenicIntroduceFragment();
        ScenicPlayFragment scenicPlayFragment = new ScenicPlayFragment();
        fragments.add(scenicIntroduceFragment);
        fragments.add(scenicPlayFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        spot_viewpager.setAdapter(fragmentAdapter);
        spot_viewpager.setCurrentItem(0, false);
        spot_viewpager.setPagingEnabled(false);
        // With the limit equal to the page count (2), the fragment that is not shown stays
        // created, so switching back does not rebuild it.
        spot_viewpager.setOffscreenPageLimit(fragments.size());

        // The initial styling is applied by hand because the listener is only attached below, and
        // a pager already on page 0 reports no selection.
        btn_spot_introduce.setTextColor(getResources().getColor(R.color.white));
        btn_spot_introduce.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_color));
        btn_spot_play.setTextColor(getResources().getColor(R.color.home_tv_green));
        btn_spot_play.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_white));

        spot_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the play page; with two fragments that
                // can only be position 1.
                if (position == 0){
                    btn_spot_introduce.setTextColor(getResources().getColor(R.color.white));
                    btn_spot_introduce.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_color));
                    btn_spot_play.setTextColor(getResources().getColor(R.color.home_tv_green));
                    btn_spot_play.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_white));
                }else {
                    btn_spot_introduce.setTextColor(getResources().getColor(R.color.home_tv_green));
                    btn_spot_introduce.setBackground(getResources().getDrawable(R.drawable.shape_spot_left_white));
                    btn_spot_play.setTextColor(getResources().getColor(R.color.white));
                    btn_spot_play.setBackground(getResources().getDrawable(R.drawable.shape_spot_right_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_spot_introduce, R.id.btn_spot_play})
    public void spotOnClick(View view) {
        // Ids other than the two tab buttons fall to default and leave the page unchanged. The
        // false argument switches pages without a scroll animation.
        switch (view.getId()) {
            case R.id.btn_spot_introduce:
                spot_viewpager.setCurrentItem(0, false);
                break;
            case R.id.btn_spot_play:
                spot_viewpager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

}
