package pelnetro

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Follows the user's position on the semaphore map: each fix is kept in the fragment's latLng and
 * the camera recentres on it, zooming in to 8 when the map is zoomed out further.
 */
class MyLocationListener(val fragment: PelneTroFragment) : GoogleMap.OnMyLocationChangeListener {

    override fun onMyLocationChange(location: Location) {
        val position = LatLng(location.latitude, location.longitude)
        fragment.latLng = position
        val map = fragment.googleMap
        val zoom = map.cameraPosition.zoom
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, if (zoom < 8.0f) 8.0f else zoom))
    }
}
