/*
 * Opens a KML feature's marker on the coastal map. It parses the feature's "description" property
 * as JSON into a KMLDescription and installs a polygon info window adapter and a click listener on
 * map2. It then moves the camera to the marker stored under the description's id, keeping the
 * current zoom, and shows that marker's info window. A null feature does nothing.
 */
package app.ui;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;
import com.zenvitix.marine.androidapp.data.model.referential.KMLDescription;

import com.google.gson.reflect.TypeToken;
import com.google.maps.android.data.Feature;
import app.brinevo.PolygonInfoWindowAdapter;

public final class CoastalKmlLoader {
    public final DispatchRunnable host;

    public CoastalKmlLoader(DispatchRunnable dispatchRunnable) {
        this.host = dispatchRunnable;
    }

    public final void showKmlMarker(Feature kmlFeature) {
        // The host's target is itself a DispatchRunnable, and its target is the map activity.
        DispatchRunnable dispatchRunnable = (DispatchRunnable) this.host.target;
        if (kmlFeature != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // With this policy Gson reads a field such as zoneId from the JSON key zone_id.
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            KMLDescription description = gsonBuilder.create().fromJson(kmlFeature.getProperty("description"), TypeToken.get(KMLDescription.class));
            // Each call installs a new adapter and click listener, replacing those set before.
            PolygonInfoWindowAdapter polygonInfoWindowAdapter = new PolygonInfoWindowAdapter((CoastalZoneMapActivity) dispatchRunnable.target);
            ((CoastalZoneMapActivity) dispatchRunnable.target).map2.setInfoWindowAdapter(polygonInfoWindowAdapter);
            ((CoastalZoneMapActivity) dispatchRunnable.target).map2.setOnInfoWindowClickListener(new CoastalInfoWindowClickListener(this));
            // A marker must exist under the description's id, or the camera step that follows
            // fails on a null marker.
            Marker marker = ((CoastalZoneMapActivity) dispatchRunnable.target).markers.get(description.getId());
            ((CoastalZoneMapActivity) dispatchRunnable.target).map2.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ((CoastalZoneMapActivity) dispatchRunnable.target).map2.getCameraPosition().zoom));
            marker.showInfoWindow();
        }
    }
}
