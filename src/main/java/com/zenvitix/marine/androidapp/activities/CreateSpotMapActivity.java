/*
 * Lets the user pick a point for a new spot, on a map or by typing coordinates, then hands it to
 * CreateSpotActivity and passes its result on. Both coordinate fields share one
 * CoordinateInputWatcher. updateCoordinateFields writes a position back into them in the user's
 * coordinate format and sets fieldsUpdating first. onMapReady picks the map setup by location
 * permission and applies any preset semaphore point. The next menu item starts CreateSpotActivity
 * for a result, and onActivityResult hands a RESULT_OK answer on to this screen's own caller and
 * closes.
 */
package com.zenvitix.marine.androidapp.activities;

import app.common.AppUtils;

import androidx.core.content.ContextCompat;

import app.ui.BaseMeteoActivity;
import app.ui.CreateSpotCameraListener;
import app.ui.CoordinateInputWatcher;
import app.ui.MyLocationCenterListener;
import app.ui.MapStateListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;

import com.zenvitix.marine.androidapp.utils.CoordinateUtils;

public class CreateSpotMapActivity extends BaseMeteoActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Passed to CreateSpotCameraListener when no location permission is granted; the permitted
     * branch passes 1.
     */
    public static final int DEFAULT_VALUE = 0;
    public final CoordinateInputWatcher textWatcher = new CoordinateInputWatcher(this, 0);
    /**
     * The point the next menu item sends; until it is set, that item does nothing.
     */
    public LatLng selectedLatLng;
    public LatLng pendingLatLng;
    public EditText latitudeField;
    /**
     * Set to true before each of the two setText calls in updateCoordinateFields, and set again
     * between them.
     */
    public boolean fieldsUpdating;
    public TextView closeTipView;
    public EditText longitudeField;
    /**
     * Preset point read from the intent extras; onMapReady applies it only when at least one of
     * the two values is not 0.0.
     */
    public double semaphoreLongitude;
    public double semaphoreLatitude;
    public boolean mapReady = false;
    public GoogleMap googleMap;
    public TouchableMapFragment mapFragment;

    public final void moveCameraToSelected() {
        // Any exception, for example while googleMap or selectedLatLng is still null, is caught
        // and dropped; the keyboard and field focus are then left as they were.
        try {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(this.selectedLatLng));
            // After the move the keyboard is hidden and both fields lose focus.
            this.hideKeyboard();
            this.latitudeField.clearFocus();
            this.longitudeField.clearFocus();
        } catch (Exception e) {
            e.toString();
        }
    }

    public final void updateCoordinateFields(LatLng position) {
        this.fieldsUpdating = true;
        // The coordinate format ordinal picks the converters: 14 uses the DDtoDMS pair, 15 the
        // DDtoDDM pair, 16 getLng and getLat. Longitude is written before latitude, and any other
        // ordinal leaves both fields unchanged.
        switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
            case 14:
                this.longitudeField.setText(CoordinateUtils.getsINSTANCE().getLngFromDDtoDMS(position.longitude, this));
                this.fieldsUpdating = true;
                this.latitudeField.setText(CoordinateUtils.getsINSTANCE().getLatFromDDtoDMS(position.latitude, this));
                break;
            case 15:
                this.longitudeField.setText(CoordinateUtils.getsINSTANCE().getLngFromDDtoDDM(position.longitude, this));
                this.fieldsUpdating = true;
                this.latitudeField.setText(CoordinateUtils.getsINSTANCE().getLatFromDDtoDDM(position.latitude, this));
                break;
            case 16:
                this.longitudeField.setText(CoordinateUtils.getsINSTANCE().getLng(position.longitude, this));
                this.fieldsUpdating = true;
                this.latitudeField.setText(CoordinateUtils.getsINSTANCE().getLat(position.latitude, this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onToolbarMenuItemClick uses for CreateSpotActivity; only
        // RESULT_OK is passed on, so a cancelled spot form leaves this map open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The Intent holding "create_spot_result" becomes this activity's result unchanged.
            this.setResult(RESULT_OK, data);
            this.finish();
        }

    }

    @Override
    public void onClick(View view) {
        if (view == this.closeTipView) {
            this.findViewById(R.id.tips_card_view).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_spot_map);
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // getDouble returns 0.0 for a missing key, which onMapReady reads as no preset point.
            this.semaphoreLatitude = this.getIntent().getExtras().getDouble("semaphore_latitude");
            this.semaphoreLongitude = this.getIntent().getExtras().getDouble("semaphore_longitude");
        }

        this.setupToolbar(this.getString(R.string.create_spot_title));
        this.setToolbarMenu(R.menu.menu_create_spot_map);
        // If the layout has no map fragment, onMapReady never runs and googleMap stays null.
        this.mapFragment = (TouchableMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        if (this.mapFragment != null) {
            this.mapFragment.getMapAsync(this);
        }

        this.longitudeField = (EditText) this.findViewById(R.id.longitude_textview);
        this.latitudeField = (EditText) this.findViewById(R.id.latitude_textview);
        // The hints follow the same ordinal cases as updateCoordinateFields, so each hint shows
        // the format the fields are filled in.
        switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
            case 14:
                this.latitudeField.setHint(this.getString(R.string.coordinates_dms_example));
                this.longitudeField.setHint(this.getString(R.string.coordinates_dms_example));
                break;
            case 15:
                this.latitudeField.setHint(this.getString(R.string.coordinates_ddm_example));
                this.longitudeField.setHint(this.getString(R.string.coordinates_ddm_example));
                break;
            case 16:
                this.latitudeField.setHint(this.getString(R.string.coordinates_dd_example));
                this.longitudeField.setHint(this.getString(R.string.coordinates_dd_example));
        }

        this.closeTipView = (TextView) this.findViewById(R.id.close_tip_textview);
        this.closeTipView.setOnClickListener(this);
        this.longitudeField.addTextChangedListener(this.textWatcher);
        this.latitudeField.addTextChangedListener(this.textWatcher);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map goes to the permitted branch when either fine or coarse location is granted;
        // setMyLocationEnabled there needs one of them.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Without a location permission only camera moves are followed
            this.googleMap = map;
            this.googleMap.setOnCameraChangeListener(new CreateSpotCameraListener(this, DEFAULT_VALUE));
        } else {
            this.googleMap = map;
            this.googleMap.setMyLocationEnabled(true);
            // The built-in my-location button is hidden, while the location layer itself stays on.
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.setOnMyLocationChangeListener(new MyLocationCenterListener(this));
            // The first view centres on the current country at zoom 5.
            com.eldetra.component.map.data.network.model.parameters.LatLng location = LocaleUtilsKt.getCurrentCountry().getCoordinates();
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 5.0F));
            // The MapStateListener instance is not stored; it receives the map, the map fragment
            // and this activity twice.
            new MapStateListener(this, this.googleMap, this.mapFragment, this, 0);
            this.googleMap.setOnCameraChangeListener(new CreateSpotCameraListener(this, 1));
        }
        // The preset point is applied with or without a location permission.
        if (this.semaphoreLatitude != 0.0D || this.semaphoreLongitude != 0.0D) {
            // For example, a preset of 0.0, 12.5 still applies because only one value must be
            // non-zero; a point at exactly 0.0, 0.0 cannot be preset.
            this.selectedLatLng = new LatLng(this.semaphoreLatitude, this.semaphoreLongitude);
            this.moveCameraToSelected();
        }
    }

    @Override
    public final void onToolbarMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_next && this.selectedLatLng != null) {
            Intent intent = new Intent(this, CreateSpotActivity.class);
            // getCallingActivity is null when this screen was not started for a result;
            // CreateSpotActivity then sends the new spot to HomeActivity instead of returning it.
            intent.putExtra("calling_activity", this.getCallingActivity() != null ? this.getCallingActivity().getClassName() : null);
            Bundle extras = new Bundle();
            extras.putParcelable("coordinates", this.selectedLatLng);
            intent.putExtras(extras);
            // Request code 0 is matched in onActivityResult.
            this.startActivityForResult(intent, 0);
            this.overridePendingTransition(R.anim.transition_bottom_in, R.anim.transition_does_nothing);
        }
    }
}
