/*
 * Reacts to the map camera going idle by setting a ready or state flag on one of three map
 * activities, chosen by mode. The superclass receives the map, its fragment and a second activity
 * reference, while the first reference is kept only for the cast in onIdle.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import mapview.MapCameraController;

public final class MapStateListener extends MapCameraController {
    public final int mode;
    public final BaseMeteoActivity activity;

    public MapStateListener(BaseMeteoActivity baseMeteoActivity, GoogleMap googleMap, TouchableMapFragment touchableMapFragment, BaseMeteoActivity baseMeteoActivity2, int i) {
        super(googleMap, touchableMapFragment, baseMeteoActivity2);
        this.mode = i;
        this.activity = baseMeteoActivity;
    }

    @Override // mapview.MapCameraController
    public final void onIdle() {
        switch (this.mode) {
            case 0:
                ((CreateSpotMapActivity) this.activity).mapReady = true;
                break;
            case 1:
                SpotMapActivity spotMapActivity = (SpotMapActivity) this.activity;
                // Both fields are set before updateGeolocIcon, so the icon refresh sees the new
                // values.
                spotMapActivity.cameraAnimating = true;
                spotMapActivity.geolocState = 0;
                spotMapActivity.updateGeolocIcon();
                break;
            default:
                ((com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity) this.activity).initialized = true;
                break;
        }
    }
}
