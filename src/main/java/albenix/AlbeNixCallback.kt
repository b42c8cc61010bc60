package albenix

import android.content.Intent
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20
import com.zenvitix.marine.androidapp.managers.SuccessCallback

/**
 * The day comparison's callbacks, by kind: 0 to 3 a place's forecasts (row one to four), 4 a tapped day (its
 * position): the hour-by-hour detail opens on that day with the same places.
 */
class AlbeNixCallback(private val fragment: CompareLocationSnapFragment, private val kind: Int) : SuccessCallback {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> fragment.bindSpotOne(result as BulletinV20<*>)
            1 -> fragment.bindSpotTwo(result as BulletinV20<*>)
            2 -> fragment.bindSpotThree(result as BulletinV20<*>)
            3 -> fragment.bindSpotFour(result as BulletinV20<*>)
            else -> {
                val detailIntent = Intent(fragment.context, CompareLocationDetailActivity::class.java)
                detailIntent.putExtra("compare_location_spot_one", fragment.spotOne)
                detailIntent.putExtra("compare_location_spot_two", fragment.spotTwo)
                detailIntent.putExtra("compare_location_spot_three", fragment.spotThree)
                detailIntent.putExtra("compare_location_spot_four", fragment.spotFour)
                detailIntent.putExtra("total_locations_to_compare", fragment.totalLocations)
                detailIntent.putExtra("compare_location_detail_position", result as Int)
                fragment.startActivity(detailIntent)
            }
        }
    }
}
