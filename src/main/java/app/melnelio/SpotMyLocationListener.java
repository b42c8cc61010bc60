/*
 * Uses device location updates to seed the spot position, but only while the activity's semaphore
 * latitude and longitude are both exactly 0.0. Each such update stores the location as
 * selectedLatLng. The first one, while initialized is false, also animates the camera there at
 * zoom 12 and sets initialized, so later fixes no longer move the camera.
 */
package app.melnelio;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity;

public final class SpotMyLocationListener implements GoogleMap.OnMyLocationChangeListener {
    public final CreateSpotMapActivity activity;

    public SpotMyLocationListener(CreateSpotMapActivity activity) {
        this.activity = activity;
    }

    public final void onMyLocationChange(Location location) {
        CreateSpotMapActivity activity = this.activity;
        // A semaphore placed at exactly 0,0 counts as absent, so location updates would still
        // overwrite the selection.
        if (activity.semaphoreLatitude == 0.0D && activity.semaphoreLongitude == 0.0D) {
            activity.selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!activity.initialized) {
                activity = this.activity;
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.selectedLatLng.latitude, activity.selectedLatLng.longitude), 12.0F));
                activity.initialized = true;
            }
        }

    }
}
