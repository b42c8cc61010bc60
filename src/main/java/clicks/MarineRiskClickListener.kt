package clicks

import android.view.View
import bulletinui.ActivityClickListener
import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.data.model.bulletin.MarineRisk
import com.zenvitix.marine.androidapp.data.model.bulletin.MarineRiskDestination

/**
 * The bulletin's marine-risk strip (kind 8): the risk's destination opens, the video brief for "video", the weather
 * map for "map"; a day without a risk, or another destination, opens nothing.
 */
class MarineRiskClickListener(private val kind: Int, private val activity: BulletinNewActivity, private val marineRisk: MarineRisk?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (marineRisk?.destination?.let { MarineRiskDestination.get(it) }) {
            MarineRiskDestination.VIDEO -> ActivityClickListener(activity, 1).onClick(v)
            MarineRiskDestination.MAP -> ActivityClickListener(activity, 3).onClick(v)
            null -> {}
        }
    }
}
