package app.spot

import android.view.View
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.views.MultiAdsView

/**
 * The role R8 merged into app.ui.TaskRunnable as kind 2: shows the spot map's top banner when the
 * ad view that finished is the one the activity holds.
 */
class SpotTopAdTask(val activity: SpotMapActivity, val adsView: MultiAdsView?) : Runnable {
    override fun run() {
        if (adsView === activity.topAdsView) activity.topAdsView.setVisibility(View.VISIBLE)
    }
}
