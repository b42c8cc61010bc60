/*
 * Handles a click on a coastal map info window. It reaches the CoastalZoneMapActivity through two
 * DispatchRunnable target hops from the owning loader. It scans the activity's markers for ones
 * whose position equals the clicked marker's and records the id as lastLocationId. It then always
 * launches the purchase flow with the coastal map placement.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity;

import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement;
import app.purchase.PurchaseSettings;

import java.util.Iterator;

public final class CoastalInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final CoastalKmlLoader owner;

    public CoastalInfoWindowClickListener(CoastalKmlLoader coastalKmlLoader) {
        this.owner = coastalKmlLoader;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        DispatchRunnable dispatchRunnable = this.owner.host;
        // The loop does not stop at a match, so when several markers share the clicked position
        // the one iterated last becomes lastLocationId.
        Iterator it = ((CoastalZoneMapActivity) ((DispatchRunnable) dispatchRunnable.target).target).markers.keySet().iterator();
        while (it.hasNext()) {
            Long markerId = (Long) it.next();
            Marker candidate = ((CoastalZoneMapActivity) ((DispatchRunnable) dispatchRunnable.target).target).markers.get(markerId);
            if (candidate != null) {
                candidate.getPosition();
                // Positions are compared with LatLng equality, so only exactly equal coordinates
                // count as a match.
                if (candidate.getPosition().equals(marker.getPosition())) {
                    CoastalZoneMapActivity coastalZoneMapActivity = (CoastalZoneMapActivity) ((DispatchRunnable) dispatchRunnable.target).target;
                    coastalZoneMapActivity.lastLocationId = markerId;
                }
            }
        }
        ((CoastalZoneMapActivity) ((DispatchRunnable) dispatchRunnable.target).target).permissionLauncher.launch(new PurchaseSettings(PurchasePlacement.COASTAL_FORECAST_COASTAL_MAP, false));
    }
}
