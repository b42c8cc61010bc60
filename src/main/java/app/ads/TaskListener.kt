package app.ads

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.purchase.PurchaseResult
import app.home.HomeViewModel2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.units.WeatherUnit
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.launch
import pelnetro.SemaphoreInfoWindowAdapter

/**
 * Result listener bound to a target, its kind choosing what a result does.
 * Kind 0 (fragment result): SettingsFragment receives the index picked in its single-choice dialog
 * ("RESULT_SELECTED_ITEM"); the unit at that index of the row's options (the row is the
 * fragment's selectedIndex, 0 direction through 5 height) is stored and shown as the row's subtitle.
 * Kind 2 (activity result): the home fragment's purchase result: a purchase completed from a favourite
 * coastal zone opens that zone's bulletin.
 * Kind 5 (cluster item click): the semaphore map's info-window adapter gets the tapped observation
 * before its window is drawn; false keeps the default handling, which opens that window.
 */
class TaskListener(val target: Any?, val kind: Int) : FragmentResultListener, ActivityResultCallback<Any?>,
    ClusterManager.OnClusterItemClickListener<ClusterItem> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> onUnitPicked(target as SettingsFragment, result.getInt("RESULT_SELECTED_ITEM"))
            else -> throw IllegalStateException("Unknown result kind $kind")
        }
    }

    private fun onUnitPicked(fragment: SettingsFragment, index: Int) {
        val row = fragment.selectedIndex
        val options: List<*>
        val subtitle: TextView
        when (row) {
            0 -> { options = fragment.directionOptions; subtitle = fragment.directionSubtitle }
            1 -> { options = fragment.speedOptions; subtitle = fragment.speedSubtitle }
            2 -> { options = fragment.distanceOptions; subtitle = fragment.distanceSubtitle }
            3 -> { options = fragment.temperatureOptions; subtitle = fragment.temperatureSubtitle }
            4 -> { options = fragment.gpsOptions; subtitle = fragment.gpsSubtitle }
            else -> { options = fragment.heightOptions; subtitle = fragment.heightSubtitle }
        }
        val unit = options[index] as WeatherUnit
        subtitle.text = unit.getFullName(fragment.activity)
        // Without a unit store (not set up yet) the choice is only shown, as the getters then
        // answer their defaults anyway.
        val store = UnitPreferences.getInstance().preferencesRepository?.dataStore ?: return
        fragment.lifecycleScope.launch {
            store.updateData { data ->
                val builder = ApplicationData.newBuilder(data)
                when (row) {
                    0 -> builder.setUnitDirectionId(unit.code)
                    1 -> builder.setUnitSpeedId(unit.code)
                    2 -> builder.setUnitDistanceId(unit.code)
                    3 -> builder.setUnitTemperatureId(unit.code)
                    4 -> builder.setUnitGpsId(unit.code)
                    else -> builder.setUnitHeightId(unit.code)
                }
                builder.build()
            }
        }
    }
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                // The home fragment (app.ui.mapping.HomeFragment) owns the view model under the default key.
                val fragment = target as Fragment
                val purchase = result as PurchaseResult
                // Only a completed purchase for the favourite placement opens the bulletin, and
                // only when the view model kept the coastal zone the purchase was asked for.
                if (purchase.isComplete && purchase.placement == PurchasePlacement.COASTAL_FORECAST_FAVORITE) {
                    val coastalZone = ViewModelProvider(fragment)[HomeViewModel2::class.java].coastalZone ?: return
                    val context = fragment.context ?: return
                    fragment.startActivity(
                        Intent(context, BulletinActivity::class.java)
                            .putExtra("EXTRA_ENTITY_TYPE", EntityType.COASTAL_ZONE.reference)
                            .putExtra("EXTRA_ENTITY_ID", coastalZone.id)
                    )
                }
            }
            else -> throw IllegalArgumentException("TaskListener kind $kind has no result handling")
        }
    }

    override fun onClusterItemClick(item: ClusterItem): Boolean {
        when (kind) {
            5 -> (target as SemaphoreInfoWindowAdapter).selectedItem = item as LocationObservationMapItem
            else -> throw IllegalStateException("TaskListener kind $kind is no cluster item listener")
        }
        return false
    }
}
