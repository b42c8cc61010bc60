/*
 * Feeds a ViewPager with one indicator button per page, for one of two hosts picked by kind: kind
 * 0 reads the months of a TideActivity's tideResult, and any other kind reads the dates of a
 * TideChartActivity's tides list. Each page inflates item_bulletin_indicator and labels its button
 * with the host's formatter. The button is tagged with its position, clicks go to the host, and
 * the button is stored in the host's map under that position so page listeners can change its
 * opacity later.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.activities.TideChartActivity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;
import com.zenvitix.marine.androidapp.data.model.tide.Tide;
import com.zenvitix.marine.androidapp.data.model.tide.TideResult;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class BulletinIndicatorAdapter extends PagerAdapter {
    /**
     * Kind 0 means the host is cast to TideActivity and every other value to TideChartActivity, so
     * a host of the other class makes each method throw ClassCastException.
     */
    public final int kind;
    public final BaseFavoriteActivity host;

    public BulletinIndicatorAdapter(BaseFavoriteActivity bottomBarKt, int kind) {
        this.kind = kind;
        this.host = bottomBarKt;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object item) {
        // Both branches remove the same page view; only kind 1 and above cast the container to
        // ViewPager first.
        switch (this.kind) {
            case 0: viewGroup.removeView((View) item); return;
            default: ((ViewPager) viewGroup).removeView((View) item); return;
        }
    }

    @Override
    public final int getCount() {
        // The page count follows the host's list, and a null result or list gives zero pages
        // rather than failing.
        switch (this.kind) {
            case 0:
                TideResult result = ((TideActivity) this.host).tideResult;
                if (result == null) {
                    return 0;
                }
                return result.getTideList().size();
            default:
                List list = ((TideChartActivity) this.host).tides;
                if (list == null) {
                    return 0;
                }
                return list.size();
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        switch (this.kind) {
            // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is
            // dropped and built again from current host data.
            case 0: return -2;
            default: return -2;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        switch (this.kind) {
            case 0: {
                View view = (FrameLayout) ((TideActivity) this.host).getLayoutInflater().inflate(R.layout.item_bulletin_indicator, null);
                Button button = (Button) view.findViewById(R.id.indicator_textview);
                // The position tag lets the one host listener tell which page's button was
                // clicked.
                button.setTag(Integer.valueOf(position));
                button.setText(((TideActivity) this.host).monthFormat.format(((TideActivity) this.host).tideResult.getTideList().get(position).getMonth()));
                button.setOnClickListener((TideActivity) this.host);
                // A button keeps full opacity only when the host's pageCount is 0 and this is page
                // 0; for example, pageCount 0 and position 3 gives 0.5.
                if (((TideActivity) this.host).pageCount != 0 || position != 0) {
                    button.setAlpha(0.5f);
                }
                // Index 0 puts the new page first among the container's children.
                viewPager.addView(view, 0);
                ((TideActivity) this.host).extraData.put(position, button);
                return view;
            }
            default: {
                View view = (FrameLayout) ((TideChartActivity) this.host).getLayoutInflater().inflate(R.layout.item_bulletin_indicator, null);
                Button button = (Button) view.findViewById(R.id.indicator_textview);
                button.setTag(Integer.valueOf(position));
                button.setText(((TideChartActivity) this.host).dateFormat.format(((TideChartActivity) this.host).tides.get(position).getDate()));
                // Dates are kept to one line and cut with an ellipsis at the end.
                button.setMaxLines(1);
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setOnClickListener((TideChartActivity) this.host);
                if (((TideChartActivity) this.host).selectedIndex != 0 || position != 0) {
                    button.setAlpha(0.5f);
                }
                viewPager.addView(view, 0);
                ((TideChartActivity) this.host).dataCache.put(position, button);
                // This undoes the dimming above for the host's current index; for example, index 2
                // leaves button 2 at 1.0 even when selectedIndex is non-zero.
                if (position == ((TideChartActivity) this.host).index) {
                    ((Button) ((TideChartActivity) this.host).dataCache.get(position)).setAlpha(1.0f);
                }
                return view;
            }
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        switch (this.kind) {
            // Pages are matched by identity, because instantiateItem returns the inflated view
            // itself as the key.
            case 0: return view == item;
            default: return view == ((View) item);
        }
    }
}
