/*
 * Opens the bulletin for a coastal zone after a purchase flow started from a map info window. A
 * click on an info window records which location id owns that marker, then launches the purchase
 * flow. onActivityResult reads the recorded id back from the activity, so the id has to be stored
 * before the launch.
 */
package app.ui

import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseResult
import app.purchase.PurchaseSettings
import androidx.activity.result.ActivityResultCallback

class CoastalMapClickHandler
    (
    val activity: CoastalZoneMapActivity
) : ActivityResultCallback<Any?>, GoogleMap.OnInfoWindowClickListener {
    // ActivityResultCallback
    override fun onActivityResult(result: Any?) {
        // Any result that is not a PurchaseResult throws ClassCastException. The bulletin opens
        // only for a complete result whose placement is the coastal-map one.
        val r = result as PurchaseResult
        if (r.isComplete) {
            if (r.placement == PurchasePlacement.COASTAL_FORECAST_COASTAL_MAP) {
                val type = EntityType.COASTAL_ZONE
                val id = activity.lastLocationId
                val intent = Intent(activity, BulletinActivity::class.java)
                intent.putExtra("EXTRA_ENTITY_TYPE", type.reference)
                intent.putExtra("EXTRA_ENTITY_ID", id)
                activity.startActivity(intent)
            }
        }
    }

    //GoogleMap.OnInfoWindowClickListener
    override fun onInfoWindowClick(marker: Marker) {
        // Every marker whose position equals the clicked one overwrites lastLocationId, so with
        // duplicate positions the last match in key order wins. With no match, the previous id
        // stays.
        for (id in activity.markers.keys) {
            if (null != activity.markers[id] && activity.markers[id]!!.position.equals(
                    marker.position
                )
            ) {
                activity.lastLocationId = id
            }
        }

        // The launch runs whether or not a marker matched.
        activity.permissionLauncher.launch(
            PurchaseSettings(
                PurchasePlacement.COASTAL_FORECAST_COASTAL_MAP, false
            )
        )
    }
}
