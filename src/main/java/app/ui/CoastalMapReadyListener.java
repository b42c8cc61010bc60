/*
 * Sets up the coastal zone map the first time it becomes ready. The GoogleMap is stored in both
 * map2 and map, and the click listeners and a minimum zoom are set on it. A location manager and
 * listener are created, and the last known fix is refreshed. The camera is then centred and a
 * background thread is started for DispatchRunnable kind 1.
 */
package app.ui;

import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;

import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;

public final class CoastalMapReadyListener implements OnMapReadyCallback {
    public final CoastalZoneMapActivity activity;

    public CoastalMapReadyListener(CoastalZoneMapActivity coastalZoneMapActivity) {
        this.activity = coastalZoneMapActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        CoastalZoneMapActivity coastalZoneMapActivity = this.activity;
        // Setup runs only while map2 is null, so a later ready callback leaves the configured map
        // untouched.
        if (coastalZoneMapActivity.map2 == null) {
            coastalZoneMapActivity.map2 = googleMap;
            coastalZoneMapActivity.map2.setOnMapClickListener(coastalZoneMapActivity.mapClickListener);
            // The camera can't zoom out beyond level 3.
            coastalZoneMapActivity.map2.setMinZoomPreference(3.0f);
            coastalZoneMapActivity.map2.setOnMarkerClickListener(new MarkerCameraListener(this));
            coastalZoneMapActivity.map = coastalZoneMapActivity.map2;
            // "location" is the Context.LOCATION_SERVICE name.
            coastalZoneMapActivity.locationManager = (LocationManager) coastalZoneMapActivity.getApplicationContext().getSystemService("location");
            coastalZoneMapActivity.locationListener = new LocationUpdateListener(coastalZoneMapActivity);
            // This runs before lastLatLng is read below, because the camera choice depends on that
            // field.
            coastalZoneMapActivity.refreshLastLocation();
            LatLng lastLatLng = coastalZoneMapActivity.lastLatLng;
            GoogleMap currentMap = coastalZoneMapActivity.map;
            // The camera centres on the last fix at zoom 5. With no fix, it uses the location from
            // the current country (LocaleUtils) at the same zoom.
            if (!(currentMap == null || lastLatLng == null)) {
                currentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 5.0f));
            } else if (currentMap != null) {
                // The country coordinates use another LatLng type, so they are copied into a Maps
                // LatLng field by field.
                com.eldetra.component.map.data.network.model.parameters.LatLng latLng = LocaleUtilsKt.getCurrentCountry().getCoordinates();
                coastalZoneMapActivity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.getLatitude(), latLng.getLongitude()), 5.0f));
            }
            // The work is started on a new thread, so it runs off the thread delivering the map
            // callback.
            new Thread(new DispatchRunnable(coastalZoneMapActivity, 1)).start();
        }
    }
}
