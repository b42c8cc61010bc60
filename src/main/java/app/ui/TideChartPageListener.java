/*
 * Keeps the tide chart pager and the indicator pager on the same page. Mode 0 mirrors a selected
 * page onto indicatorPager; the other mode mirrors it onto chartViewPager and moves the highlight
 * among the cached buttons. Mode 0 also hands the activity to the current page's fragment once
 * scrolling settles. Scroll progress is ignored in every mode.
 */
package app.ui;

import android.widget.Button;

import app.ads.TideChartFragment;
import com.zenvitix.marine.androidapp.activities.TideChartActivity;
import androidx.viewpager.widget.ViewPager;

public final class TideChartPageListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final TideChartActivity activity;

    public TideChartPageListener(TideChartActivity tideChartActivity, int i) {
        this.mode = i;
        this.activity = tideChartActivity;
    }

    // No-op hooks, never called.
    private final void ignoreState(int i) {}

    private final void ignoreScroll(float f, int i) {}

    private final void ignoreScrollOffset(float f, int i) {}

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        switch (this.mode) {
            case 0:
                // State 0 is ViewPager's idle state, so this runs only after a swipe or settle has
                // finished.
                if (i == 0) {
                    TideChartActivity tideChartActivity = this.activity;
                    if (tideChartActivity.viewCache.get(tideChartActivity.chartViewPager.getCurrentItem()) != null) {
                        ((TideChartFragment) tideChartActivity.viewCache.get(tideChartActivity.chartViewPager.getCurrentItem())).host = tideChartActivity;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                TideChartActivity tideChartActivity = this.activity;
                // Setting the page only when it differs stops the two listeners from bouncing the
                // same selection back and forth.
                if (tideChartActivity.indicatorPager.getCurrentItem() != i) {
                    tideChartActivity.indicatorPager.setCurrentItem(i);
                }
                break;
            default:
                TideChartActivity tideChartActivity2 = this.activity;
                if (tideChartActivity2.chartViewPager.getCurrentItem() != i) {
                    tideChartActivity2.chartViewPager.setCurrentItem(i);
                }
                // Example: with selectedIndex 2, selecting page 4 sets button 4 to full opacity
                // and button 2 to half, then records 4 as selected. Buttons missing from the cache
                // are skipped.
                if (tideChartActivity2.dataCache.get(i) != null) {
                    ((Button) tideChartActivity2.dataCache.get(i)).setAlpha(1.0f);
                }
                if (tideChartActivity2.dataCache.get(tideChartActivity2.selectedIndex) != null) {
                    ((Button) tideChartActivity2.dataCache.get(tideChartActivity2.selectedIndex)).setAlpha(0.5f);
                }
                tideChartActivity2.selectedIndex = i;
                break;
        }
    }
}
