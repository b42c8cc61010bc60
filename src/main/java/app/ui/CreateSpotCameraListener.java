/*
 * Copies the map camera's centre into the spot creation screen on every camera change. It
 * refreshes the coordinate fields and stores the same point as selectedLatLng.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity;

public final class CreateSpotCameraListener implements GoogleMap.OnCameraChangeListener {
    public final int kind;
    public final CreateSpotMapActivity host;

    public CreateSpotCameraListener(CreateSpotMapActivity createSpotMapActivity, int kind) {
        this.kind = kind;
        this.host = createSpotMapActivity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        CreateSpotMapActivity createSpotMapActivity = this.host;
        // Both branches do the same thing, so kind does not change the behaviour.
        switch (this.kind) {
            case 0: {
                int initFlag = CreateSpotMapActivity.DEFAULT_VALUE;
                // cameraPosition.target is the map centre; for example, panning to 48.1, -4.3
                // shows those values and selects that point.
                createSpotMapActivity.updateCoordinateFields(cameraPosition.target);
                createSpotMapActivity.selectedLatLng = cameraPosition.target;
                break;
            }
            default: {
                int initFlag = CreateSpotMapActivity.DEFAULT_VALUE;
                createSpotMapActivity.updateCoordinateFields(cameraPosition.target);
                createSpotMapActivity.selectedLatLng = cameraPosition.target;
                break;
            }
        }
    }
}
