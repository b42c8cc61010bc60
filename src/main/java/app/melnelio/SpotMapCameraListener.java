/*
 * Keeps a CreateSpotMapActivity in step with the map camera. Each camera change writes the new
 * target into the activity's coordinate fields and stores it as spotLatLng. Both branches of the
 * mode switch do the same work, so the result does not depend on mode.
 */
package app.melnelio;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity;

public final class SpotMapCameraListener implements GoogleMap.OnCameraChangeListener {
    public final int mode;
    public final CreateSpotMapActivity activity;

    public SpotMapCameraListener(CreateSpotMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onCameraChange(CameraPosition cameraPosition) {
        switch(this.mode) {
        case 0:
            int defaultValue = CreateSpotMapActivity.defaultValue;
            // The coordinate fields are updated before spotLatLng is assigned, so both end up
            // holding the same camera target.
            this.activity.updateCoordinateFields(cameraPosition.target);
            this.activity.spotLatLng = cameraPosition.target;
            break;
        default:
            int ddefaultValue = CreateSpotMapActivity.defaultValue;
            this.activity.updateCoordinateFields(cameraPosition.target);
            this.activity.spotLatLng = cameraPosition.target;
        }

    }
}
