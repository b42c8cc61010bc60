/*
 * Map click listener whose callback does nothing, so taps on the map itself have no effect.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class EmptyMapClickListener implements GoogleMap.OnMapClickListener {
    @Override
    public final void onMapClick(LatLng latLng) {
    }
}
