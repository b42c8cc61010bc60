/*
 * Shows a landscape, full-screen pager over a list of media items passed in through the intent,
 * opening at a given start index. onCreate reads the list and index first, since the title,
 * counter, overlay and adapter all index into that list. The adapter builds an image fragment for
 * items of nature "PHO" and a video fragment for every other item. On each page change the
 * listener refreshes the caption and the "n/total" counter, and shows or hides them for that page.
 * The close button and destroyActivity both end the activity.
 */
package com.zenvitix.marine.androidapp.news.slideshow;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.core.model.news.Media;
import com.zenvitix.marine.core.utils.StringUtilsKt;

import java.util.ArrayList;
import java.util.Locale;

public class FullSlideShowActivity extends AbstractActivity {

    /**
     * Milliseconds the video fragment waits before hiding the caption overlay it showed on a tap,
     * here three seconds.
     */
    public static final int POPUP_DELAY = 3000;
    private static final String TAG = "FullSlideShowActivity";
    /**
     * Page count handed to the adapter; stays 1 unless getMediaValues finds a non-empty list, in
     * which case it becomes the list size.
     */
    private int NUM_PAGES = 1;
    /**
     * Index of the page to open first, read from the intent; 0 when the extra is absent.
     */
    private int mViewPagerPosition;

    private TextView title, pagerIndicator;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    // instance variables
    private ArrayList<Media> mMediaArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_slideshow_full);
        // Must run before the views below are filled, because setSlideTitle, setPagerIndicator and
        // setOverlayVisibility all read mMediaArrayList at mViewPagerPosition.
        getMediaValues();
        title = findViewById(R.id.title);
        pagerIndicator = findViewById(R.id.page_indicator);
        // The start page is set up by hand here because the page listener is attached only after
        // setCurrentItem, so that first selection never reaches onPageSelected.
        setSlideTitle(mViewPagerPosition);
        setPagerIndicator(mViewPagerPosition);
        setOverlayVisibility(mViewPagerPosition);

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(mViewPagerPosition);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                setSlideTitle(position);
                setPagerIndicator(position);
                setOverlayVisibility(position);
            }
        });

        findViewById(R.id.close_button).setOnClickListener(view -> finish());


    }

    private void setSlideTitle(int position) {
        // The caption goes through fromHtml and then toString, so the title gets a plain string
        // rather than styled text.
        String text = StringUtilsKt.fromHtml(mMediaArrayList.get(position).getCaption()).toString();
        title.setText(text);
    }

    private void setPagerIndicator(int position) {
        // Shows a 1-based counter: position 0 of a 5-item list reads "1/5". It uses the list size
        // rather than NUM_PAGES; the two agree whenever the list is non-empty.
        pagerIndicator.setText(String.format(Locale.getDefault(), "%d/%d", (position + 1), mMediaArrayList.size()));
    }

    private void setOverlayVisibility(int position) {
        // Only the exact, case-sensitive nature "PHO" keeps the title and counter visible; any
        // other nature hides both.
        int visibility = mMediaArrayList.get(position).getNature().equals("PHO") ? View.VISIBLE : View.GONE;
        title.setVisibility(visibility);
        pagerIndicator.setVisibility(visibility);
    }

    /**
     * Reads the media list and the start position from the intent.
     */
    private void getMediaValues() {

        // When the activity has no extras, both fields keep their defaults: a null list and
        // position 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mMediaArrayList = getIntent().getParcelableArrayListExtra("media_intent_key");
            // Pager position
            mViewPagerPosition = getIntent().getIntExtra("media_intent_key_position", 0);
        }
        // For a 4-item list NUM_PAGES becomes 4; for an empty list it stays at 1.
        if (!mMediaArrayList.isEmpty()) NUM_PAGES = mMediaArrayList.size();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by the video fragment's close icon to end the slideshow.
     */
    public void destroyActivity() {
        finish();
    }

    /**
     * A pager adapter that shows one image or video fragment per media item.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Media media = mMediaArrayList.get(position);

            // Only nature "PHO" gets an image page; any other nature gets a video page. While a
            // video page is shown, the activity's title and indicator are hidden because the video
            // fragment draws its own caption and page count.
            if (media.getNature().equals("PHO")) {
                return FullSlideShowImageFragment.newInstance(media);
            } else {
                return FullSlideShowVideoFragment.newInstance(media, position, mMediaArrayList.size());
            }
        }

        @Override
        public int getCount() {
            // Returns NUM_PAGES, fixed in getMediaValues, rather than reading the list size on
            // each call.
            return NUM_PAGES;
        }
    }

}
