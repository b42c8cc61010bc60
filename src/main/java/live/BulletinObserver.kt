package live

import androidx.lifecycle.Observer
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity

/**
 * The bulletin view model's selected forecast day (kind 10): the day is selected on the screen and its tides,
 * ephemerides and risks shown.
 */
class BulletinObserver(private val activity: BulletinNewActivity, private val kind: Int) : Observer<Int> {

    override fun onChanged(value: Int) {
        activity.selectPosition(value)
        activity.refreshBulletin(value)
    }
}
