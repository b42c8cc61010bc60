/*
 * Hands a coastal zone's loaded forecast bulletin to the day comparison fragment, to the bind
 * method of the row this callback was made for.
 */
package albenix

import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20
import com.zenvitix.marine.androidapp.managers.SuccessCallback

/** A coastal zone's forecasts for the day comparison's row [index] (0 to 3). */
class CompareZoneCallback(private val fragment: CompareLocationSnapFragment, private val index: Int) : SuccessCallback {
    override fun onSuccess(result: Any?) {
        // Only 0 to 2 are matched, so any other index, out-of-range ones included, binds the
        // fourth row instead of failing.
        when (index) {
            0 -> fragment.bindSpotOne(result as BulletinV20<*>)
            1 -> fragment.bindSpotTwo(result as BulletinV20<*>)
            2 -> fragment.bindSpotThree(result as BulletinV20<*>)
            else -> fragment.bindSpotFour(result as BulletinV20<*>)
        }
    }
}
