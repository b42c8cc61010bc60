package pelnetro

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.data.database.model.EntityType

/**
 * The semaphore map's camera-move and info-window listener. Camera moves at zoom 5.5 or below clear
 * the markers and show the tips card (which stops CameraIdleListener fetching); above it the legend
 * button shows again. A click on an observation's info window opens its forecast.
 */
class PelneTroListener(val fragment: PelneTroFragment) : GoogleMap.OnCameraMoveListener,
    ClusterManager.OnClusterItemInfoWindowClickListener<ClusterItem> {

    override fun onCameraMove() {
        with(fragment) {
            if (googleMap.cameraPosition.zoom > 5.5f) {
                legendButtonLayout.visibility = View.VISIBLE
                tipsCardView.visibility = View.GONE
            } else {
                legendButtonLayout.visibility = View.GONE
                legendContentLayout.visibility = View.GONE
                tipsCardView.visibility = View.VISIBLE
                clusterManager.clearItems()
                clusterManager.cluster()
                googleMap.clear()
            }
        }
    }

    override fun onClusterItemInfoWindowClick(item: ClusterItem) {
        val observation = item as LocationObservationMapItem
        val intent = Intent(fragment.requireContext(), com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity::class.java)
        intent.putExtra("intent_key_for_semaphore_bulletin", true)
        intent.putExtra("semaphore_latitude", observation.latLng.latitude)
        intent.putExtra("semaphore_longitude", observation.latLng.longitude)
        // Buoys and semaphores carry their entity with its position (the screen's interactive-map link and its favourite
        // read the entity's); other types open with the coordinates only.
        when (observation.type) {
            EntityType.BUOY -> intent.putExtra("entity", Buoy(observation.id.toLong(), observation.name, observation.latLng.latitude, observation.latLng.longitude))
            EntityType.SEMAPHORE -> intent.putExtra("entity", Semaphore(observation.id.toLong(), observation.name, observation.latLng.latitude, observation.latLng.longitude))
            else -> {}
        }
        fragment.startActivity(intent)
    }
}
