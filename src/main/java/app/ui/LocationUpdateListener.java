/*
 * One-shot location listener: the first onLocationChanged unregisters whatever listener the
 * activity currently holds in locationListener, and it ignores the fix itself. The activity is
 * held through a WeakReference so the registration does not keep it reachable. If the activity has
 * been collected, or onStop has nulled its locationManager, the callback returns without doing
 * anything.
 */
package app.ui;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class LocationUpdateListener implements LocationListener {
    public final WeakReference<AbstractMapActivity> activityRef;

    public LocationUpdateListener(AbstractMapActivity abstractMapActivity) {
        this.activityRef = new WeakReference<>(abstractMapActivity);
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        LocationManager locationManager;
        AbstractMapActivity abstractMapActivity = this.activityRef.get();
        if (abstractMapActivity == null || (locationManager = abstractMapActivity.locationManager) == null) {
            return;
        }
        // The field is read rather than this, so the listener the activity holds now is the one
        // removed.
        LocationUpdateListener locationUpdateListener = abstractMapActivity.locationListener;
        if (locationUpdateListener != null) {
            locationManager.removeUpdates(locationUpdateListener);
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
