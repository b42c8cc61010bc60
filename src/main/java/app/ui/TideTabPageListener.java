/*
 * Keeps a TideActivity's content and indicator pagers on the same page, and only onPageSelected
 * does anything. Kind 0 moves the indicator pager to the selected position. Any other kind moves
 * the content pager, brightens the new month button and dims the old one, tracks the month view,
 * and records the position in the host's pageCount.
 */
package app.ui;

import android.widget.Button;

import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.data.model.tide.Tide;

import androidx.viewpager.widget.ViewPager;

public final class TideTabPageListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final TideActivity host;

    public TideTabPageListener(TideActivity tideActivity, int kind) {
        this.kind = kind;
        this.host = tideActivity;
    }

    private final void noOpState(int state) {}

    private final void noOpPage(int position) {}

    private final void noOpScroll(float offset, int position) {}

    private final void noOpOffset(float offset, int position) {}

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        int kind = this.kind;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                // Skipping when already on that page avoids a redundant setCurrentItem, so two
                // pagers that follow each other stop once both show the same page.
                if (this.host.indicatorPager.getCurrentItem() != position) {
                    this.host.indicatorPager.setCurrentItem(position);
                    return;
                }
                return;
            default:
                TideActivity tideActivity = this.host;
                if (tideActivity.contentPager.getCurrentItem() != position) {
                    tideActivity.contentPager.setCurrentItem(position);
                }
                // The new button is brightened before the previous one (at pageCount) is dimmed;
                // for example, pageCount 2 and position 5 sets button 5 to 1.0 and button 2 to
                // 0.5.
                if (tideActivity.extraData.get(position) != null) {
                    ((Button) tideActivity.extraData.get(position)).setAlpha(1.0f);
                }
                if (tideActivity.extraData.get(tideActivity.pageCount) != null) {
                    ((Button) tideActivity.extraData.get(tideActivity.pageCount)).setAlpha(0.5f);
                }
                // The month label is taken from tideResult at the selected position, so tideResult
                // must be non-null here.
                tideActivity.trackMonthView(tideActivity.monthFormat.format(tideActivity.tideResult.getTideList().get(position).getMonth()));
                // pageCount is updated last so the dimming step above still sees the previous
                // selection.
                tideActivity.pageCount = position;
                return;
        }
    }
}
