/*
 * Keeps a SpotMapActivity's stored position in step with the map's my-location updates and
 * re-centers its camera on each fix.
 */
package app.spot;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;

public final class SpotLocationListener implements GoogleMap.OnMyLocationChangeListener {
    public final SpotMapActivity activity;

    public SpotLocationListener(SpotMapActivity spotMapActivity) {
        this.activity = spotMapActivity;
    }

    @Override
    public final void onMyLocationChange(Location loc) {
        this.activity.spotPosition = new LatLng(loc.getLatitude(), loc.getLongitude());
        int i = this.activity.geolocState;
        // States 1 and 2 always re-center with false. Any other state re-centers with true, but
        // only when no camera animation is running.
        if (i != 1 && i != 2) {
            if (!this.activity.cameraAnimating) {
                this.activity.centerOnSpot(true);
            }
        } else {
            this.activity.centerOnSpot(false);
        }
    }
}
