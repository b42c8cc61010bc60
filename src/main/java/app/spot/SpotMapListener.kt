/*
 * Handles map camera moves and info-window taps. Zooming out far enough shows the tips card and
 * empties the map; the hidden card is what lets CameraIdleListener load markers again. Tapping an
 * info window opens the bulletin for that spot.
 */
package app.spot

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class SpotMapListener(val activity: SpotMapActivity) : GoogleMap.OnCameraMoveListener,
    ClusterManager.OnClusterItemInfoWindowClickListener<ClusterItem>
{
    override fun onClusterItemInfoWindowClick(item: ClusterItem) {
        // Throws ClassCastException for any item that isn't a LocationSpotMapItem.
        val locationIntent = item as LocationSpotMapItem
        val intent = Intent(activity, BulletinActivity::class.java)
        intent.putExtra("EXTRA_ENTITY_TYPE", locationIntent.type.reference)
        // The id is sent as a Long, so the receiver must read it with the Long getter.
        intent.putExtra("EXTRA_ENTITY_ID", locationIntent.id.toLong())
        activity.startActivity(intent)
    }
	
    override fun onCameraMove() {
        // At zoom 5.5 or below, for example 5.0, the map is cleared; at 6.0 only the tips card is
        // hidden.
        if (activity.googleMap.cameraPosition.zoom <= 5.5f) {
            with(activity) {
                tipsCardView.visibility = View.VISIBLE
                // Items are removed and the map reclustered before clear(), so the cluster manager
                // doesn't keep stale markers.
                mapHelper.clearItems()
                mapHelper.cluster()
                googleMap.clear()
            }
        } else
            activity.tipsCardView.visibility = View.GONE
    }
}
