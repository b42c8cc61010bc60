package bulletinui

import android.view.View
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity

/**
 * A coastal zone's previous (kind 0) and next (kind 1) zone buttons: the neighbouring zone's bulletin opens.
 */
class ZoneClickListener(private val activity: BulletinNewActivity, private val zoneId: Int, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openBulletinActivity(zoneId)
    }
}
