/*
 * Builds an auto-scrolling image banner. The constructor stores the pager and the dot container,
 * then initBannerView fills a fixed list of three image URLs and adds one indicator dot per image.
 * It then attaches the adapter, starts the pager on a page near Integer.MAX_VALUE / 2, and starts
 * the timed advance. Every page index is reduced modulo the image count to choose which dot to
 * enable. mHandler advances the page and reschedules itself every 4 seconds, and the attach and
 * detach callbacks start or cancel that loop as the pager enters or leaves a window.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AdvertisePagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerImgUtil {

    public Context context;
    public List<String> imageIds;
    public ViewPager adv_viewpager;
    public LinearLayout dot_layout;


    /**
     * The three views must already be non-null here, because initBannerView runs at the end of the
     * constructor and uses all of them.
     */
    public BannerImgUtil(Context context, LinearLayout dot_layout, ViewPager adv_viewpager) {
        this.context = context;
        this.adv_viewpager = adv_viewpager;
        this.dot_layout = dot_layout;
        initBannerView();
    }

    public void initBannerView() {

        imageIds = new ArrayList<String>();
        imageIds.clear();
        imageIds.add("http://images.example/images/banner/banner1.png");
        imageIds.add("http://images.example/images/banner/banner2.png");
        imageIds.add("http://images.example/images/banner/banner3.png");
        //根据图片的数量来动态添加点
        for (int i = 0; i < imageIds.size(); i++) {
            View view = new View(context);
            //设置宽高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.dim20), (int)context.getResources().getDimension(R.dimen.dim5));
            //设置左边距
            if (i != 0) {
                layoutParams.leftMargin = (int)context.getResources().getDimension(R.dimen.dim15);
            }
            view.setLayoutParams(layoutParams);
            //设置背景
            view.setBackgroundResource(R.drawable.advertise_dot_selector);
            dot_layout.addView(view);
        }
        AdvertisePagerViewAdapter advertisePagerViewAdapter = new AdvertisePagerViewAdapter(context, imageIds);
        adv_viewpager.setAdapter(advertisePagerViewAdapter);
        //设置最初展示的页面
        adv_viewpager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imageIds.size());
        adv_viewpager.setOffscreenPageLimit(imageIds.size());
        //这个是给viewpager添加动画
        adv_viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {

            //控制两个页面交换的展示效果，这里加个透明效果
            @Override
            public void transformPage(View page, float position) {
                // Alpha is | |position| - 1 |. The centered page (position 0) gets 0, a page
                // half-swiped (±0.5) gets 0.5, and a page one full slot away (±1) gets 1.
                float normalizedposition = Math.abs(Math.abs(position) - 1);
                page.setAlpha(normalizedposition);

            }

        });
        // The first advance fires after 3 seconds, and each later one follows 4 seconds after the
        // previous, as posted from handleMessage.
        mHandler.sendEmptyMessageDelayed(0, 3000);
        adv_viewpager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The hasMessages check stops a re-attach from queuing a second loop alongside the
                // one already pending, which would make the pager advance twice as often.
                if (!mHandler.hasMessages(0)) {
                    mHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing message 0 breaks the self-rescheduling chain while the pager is not
                // attached to a window.
                mHandler.removeMessages(0);
            }
        });
        setPagerListen();
        updateDot();
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object, so BannerImgUtil must be built on the UI thread for setCurrentItem to run there.
     */
    public Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            //UI线程更新轮播图，viewPager下一页
            adv_viewpager.setCurrentItem(adv_viewpager.getCurrentItem() + 1);
            mHandler.sendEmptyMessageDelayed(0, 4000);

        }
    };

    private void setPagerListen() {
        //页面监听
        adv_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //页面滚动时回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //更新点
                updateDot();
            }

            //页面被选中时回调
            @Override
            public void onPageSelected(int position) {

            }

            //页面滚动状态发生改变回调
            @Override
            public void onPageScrollStateChanged(int state) {


            }

        });
    }

    //根据图片的索引来更新点
    private void updateDot() {
        //获取当前图片的索引
        int currentPage = adv_viewpager.getCurrentItem() % imageIds.size();
        // Only the dot whose index equals currentPage is enabled, so the selector drawable shows
        // one active dot. For example, page 1073741825 % 3 = 2 enables the third dot.
        for (int i = 0; i < dot_layout.getChildCount(); i++) {
            dot_layout.getChildAt(i).setEnabled(i == currentPage);
        }
    }
}
