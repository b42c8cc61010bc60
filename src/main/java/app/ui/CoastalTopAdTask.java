package app.ui;

import android.view.View;

import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * The role R8 merged into app.ui.TaskRunnable as kind 0 (the hub waits in src/pending): shows the
 * coastal map's top banner when the ad view that finished is the one the activity holds.
 */
public final class CoastalTopAdTask implements Runnable {
    public final CoastalZoneMapActivity activity;
    public final MultiAdsView adsView;

    public CoastalTopAdTask(CoastalZoneMapActivity activity, MultiAdsView adsView) {
        this.activity = activity;
        this.adsView = adsView;
    }

    @Override
    public void run() {
        if (adsView == activity.adsView) activity.adsView.setVisibility(View.VISIBLE);
    }
}
