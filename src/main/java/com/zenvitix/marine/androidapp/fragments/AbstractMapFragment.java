/*
 * Sets up a tiled MapView, converts latitude and longitude to and from the map's integer
 * coordinates, and centers the map on the device's last known position. onViewCreated configures
 * the map from overridable defaults. setupLocationListener then obtains the LocationManager and
 * centers either on a cached fix or on a country chosen by language code. refreshLastLocation
 * copies the youngest cached GPS or network fix into mPointCenter. When no fix is fresh,
 * needUpdateLocation requests updates through a listener that unregisters on its first fix, and
 * onPause removes any pending request.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.Manifest;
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

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;
import com.zenvitix.marine.androidapp.views.MapView;
import com.zenvitix.marine.core.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public abstract class AbstractMapFragment extends AbstractFragment {

    private static final String TAG = "AbstractMapActivity";

    /**
     * Compared against fix ages in milliseconds, so a fix counts as current only when it is under
     * 10 ms old.
     */
    private static final int TIME_MIN_LOCATION = 10;

    private LocationManager mLocationManager;

    private LocationListener mLocationListener;

    protected MapView mMapView;

    /**
     * Map coordinates of the chosen fix, with x from getLongCoordinate and y from
     * getLatCoordinate; this stays null until a fix with nonzero latitude is found.
     */
    protected Point mPointCenter;
    protected Point mFranceCenter;
    protected Point mUnitedKingdomCenter;
    protected Point mItalyCenter;
    protected Point mSpainCenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These centers are built before setupLocationListener because its fallback branch centers
        // on them; France at 2.500, 46.98 becomes x 4419, y 2392.
        mFranceCenter = new Point(getLongCoordinate(2.500d), getLatCoordinate(46.98d));
        mUnitedKingdomCenter = new Point(getLongCoordinate(-3.955d), getLatCoordinate(55.000d));
        mItalyCenter = new Point(getLongCoordinate(12.568d), getLatCoordinate(42.229d));
        mSpainCenter = new Point(getLongCoordinate(-2.593d), getLatCoordinate(40.313d));

        mMapView = getMapView();
        mMapView.setTileType(getMapDefaultTileType());
        mMapView.setZoomLevel(getMapDefaultZoomLevel());
        mMapView.setZoomLevelMax(getMapMaxZoomLevel());
        mMapView.setZoomLevelMin(getMapMinZoomLevel(), false);
        mMapView.setZoomLevelAvailable(getMapZoomLevelAvailable());

        // Runs after mMapView is assigned, since it calls setCenterTo and setZoomLevel on it.
        setupLocationListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMapView();
        if (mLocationListener != null) {
            refreshLastLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getMapView();
        if (mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[]{TileConfiguration.TileType.FOND};
    }

    /**
     * These hooks are read once in onViewCreated; subclasses override them to change the tile type
     * and zoom range, by default Z500 within Z250 to Z1000.
     */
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

    protected Point getMapDefaultPointCenter() {
        refreshLastLocation();
        return mPointCenter;
    }

    private void refreshLastLocation() {
        List<Location> listLocations = new ArrayList<Location>();
        try {
            // Without either location permission the method returns here, leaving mPointCenter
            // unchanged and requesting no updates.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastKnownLocation may add null entries, which the loop skips, so the list is
            // non-empty even when no provider has a fix.
            listLocations.add(mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (NullPointerException n) {
            Log.e(TAG, n.getMessage());
        }
        try {
            listLocations.add(mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        } catch (NullPointerException n) {
            Log.e(TAG, n.getMessage());
        }

        if (listLocations.size() > 0) {

            long currentTimeMillis = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
            // A start value of 9999999 ms, about 2.8 hours, means a fix older than that is never
            // chosen.
            double diffTimeMin = 9999999;
            boolean isOldLocation = true;

            double latToRet = 0;
            double longToRet = 0;

            for (Location location : listLocations) {
                if (location != null) {
                    long time = currentTimeMillis - location.getTime();

                    if (time < TIME_MIN_LOCATION) {
                        isOldLocation = false;
                    } else {
                        isOldLocation &= true;
                    }

                    // Keeps the youngest fix. A GPS fix 5000 ms old and a network fix 2000 ms old
                    // select the network coordinates, and since neither is under 10 ms, updates
                    // are requested.
                    if (time < diffTimeMin) {
                        diffTimeMin = time;
                        latToRet = location.getLatitude();
                        longToRet = location.getLongitude();
                    }
                }
            }

            if (isOldLocation) {
                needUpdateLocation();
            }

            if (latToRet != 0 && latToRet != 0) {
                // A zero latitude leaves any previous center in place; otherwise the Point is
                // created once and then reused.
                if (mPointCenter == null) {
                    mPointCenter = new Point();
                }
                mPointCenter.x = getLongCoordinate(longToRet);
                mPointCenter.y = getLatCoordinate(latToRet);
            }

            // A fresh fix ends here; stale results fall through to request updates.
            if (!isOldLocation) {
                return;
            }
        }

        needUpdateLocation();
    }

    private void needUpdateLocation() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // Any connected network leaves the criteria open; with none, a fine-accuracy provider is
        // required, and getBestProvider only considers enabled ones.
        NetworkInfo[] net = cm.getAllNetworkInfo();
        for (NetworkInfo nInfo : net) {
            isConnected = false;
            if (nInfo.isConnected()) {
                isConnected = true;
                break;
            }
        }

        Criteria criteria = new Criteria();
        if (!isConnected) {
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
        }
        String provider = mLocationManager.getBestProvider(criteria, true);
        if (provider != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and distance ask for the next fix at once; the listener removes
            // itself after that callback.
            mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener);
        }
    }

    public void onClickLocalisation() {
        refreshLastLocation();
        if (mPointCenter != null) {
            mMapView.setZoomLevel(TileConfiguration.Zoom.Z1000);
            mMapView.setCenterTo(mPointCenter, true);
        }
    }

    private void setupLocationListener() {
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new LocationListener() {

            // Only unregisters and stores nothing, so mPointCenter changes only on the next
            // refreshLastLocation call.
            public void onLocationChanged(Location location) {
                mLocationManager.removeUpdates(mLocationListener);
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        Point defaultPoint = getMapDefaultPointCenter();
        // A center with x 0 counts as missing. The fallback picks France, Spain or Italy for
        // language codes 1, 2 and 3, and the United Kingdom otherwise.
        if (defaultPoint != null && defaultPoint.x != 0) {
            mMapView.setZoomLevel(TileConfiguration.Zoom.Z500);
            mMapView.setCenterTo(defaultPoint, false);
        } else {
            if (LanguageUtils.getCurrentLanguage() == 1) {
                mMapView.setCenterTo(mFranceCenter, false);
            } else if (LanguageUtils.getCurrentLanguage() == 2) {
                mMapView.setCenterTo(mSpainCenter, false);
            } else if (LanguageUtils.getCurrentLanguage() == 3) {
                mMapView.setCenterTo(mItalyCenter, false);
            } else {
                mMapView.setCenterTo(mUnitedKingdomCenter, false);
            }
            mMapView.setZoomLevel(TileConfiguration.Zoom.Z500);
        }
    }

    /**
     * Inverts getLatCoordinate by solving the quadratic for y and keeping a root inside a box of
     * latitude 24.28 to 61.5 and longitude -43.86 to 37.05. If both roots fit, the second wins;
     * with none fitting or a negative delta, the result is 0.
     */
    protected double getLatitude(int y, double longitude, Context context) {
        double latTmp = 0;
        // Discriminant b² - 4ac of the quadratic used in getLatCoordinate
        // (531.717481 = 23.059², -5.1448 = 4 * -1.2862)
        double delta = (531.717481 - (-5.1448) * (6314.8 - y));
        if (delta > 0) {
            double latTmp1 = (23.059 + Math.sqrt(delta)) / (-1.2862 * 2); // [-b + sqrt(b²-4ac)]/2a
            double latTmp2 = (23.059 - Math.sqrt(delta)) / (-1.2862 * 2); // [-b - sqrt(b²-4ac)]/2a
            // For y 2392, delta is about 20714 and the roots are about -64.9 and 46.98, so only
            // the second passes the box.
            LatLngBounds latLngBounds = new LatLngBounds(new LatLng(24.28d, -43.86d), new LatLng(61.5d, 37.05d));
            if (latLngBounds.contains(new LatLng(latTmp1, longitude))) {
                latTmp = latTmp1;
            }
            if (latLngBounds.contains(new LatLng(latTmp2, longitude))) {
                latTmp = latTmp2;
            }
        } else if (delta == 0) {
            latTmp = (23.059) / (2 * (-1.2862)); // -b /2a
        }
        return latTmp;
    }

    public static int getLatCoordinate(double latitude) {
        // Decreasing for latitudes above about -9, so northward positions get smaller y; the int
        // cast truncates.
        return (int) (-1.2862 * latitude * latitude - latitude * 23.059 + 6314.8);
    }

    public static int getLongCoordinate(double longitude) {
        // 95.303 units per degree around 4181 at longitude 0; truncation means x 4419 maps back
        // through getLongitude to about 2.497, not 2.5.
        return (int) (4181d + 95.303 * longitude);
    }

    protected double getLongitude(int x) {
        return (double) (x - 4181) / 95.303;
    }

    protected abstract MapView getMapView();

    protected boolean isLocationEnable() {
        return true;
    }

}
