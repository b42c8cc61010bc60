/*
 * Tracks a last known position for map screens. refreshLastLocation hands two
 * LastKnownLocationTask instances and a shared list to d_2.J, then copies the youngest non-null
 * fix from that list into lastLatLng. When no collected fix is under 10 ms old, it calls
 * requestBestProvider instead. requestBestProvider picks an enabled provider, asking for fine
 * accuracy only when no network is connected. The lifecycle methods do location work only while
 * locationListener is set.
 */
package app.ui;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.dispatch2.ActivityResultHandler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

public abstract class AbstractMapActivity extends BaseMeteoActivity {
    public LatLng lastLatLng;
    public LocationManager locationManager;
    /**
     * Gates the lifecycle methods: while it is null, onPause, onResume and onStop do no location
     * work.
     */
    public LocationUpdateListener locationListener = null;
    public GoogleMap map = null;

    // Without any connected network, a fine-accuracy provider is requested.
    public final void requestBestProvider() {
        boolean z;
        NetworkInfo[] allNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getAllNetworkInfo();
        int length = allNetworkInfo.length;
        int i = 0;
        // z becomes true at the first connected network and false once the whole array is scanned;
        // an empty array gives false.
        while (true) {
            if (i >= length) {
                z = false;
                break;
            } else {
                if (allNetworkInfo[i].isConnected()) {
                    z = true;
                    break;
                }
                i++;
            }
        }
        Criteria criteria = new Criteria();
        if (!z) {
            criteria.setAccuracy(1);
        }
        // true limits the choice to enabled providers; a null result means no request is made.
        String bestProvider = this.locationManager.getBestProvider(criteria, true);
        if (bestProvider != null) {
            androidx.leanback.transition.d_2.J(this, new ActivityResultHandler(2, this, bestProvider));
        }
    }

    // Keeps the most recent of the last known GPS and network fixes; asks for a provider when none is fresh.
    public final void refreshLastLocation() {
        // z means no fresh fix. It starts true and only a fix younger than 10 ms clears it, so an
        // empty list or all-null fixes keep it true.
        boolean z = true;
        ArrayList arrayList = new ArrayList();
        try {
            androidx.leanback.transition.d_2.J(this, new LastKnownLocationTask(this, arrayList, 0));
        } catch (NullPointerException e) {
            Log.e("AbstractMapActivity", e.getLocalizedMessage());
        }
        try {
            androidx.leanback.transition.d_2.J(this, new LastKnownLocationTask(this, arrayList, 1));
        } catch (NullPointerException e2) {
            Log.e("AbstractMapActivity", e2.getMessage());
        }
        if (!arrayList.isEmpty()) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long timeInMillis = calendar.getTimeInMillis();
            // d holds the youngest age seen so far, in ms; a fix aged 9999999 ms or more is never
            // picked and leaves both coordinates at 0.0.
            double d = 9999999.0d;
            double latitude = 0.0d;
            double longitude = 0.0d;
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Location location = (Location) iterator.next();
                if (location != null) {
                    // Age in ms. Example: now 1,000,000, GPS time 999,000 and network time 995,000
                    // give ages 1,000 and 5,000. The GPS coordinates win, and neither age is below
                    // 10, so z stays true.
                    long time = timeInMillis - location.getTime();
                    if (time < 10) {
                        z = false;
                    }
                    double d2 = time;
                    if (d2 < d) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        d = d2;
                    }
                }
            }
            if (z) {
                requestBestProvider();
            }
            // Replaced on every refresh, only when both coordinates are non-zero. This rejects the
            // 0.0 defaults, and also a fix exactly on the equator or prime meridian.
            if (latitude != 0.0d && longitude != 0.0d) {
                this.lastLatLng = new LatLng(latitude, longitude);
            }
        }
        if (z) {
            requestBestProvider();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Updates are removed but the listener is kept, so onResume still refreshes.
        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.locationListener != null) {
            refreshLastLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
            this.locationListener = null;
            this.locationManager = null;
        }
    }
}
