/*
 * Shows a list of pictures full screen, one page each, with an optional title and a position
 * counter. startImagePagerActivity packs the caller's list, base address, start index and title
 * into the Intent, and onCreate reads them back into the urls and baseImgUrl fields. ImageAdapter
 * and showIndicator read those fields, so onCreate must fill them before the adapter is set. Each
 * page is an ImageView that Glide loads from getFullUrl and that closes the screen when tapped,
 * and a page-change listener keeps the counter in step with the pager.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;

import java.util.List;

/**
 * 查看大图：full-screen pictures to swipe through, with an optional title and a "n/total"
 * counter; tapping a picture closes the screen.
 * Extras: "image_urls" (String[]), "base_img_url" (put before each address that is not already
 * a full http(s) address; may be absent), "image_index" (the picture shown first), "title".
 */
public class ImagePagerActivity extends BaseActivity {

    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_BASE_IMG_URL = "base_img_url";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String EXTRA_TITLE = "title";

    private String[] urls;
    private String baseImgUrl;
    private TextView indicator;

    /**
     * Opens the pictures at imageUrls, starting with the one at position. baseImgUrl may be null
     * when the addresses are complete.
     */
    public static void startImagePagerActivity(Context context, List<String> imageUrls, int position,
                                               String baseImgUrl, String title) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list goes in as a String[] because onCreate reads it with getStringArrayExtra. An
        // empty list gives an empty array and so a pager with no pages.
        intent.putExtra(EXTRA_IMAGE_URLS, imageUrls.toArray(new String[imageUrls.size()]));
        intent.putExtra(EXTRA_BASE_IMG_URL, baseImgUrl);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_pager);

        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing extra becomes an empty array so that getCount and showIndicator can rely on
        // urls being non-null.
        if (urls == null) {
            urls = new String[0];
        }
        baseImgUrl = getIntent().getStringExtra(EXTRA_BASE_IMG_URL);
        // When the extra is absent the start index is 0, the pager's own first page.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        TextView titleView = (TextView) findViewById(R.id.image_pager_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty title removes the title view with GONE, so it takes no space.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        indicator = (TextView) findViewById(R.id.image_pager_indicator);

        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Index 0 needs no move, and an index that is negative or past the end is ignored: index 5
        // with 3 pictures opens on the first one. Passing false skips the scroll animation.
        if (index > 0 && index < urls.length) {
            pager.setCurrentItem(index, false);
        }
        // Opening on the first page reports no page change, so the counter is set here directly.
        // For example, item 0 of 3 shows "1/3".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // With no pictures the counter stays blank instead of showing "1/0".
        indicator.setText(urls.length == 0 ? "" : (position + 1) + "/" + urls.length);
    }

    private String getFullUrl(String url) {
        if (TextUtils.isEmpty(baseImgUrl) || url == null
                || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseImgUrl + url;
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so the identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on the picture ends the activity.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Glide loads the picture asynchronously into the view. Until it arrives the page
            // stays empty.
            Glide.with(mActivity).load(getFullUrl(urls[position])).fitCenter().into(imageView);
            // The page must be added to the container before it is returned. destroyItem removes
            // this same view when the pager drops the page.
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
