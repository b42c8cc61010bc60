package app.spot

import com.google.android.gms.maps.GoogleMap
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity

/**
 * The spot map's role of app.ui.MapStateListener (mode 1, over mapview.MapCameraController, both
 * pending): once the user moves the map by hand, geolocation following stops and its icon resets.
 */
class SpotMapGestureListener(val activity: SpotMapActivity, googleMap: GoogleMap) : GoogleMap.OnCameraMoveStartedListener {
    init {
        googleMap.setOnCameraMoveStartedListener(this)
    }

    override fun onCameraMoveStarted(reason: Int) {
        if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) return
        activity.cameraAnimating = true
        activity.geolocState = 0
        activity.updateGeolocIcon()
    }
}
