/*
 * Opens the tide chart screen for the tide day at a fixed adapter position when its row is
 * clicked. onClick reads that day's date from the adapter, finds the same date in the host
 * TideActivity's collected daily tides, and starts TideChartActivity with that index and an
 * "arguments" bundle holding the tide list, the entity and the previous day. Nothing happens
 * unless the adapter's fragment and its host callback are both set, and that callback must be a
 * TideActivity.
 */
package app.brinevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.activities.TideChartActivity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;

import app.ads.TideFragment;
import callbacks.TideHost;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class TideChartClickListener implements View.OnClickListener {
    public final TideAdapter adapter;
    /**
     * Adapter index fixed when the listener is built, used to pick the clicked day from the
     * adapter's tides.
     */
    public final int position;

    public TideChartClickListener(TideAdapter tideAdapter, int position) {
        this.adapter = tideAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TideAdapter tideAdapter = this.adapter;
        TideFragment tideFragment = tideAdapter.adsLoader;
        if (tideFragment != null) {
            Date date = ((DailyTide) tideAdapter.tides.get(this.position)).getDate();
            TideHost tideHost = tideFragment.callback;
            if (tideHost != null) {
                TideActivity tideActivity = (TideActivity) tideHost;
                ArrayList dailyTides = tideActivity.collectDailyTides();
                Intent intent = new Intent(tideActivity, TideChartActivity.class);
                intent.putExtra("copyRight", tideActivity.tideResult.getInfo().getTidePlace());
                // Stays 0 when no collected day has an equal date, so the chart then opens at the
                // first day.
                int index = 0;
                Iterator it = dailyTides.iterator();
                while (true) {
                    if (it.hasNext()) {
                        DailyTide dailyTide = (DailyTide) it.next();
                        if (dailyTide.getDate().equals(date)) {
                            // indexOf returns the first element equal to the matched day.
                            index = dailyTides.indexOf(dailyTide);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                intent.putExtra("position", index);
                Bundle bundle = new Bundle();
                // collectDailyTides is called again here rather than reusing dailyTides.
                bundle.putParcelableArrayList("tides", tideActivity.collectDailyTides());
                bundle.putParcelable("entity", tideActivity.entity);
                bundle.putParcelable("tide_previous_day", tideActivity.pastDailyTide);
                intent.putExtra("arguments", bundle);
                tideActivity.startActivity(intent);
            }
        }
    }
}
