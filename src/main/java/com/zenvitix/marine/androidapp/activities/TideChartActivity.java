package com.zenvitix.marine.androidapp.activities;

import app.ui.BaseFavoriteActivity;
import app.ui.BulletinIndicatorAdapter;
import app.ui.TideStatePagerAdapter;
import app.ui.TideChartPageListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.e_2;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;
import com.zenvitix.marine.androidapp.views.pager.PagerContainer;

import app.ads.TideChartHost;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import scrolling.FixedSpeedScroller;

public class TideChartActivity extends BaseFavoriteActivity implements View.OnClickListener, TideChartHost {
    public ViewPager chartViewPager;
    /**
     * Stays null when the intent has no extras, because only the extras branch of onCreate assigns
     * it.
     */
    public ArrayList<DailyTide> tides;
    public TideStatePagerAdapter chartPagerAdapter;

    public TideChartPageListener chartPageListener;

    public ViewPager indicatorPager;
    public TideChartPageListener indicatorPageListener;
    public BulletinIndicatorAdapter bulletinIndicatorAdapter;

    public SimpleDateFormat dateFormat;

    public Button previousButton;
    public Button nextButton;
    /**
     * Both maps are created empty in onCreate, and nothing in this class reads or writes them
     * after that.
     */
    public HashMap dataCache;
    public HashMap viewCache;
    public int index;
    public Entity entity;
    public DailyTide previousDayTide;
    /**
     * Guards onResume so the toolbar setup runs only on the first resume of this instance; a
     * recreated activity starts with false again.
     */
    public boolean loaded;
    public String copyRight;
    public int selectedIndex;

    @Override
    public final Entity getEntity() {
        return this.entity;
    }

    public TideChartActivity() {
        this.copyRight = null;
        this.tides = null;
        this.selectedIndex = 0;
    }

    @Override
    public void onClick(View v) {
        // The bounds checks keep the pager within 0 to count-1: at item 0 previous does nothing,
        // and with 5 pages next does nothing at item 4.
        if (v.getId() == R.id.previous_chart_button) {
            if (this.chartViewPager.getCurrentItem() > 0) {
                this.chartViewPager.setCurrentItem(this.chartViewPager.getCurrentItem() - 1);
            }
        } else if (v.getId() == R.id.next_chart_button && this.chartViewPager.getCurrentItem() < this.chartPagerAdapter.getCount() - 1) {
            this.chartViewPager.setCurrentItem(this.chartViewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tide_chart);


        Bundle extras;

        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            this.copyRight = extras.getString("copyRight");
            // A missing position falls back to page 0; the same index is applied to both pagers at
            // the end of onCreate.
            this.index = extras.getInt("position", 0);
            // The tides, entity and previous-day tide come from a nested bundle under "arguments",
            // not from the top-level extras.
            Bundle args = extras.getBundle("arguments");
            this.tides = args.getParcelableArrayList("tides");
            this.entity = (Entity) args.getParcelable("entity");
            this.previousDayTide = (DailyTide) args.getParcelable("tide_previous_day");
        }
        // Built with the default locale, so weekday and month names follow the device language.
        this.dateFormat = new SimpleDateFormat("EEEE dd MMMM");
        this.chartPageListener = new TideChartPageListener(this, 0);
        this.indicatorPageListener = new TideChartPageListener(this, 1);
        this.dataCache = new HashMap();
        this.viewCache = new HashMap();
        this.chartPagerAdapter = new TideStatePagerAdapter(this, getSupportFragmentManager(), 1);
        this.chartViewPager = findViewById(R.id.chart_content_pager);
        this.chartViewPager.setAdapter(this.chartPagerAdapter);
        this.chartViewPager.setOnPageChangeListener(this.chartPageListener);
        this.chartViewPager.setPageMargin((int) e_2.t(5.0f, this));
        this.bulletinIndicatorAdapter = new BulletinIndicatorAdapter(this, 1);
        this.indicatorPager = ((PagerContainer) findViewById(R.id.chart_indicator_pager_container)).getViewPager();
        // Keeps two indicator pages on each side of the current one alive, so neighbouring
        // indicators stay laid out.
        this.indicatorPager.setOffscreenPageLimit(2);
        this.indicatorPager.setAdapter(this.bulletinIndicatorAdapter);
        this.indicatorPager.setOnPageChangeListener(this.indicatorPageListener);
            try {
                // Replace the pagers' scroller to slow down page transitions
                DecelerateInterpolator sInterpolator = new DecelerateInterpolator();
                // Reflection on ViewPager's private mScroller field; if the field cannot be found
                // or set, the catch blocks only log and the pagers keep their normal scroller.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(this.chartViewPager.getContext(), sInterpolator);
                scroller.duration = 400;
                mScroller.set(this.chartViewPager, scroller);
                // The two pagers share the interpolator, but each gets its own scroller instance
                // built from its own context.
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                scroller = new FixedSpeedScroller(this.indicatorPager.getContext(), sInterpolator);
                scroller.duration = 400;
                mScroller.set(this.indicatorPager, scroller);
            } catch (NoSuchFieldException e) {
                Log.e("TideChartActivity", e.getMessage());
            } catch (IllegalArgumentException e2) {
                Log.e("TideChartActivity", e2.getMessage());
            } catch (IllegalAccessException e3) {
                Log.e("TideChartActivity", e3.getMessage());
            }
        this.previousButton = findViewById(R.id.previous_chart_button);
        this.nextButton = findViewById(R.id.next_chart_button);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        // Both pagers start at the intent's position, so the chart and its indicator begin on the
        // same page.
        this.chartViewPager.setCurrentItem(this.index);
        this.indicatorPager.setCurrentItem(this.index);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.loaded) {
            setupToolbarForEntity(this.entity);
            // Exactly one of setupToolbarMenu or bindSaveButton runs, chosen by the check on this
            // activity.
            if (!e_2.H(this)) {
                setupToolbarMenu();
            } else {
                bindSaveButton();
            }
            this.loaded = true;
        }
    }
}
