/*
 * Appends one last known fix from the activity's LocationManager to a shared list when onDismiss
 * runs: kind 0 reads the gps provider and any other kind reads the network provider. A
 * SecurityException, or a NullPointerException such as after onStop has nulled locationManager, is
 * logged and nothing is added. A null fix is added as is, and refreshLastLocation skips nulls when
 * it reads the list.
 */
package app.ui;

import android.util.Log;

import app.state.DismissListener;

import java.util.ArrayList;

public final class LastKnownLocationTask implements DismissListener {
    public final int kind;
    /**
     * Owned by the caller; each onDismiss adds at most one element.
     */
    public final ArrayList locations;
    public final AbstractMapActivity mapActivity;

    public LastKnownLocationTask(AbstractMapActivity abstractMapActivity, ArrayList arrayList, int i) {
        this.kind = i;
        this.mapActivity = abstractMapActivity;
        this.locations = arrayList;
    }

    @Override // app.state.DismissListener
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                AbstractMapActivity abstractMapActivity = this.mapActivity;
                ArrayList arrayList = this.locations;
                try {
                    arrayList.add(abstractMapActivity.locationManager.getLastKnownLocation("gps"));
                } catch (SecurityException | NullPointerException e) {
                    Log.e("AbstractMapActivity", "Error getting GPS location: " + e.getMessage());
                }
                break;
            default:
                AbstractMapActivity abstractMapActivity2 = this.mapActivity;
                ArrayList arrayList2 = this.locations;
                try {
                    arrayList2.add(abstractMapActivity2.locationManager.getLastKnownLocation("network"));
                } catch (SecurityException | NullPointerException e2) {
                    Log.e("AbstractMapActivity", "Error getting network location: " + e2.getMessage());
                }
                break;
        }
    }
}
