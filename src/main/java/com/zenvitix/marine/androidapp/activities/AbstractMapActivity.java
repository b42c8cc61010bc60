/*
 * Keeps a map screen centred on the user. On creation it builds a tile map and, when location is
 * enabled, centres it on the freshest last known fix or else on the current country; later,
 * startLocationTracking and onClickLocalisation point a GoogleMap at the same centre.
 * refreshLastLocation reads the GPS and network providers' last known fixes into mPointCenter, and
 * when no fix is recent enough it asks the best enabled provider for updates through a
 * UserLocationListener. Pausing stops those updates, and stopping also drops the manager and
 * listener, so onClickLocalisation recreates them before it refreshes.
 */
package com.zenvitix.marine.androidapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractMapFragment;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;
import com.zenvitix.marine.androidapp.views.MapView;

import java.util.TimeZone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractMapActivity extends AbstractActivity {

    private static final String TAG = "AbstractMapActivity";

    /**
     * Age limit for a last known fix, compared with the millisecond difference between the current
     * time and Location.getTime; a fix younger than this counts as fresh and suppresses the update
     * request.
     */
    private static final int TIME_MIN_LOCATION = 10;

    /**
     * Both are null until onCreate (with location enabled), setupLocationListener or
     * onClickLocalisation creates them, and null again after onStop; the lifecycle methods check
     * mLocationListener before using the manager.
     */
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    /**
     * Last centre found by refreshLastLocation; null until a fix with non-zero latitude and
     * longitude is read, and left unchanged when a later refresh finds none.
     */
    private LatLng mPointCenter;

    /**
     * Set only by startLocationTracking; while it is null, every camera move is skipped.
     */
    private GoogleMap mGoogleMap;

    public void startLocationTracking(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        setupLocationListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the last fixes only when tracking was set up and not torn down by onStop; this
        // may request updates again.
        if (mLocationListener != null) {
            refreshLastLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Updates are removed while paused, but the manager and listener are kept so onResume can
        // refresh with them.
        if (mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
            mLocationListener = null;
            mLocationManager = null;
        }
    }

    /**
     * Refreshes before returning, so the result is the newest centre, or the previous one
     * (possibly null) when no usable fix exists.
     */
    protected LatLng getMapDefaultPointCenter() {

        refreshLastLocation();

        return mPointCenter;
    }

    /**
     * Without fine or coarse permission it returns before reading anything, which leaves
     * mPointCenter as it was and requests nothing. A provider with no fix adds null to the list,
     * and the loop skips it; a null manager throws NullPointerException, which is logged. The
     * youngest fix wins: a GPS fix 60000 ms old and a network fix 5000 ms old give the network
     * position. needUpdate stays true unless some fix is younger than TIME_MIN_LOCATION.
     */
    @SuppressLint("MissingPermission")
    private void refreshLastLocation() {
        List<Location> locList = new ArrayList<>();

        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            locList.add(mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (NullPointerException e){
            Log.e(TAG, e.getMessage());
        }

        try {
            locList.add(mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        } catch (NullPointerException e){
            Log.e(TAG, e.getMessage());
        }

        if (locList.size() > 0) {
            double lessYoungTime = 9999999;
            double latitude = 0;
            double longitude = 0;

            boolean needUpdate = true;

            // Epoch milliseconds do not depend on the time zone, so this subtraction is consistent
            // with Location.getTime.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long currentTimeInMillis = cal.getTimeInMillis();

            for (Location loc : locList) {
                if (loc != null) {
                    long timeFromLocationUpdate = currentTimeInMillis - loc.getTime();

                    if (timeFromLocationUpdate < TIME_MIN_LOCATION) {
                        needUpdate = false;
                    } else {
                        needUpdate = needUpdate && true;
                    }

                    if (timeFromLocationUpdate < lessYoungTime) {
                        latitude = loc.getLatitude();
                        longitude = loc.getLongitude();
                        lessYoungTime = timeFromLocationUpdate;
                    }
                }
            }

            if (needUpdate) {
                needUpdateLocation();
            }

            // A zero latitude or longitude is treated as no fix, so mPointCenter keeps its earlier
            // value.
            if (latitude != 0 && longitude != 0) {
                mPointCenter = new LatLng(latitude, longitude);
            }

            if (!needUpdate) {
                return;
            }
        }
        needUpdateLocation();
    }

    /**
     * Force update de la localisation
     */
    @SuppressLint("MissingPermission")
    private void needUpdateLocation() {
        // When no network reports itself connected, the criteria ask for fine accuracy; otherwise
        // default criteria apply. getBestProvider with true considers only enabled providers, and
        // if none matches nothing is requested. Updates are requested with zero minimum time and
        // distance, and manageNewLocation removes them at the first fix.
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfos[] = connectivityManager.getAllNetworkInfo();
        boolean connected = false;

        for (NetworkInfo netInfo : netInfos) {
            if (netInfo.isConnected()){
                connected = true;
                break;
            }
        }

        Criteria locationCritera = new Criteria();

        if (!connected) {
            locationCritera.setAccuracy(Criteria.ACCURACY_FINE);
        }

        String esteblishedMethod = mLocationManager.getBestProvider(locationCritera, true);

        if (esteblishedMethod != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mLocationManager.requestLocationUpdates(esteblishedMethod, 0, 0, mLocationListener);
        }
    }

    /**
     * Recreates the manager and listener if onStop dropped them, then refreshes. Once a GoogleMap
     * is attached and a centre is known, it animates to that centre at zoom 5.
     */
    public void onClickLocalisation() {

        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        if (mLocationListener == null) {
            mLocationListener = new UserLocationListener(this);
        }

        refreshLastLocation();

        if (mGoogleMap != null && mPointCenter != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mPointCenter, 5));
        }
    }

    /**
     * Always replaces the manager and listener. If no centre is known, the camera goes to the
     * current country's coordinates from LocaleUtilsKt, also at zoom 5; without a map nothing
     * moves.
     */
    @SuppressLint("MissingPermission")
    private void setupLocationListener() {
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new UserLocationListener(this);

        LatLng position = getMapDefaultPointCenter();

        if (mGoogleMap != null && position != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mPointCenter, 5));
        } else if (mGoogleMap != null) {
            com.eldetra.component.map.data.network.model.parameters.LatLng coordinates = LocaleUtilsKt.getCurrentCountry().getCoordinates();
            LatLng defaultPosition = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultPosition, 5));
        }
    }

    /**
     * The new fix is not stored here; receiving one only stops further updates, and later
     * refreshes read the providers' last known locations instead.
     */
    private void manageNewLocation(Location location) {

        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /*
     * The older tile-map screens (views.MapView): the screen's layout holds the map (id mapView),
     * which is set up as fragments/AbstractMapFragment sets up its own.
     */
    private MapView mMapView;

    /**
     * The tile map is configured from the overridable getters before any centring. When location
     * is enabled, the zoom is then reset to Z500 and the map is centred without animation on the
     * last known position or else the current country, converted to tile coordinates by
     * AbstractMapFragment's helpers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLayout() != 0) {
            setContentView(getLayout());
        } else {
            // A screen without a layout of its own is the map alone.
            MapView mapView = new MapView(this, null);
            mapView.setId(R.id.mapView);
            setContentView(mapView);
        }

        // getMapView looks the view up by the id mapView, so a layout returned by getLayout must
        // contain that id.
        MapView mapView = getMapView();
        mapView.setTileType(getMapDefaultTileType());
        mapView.setZoomLevel(getMapDefaultZoomLevel());
        mapView.setZoomLevelMax(getMapMaxZoomLevel());
        mapView.setZoomLevelMin(getMapMinZoomLevel(), false);
        mapView.setZoomLevelAvailable(getMapZoomLevelAvailable());

        if (isLocationEnable()) {
            // Centred on the last known location, else on the current country.
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            mLocationListener = new UserLocationListener(this);
            LatLng position = getMapDefaultPointCenter();
            if (position == null) {
                com.eldetra.component.map.data.network.model.parameters.LatLng coordinates = LocaleUtilsKt.getCurrentCountry().getCoordinates();
                position = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
            }
            mapView.setZoomLevel(TileConfiguration.Zoom.Z500);
            mapView.setCenterTo(new Point(AbstractMapFragment.getLongCoordinate(position.longitude), AbstractMapFragment.getLatCoordinate(position.latitude)), false);
        }
    }

    /** The layout of the screen, holding a views.MapView with the id mapView; 0: the screen is the map alone. */
    protected int getLayout() {
        return 0;
    }

    protected MapView getMapView() {
        if (mMapView == null) {
            mMapView = findViewById(R.id.mapView);
        }
        return mMapView;
    }

    /** The legend shown over the map. */
    protected void setViewLegend(View viewLegend) {
        getMapView().setLegendView(viewLegend);
    }

    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[]{TileConfiguration.TileType.FOND};
    }

    protected TileConfiguration.Zoom[] getMapZoomLevelAvailable() {
        return null;
    }

    protected int getMapDefaultZoomLevel() {
        return TileConfiguration.Zoom.Z500.getZoomLevel();
    }

    protected int getMapMaxZoomLevel() {
        return TileConfiguration.Zoom.Z1000.getZoomLevel();
    }

    protected int getMapMinZoomLevel() {
        return TileConfiguration.Zoom.Z250.getZoomLevel();
    }

    /** False for a map that keeps its own centre instead of the user's location. */
    protected boolean isLocationEnable() {
        return true;
    }

    /**
     * It is static and holds the activity only weakly, so a listener still registered with
     * LocationManager does not keep a finished activity from being collected; once the activity is
     * gone, fixes are ignored.
     */
    private static class UserLocationListener implements LocationListener {

        private WeakReference<AbstractMapActivity> mAbstractMapActivityWeakReference;

        public UserLocationListener(AbstractMapActivity abstractMapActivity) {
            mAbstractMapActivityWeakReference = new WeakReference<>(abstractMapActivity);
        }

        @Override
        public void onLocationChanged(Location location) {
            AbstractMapActivity abstractMapActivity = mAbstractMapActivityWeakReference.get();
            if (abstractMapActivity != null) {
                abstractMapActivity.manageNewLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }


}
