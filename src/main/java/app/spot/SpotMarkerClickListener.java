/*
 * Marker click handler that zooms the camera onto the tapped marker, but only in geolocation mode
 * 1.
 */
package app.spot;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;

public final class SpotMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final SpotMapActivity activity;

    public SpotMarkerClickListener(SpotMapActivity spotMapActivity) {
        this.activity = spotMapActivity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        SpotMapActivity spotMapActivity = this.activity;
        if (spotMapActivity.geolocMode != 1) {
            // Returning false lets the map apply its default marker-click behaviour.
            return false;
        }
        GoogleMap googleMap = spotMapActivity.googleMap;
        // The zoom level is fixed at 12. Returning true consumes the click.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12.0f));
        return true;
    }
}
