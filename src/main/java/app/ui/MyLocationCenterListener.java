/*
 * Listens for device location fixes from the Google Maps my-location layer. While the spot screen
 * has no coordinates of its own, it records each fix and zooms the camera to the first one.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity;

public final class MyLocationCenterListener implements GoogleMap.OnMyLocationChangeListener {
    public final CreateSpotMapActivity activity;

    public MyLocationCenterListener(CreateSpotMapActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener
    public final void onMyLocationChange(Location location) {
        // Having no coordinates means both values are exactly 0.0, so a spot stored at latitude 0
        // and longitude 0 counts as unset.
        CreateSpotMapActivity createSpotMapActivity = this.activity;
        // only follows the device location when no spot coordinates are set, centering the camera once
        if (createSpotMapActivity.semaphoreLatitude == 0.0d && createSpotMapActivity.semaphoreLongitude == 0.0d) {
            // pendingLatLng is updated on every qualifying fix, but the camera moves only once,
            // because mapReady is set right after the first animation.
            createSpotMapActivity.pendingLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!createSpotMapActivity.mapReady) {
                createSpotMapActivity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(createSpotMapActivity.pendingLatLng.latitude, createSpotMapActivity.pendingLatLng.longitude), 12.0f));
                createSpotMapActivity.mapReady = true;
            }
        }
    }
}
