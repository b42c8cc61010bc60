/*
 * Shows a coastal zone map screen with a geolocation button and an optional top banner. onCreate
 * registers a permission launcher, wires the button and the banner, and requests the map
 * asynchronously. onResume logs a screen event and requests the map again through the same
 * CoastalMapReadyListener. onStop clears the click listener of map2 and onRestart puts
 * mapClickListener back. A tap on the button moves the camera to the last known position when
 * location is switched on, and shows the location dialog otherwise.
 */
package com.zenvitix.marine.androidapp.activities;

import app.ui.LocationUpdateListener;
import app.ui.AbstractMapActivity;
import app.ui.CoastalMapClickHandler;
import app.ui.EmptyMapClickListener;
import app.ui.CoastalMapReadyListener;
import app.ui.TaskRunnable;
import app.ui.LaunchContract;

import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import com.bumptech.glide.e_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.data.kml.KmlLayer;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;

import analytics.ScreenEvent;

import ads.view.MultiAdsListener;

public class CoastalZoneMapActivity extends AbstractMapActivity implements View.OnClickListener, MultiAdsListener {
    /**
     * Location mode used when the setting cannot be read; being 0, that case is handled as
     * location switched off, so the dialog is shown.
     */
    public static final int DEFAULT_VALUE = 0;
    public final CoastalMapReadyListener mapReadyCallback = new CoastalMapReadyListener(this);
    public final HashMap<Long, Marker> markers = new HashMap<>();
    public KmlLayer adFragment;
    /**
     * onRestart and onStop act on it only when it is not null.
     */
    public GoogleMap map2;
    public Long lastLocationId;
    public ImageButton geolocButton;
    public MultiAdsView adsView;
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * its results go to a CoastalMapClickHandler built with this activity.
     */
    public ActivityResultLauncher permissionLauncher;
    public final EmptyMapClickListener mapClickListener = new EmptyMapClickListener();

    @Override
    public final void onAdHidden(MultiAdsView view) {
    }

    @Override
    public void onClick(View view) {
        if (view == this.geolocButton) {
            int locationMode;
            try {
                // Reads the system "location_mode" secure setting; if the setting is missing, the
                // catch falls back to DEFAULT_VALUE.
                locationMode = Settings.Secure.getInt(this.getContentResolver(), "location_mode");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                locationMode = DEFAULT_VALUE;
            }

            // A location mode of 0 means location services are switched off
            if (locationMode != 0) {
                // The location manager and listener are created on the first tap that finds
                // location on, and reused on later taps.
                if (this.locationManager == null) {
                    this.locationManager = (LocationManager) this.getApplicationContext().getSystemService("location");
                }

                if (this.locationListener == null) {
                    this.locationListener = new LocationUpdateListener(this);
                }

                // The camera moves only if map and lastLatLng are both set after this refresh;
                // while lastLatLng is still null, the tap leaves the camera where it is.
                this.refreshLastLocation();
                if (this.map != null && this.lastLatLng != null) {
                    // Zoom level 5 centred on the last known position.
                    this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.lastLatLng, 5.0F));
                }
            } else {
                this.showDialog(this.getLocationDialog());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_map);
        this.permissionLauncher = this.registerForActivityResult(new LaunchContract(2), new CoastalMapClickHandler(this));
        this.geolocButton = (ImageButton) this.findViewById(R.id.geoloc_imagebutton);
        this.geolocButton.setOnClickListener(this);
        // The banner is set up only when e_2.H(this) returns false; otherwise adsView stays null.
        if (!e_2.H(this)) {
            this.adsView = (MultiAdsView) this.findViewById(R.id.top_ads_view);
            // With this activity as listener, onAdShown and onAdHidden receive the banner's
            // events.
            this.adsView.setAdLoadedListener(this);
            this.adsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_BANNER_5);
            // The banner starts hidden.
            this.adsView.setVisibility(View.GONE);
            this.getAdsViews().add(this.adsView);
        }

        this.setupToolbar(this.getString(R.string.coastal_zone_map_title));
        SupportMapFragment mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        // The cast and call assume that R.id.map in activity_base_map holds a SupportMapFragment;
        // the map arrives later in mapReadyCallback.
        mapFragment.getMapAsync(this.mapReadyCallback);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs after onStop, so the listener cleared there comes back when the screen
        // returns.
        if (this.map2 != null) {
            this.map2.setOnMapClickListener(this.mapClickListener);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.analyticsTracker.trackScreen(new ScreenEvent("Côtière (cartes)", "previsions", "cartes", "cotiere", null, null, null, "classique", java.util.Collections.emptyMap()), this.getBaseContext());
        SupportMapFragment fragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        // Each resume asks for the map again, so mapReadyCallback is also invoked on every return
        // and not only after onCreate.
        fragment.getMapAsync(mapReadyCallback);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.map2 != null) {
            this.map2.setOnMapClickListener(null);
        }
    }

    @Override
    public final void onAdShown(MultiAdsView view) {
        // The shown banner is handled on the UI thread by a TaskRunnable given this activity and
        // the view; onAdHidden does nothing.
        runOnUiThread(new TaskRunnable(0, this, view));
    }
}
