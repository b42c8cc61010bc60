package bulletinui

import android.view.View
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity

/**
 * BulletinNewActivity's posted steps, by kind: 0 and 7 show the top and the "more" banner (an ad came in),
 * 6 and 5 hide them again (the ad failed); 1 the live tab is in, the sticky headers follow; 2 the day row is laid
 * out, its first day (or the day the screen was opened for) is selected.
 */
class ActivityRunnable(private val activity: BulletinNewActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.topAdsView?.visibility = View.VISIBLE
            7 -> activity.moreInfoAdsView?.visibility = View.VISIBLE
            6 -> activity.topAdsView?.visibility = View.GONE
            5 -> activity.moreInfoAdsView?.visibility = View.GONE
            1 -> activity.updateStickyTags()
            2 -> activity.selectPosition(0)
        }
    }
}
