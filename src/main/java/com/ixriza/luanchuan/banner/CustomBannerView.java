/*
 * Drives a ViewPager from the banner's own copy of the addresses. setViewUrls rebuilds the dots,
 * installs a fresh adapter, jumps to the middle and restarts the timer. On the main-thread
 * handler, nextPage advances one page and reposts itself. Touches, attaching and detaching stop or
 * restart that loop. Each page maps to a picture by its position modulo the picture count, and the
 * page listener keeps the lit dot in step.
 */
package com.ixriza.luanchuan.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixriza.luanchuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：pages through pictures loaded from their addresses, moves on by itself every few
 * seconds (not while a finger is on it), loops round in both directions and shows one dot per
 * picture with the current one lit. Tapping a picture reports its index.
 */
public class CustomBannerView extends FrameLayout {

    /**
     * Milliseconds between automatic moves, and also the pause after a finger lifts before the
     * next move.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    /**
     * Bound to the main looper so nextPage always runs on the UI thread, where the ViewPager may
     * be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private OnBannerItemClickListener onBannerItemClickListener;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            // Reposting inside run keeps the loop going until removeCallbacks stops it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = (int) getResources().getDimension(R.dimen.dim10);
        addView(dotLayout, dotParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for automatic moves and swipes alike, so the lit dot follows the page.
                updateDots();
            }
        });
    }

    /**
     * How each picture fills the banner; applies to pictures set afterwards.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    /**
     * Shows these pictures (full addresses), starting at the first one.
     */
    public void setViewUrls(List<String> viewUrls) {
        // Cleared and refilled in place because the adapter's methods read this same list.
        urls.clear();
        if (viewUrls != null) {
            urls.addAll(viewUrls);
        }
        dotLayout.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dim6), (int) getResources().getDimension(R.dimen.dim6));
            // Every dot but the first gets a left margin equal to its size, so gaps appear only
            // between dots.
            if (i != 0) {
                params.leftMargin = (int) getResources().getDimension(R.dimen.dim6);
            }
            dot.setLayoutParams(params);
            // updateDots marks the current dot by enabling it and disabling the rest.
            dot.setBackgroundResource(R.drawable.advertise_dot_selector);
            dotLayout.addView(dot);
        }
        viewPager.setAdapter(new BannerAdapter());
        if (urls.size() > 1) {
            // Start in the middle, on a multiple of the count, so both directions can be swiped.
            int middle = Integer.MAX_VALUE / 2;
            // MAX_VALUE / 2 is 1073741823. With 4 pictures, 1073741823 % 4 = 3, so the pager
            // starts at 1073741820, which maps to picture 0.
            viewPager.setCurrentItem(middle - middle % urls.size(), false);
        }
        updateDots();
        restartAutoScroll();
    }

    private void updateDots() {
        // Returns early so an empty list never reaches the modulo by zero below.
        if (urls.isEmpty()) {
            return;
        }
        // Reduces the endless page index to a picture index; for example, page 1073741821 with 4
        // pictures gives dot 1.
        int current = viewPager.getCurrentItem() % urls.size();
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            dotLayout.getChildAt(i).setEnabled(i == current);
        }
    }

    private void restartAutoScroll() {
        // Removing first keeps at most one pending move, so repeated calls do not speed the banner
        // up.
        handler.removeCallbacks(nextPage);
        if (urls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down stops the timer so the banner does not move under the user.
            handler.removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarting on release gives a full interval after the last touch.
            restartAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler holds no pending run for a banner that is off screen.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // one picture stands still; more loop round without end
            return urls.size() > 1 ? Integer.MAX_VALUE : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Computed once here and captured by the click listener, so taps report 0 to size - 1
            // whatever the endless page index is.
            final int index = position % urls.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(scaleType);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            // Loading through the application context keeps the request from being bound to the
            // hosting activity.
            Glide.with(container.getContext().getApplicationContext()).load(urls.get(index)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
