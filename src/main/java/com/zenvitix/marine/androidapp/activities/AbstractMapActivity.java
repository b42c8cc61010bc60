package com.zenvitix.marine.androidapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;

import java.util.TimeZone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractMapActivity extends AbstractActivity {

    private static final String TAG = "AbstractMapActivity";

    private static final int TIME_MIN_LOCATION = 10;

    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    private LatLng mPointCenter;

    private GoogleMap mGoogleMap;

    public void startLocationTracking(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        setupLocationListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mLocationListener != null) {
            refreshLastLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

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

    protected LatLng getMapDefaultPointCenter() {

        refreshLastLocation();

        return mPointCenter;
    }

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

            if (latitude != 0 && latitude != 0 && mPointCenter == null) {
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

    private void manageNewLocation(Location location) {

        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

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
