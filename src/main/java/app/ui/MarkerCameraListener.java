/*
 * On a marker tap, animates the activity's map camera to the marker's position at the current
 * zoom. Returning false lets the map's default marker handling, such as showing its info window,
 * run as well.
 */
package app.ui;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerCameraListener implements GoogleMap.OnMarkerClickListener {
    public final CoastalMapReadyListener listener;

    public MarkerCameraListener(CoastalMapReadyListener coastalMapReadyListener) {
        this.listener = coastalMapReadyListener;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        CoastalMapReadyListener coastalMapReadyListener = this.listener;
        coastalMapReadyListener.activity.map2.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), coastalMapReadyListener.activity.map2.getCameraPosition().zoom));
        return false;
    }
}
