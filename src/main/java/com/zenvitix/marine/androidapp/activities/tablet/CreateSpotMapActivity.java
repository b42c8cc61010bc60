/*
 * Lets the user pick a position on a map and fill in a form to create a new spot, then sends it
 * through DataManager and hands back the result. onCreate reads optional semaphore coordinates,
 * requests the map asynchronously, sets the coordinate hints and adds the form fragment.
 * onMapReady installs camera and location listeners and moves to the semaphore position if one was
 * given. The next toolbar action reads the form, maps the selected type to an EntityType and calls
 * createSpot with this activity as both success and failure callback. A loading dialog is shown,
 * and each of the three outcomes dismisses it.
 */
package com.zenvitix.marine.androidapp.activities.tablet;

import com.zenvitix.marine.androidapp.activities.HomeActivity;
import app.ui.BaseMeteoActivity;
import app.ui.CoordinateInputWatcher;
import app.ui.MapStateListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.melnelio.SpotMyLocationListener;
import app.melnelio.SpotMapCameraListener;


import app.common.AppUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.LocaleUtilsKt;
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.DataManager;
import com.zenvitix.marine.androidapp.managers.UnitPreferences;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;
import com.zenvitix.marine.data.database.model.EntityType;

import app.ads.CreateSpotFragment;

import app.dialog.ProgressDialogFragment;

import com.zenvitix.marine.androidapp.utils.CoordinateUtils;

public class CreateSpotMapActivity extends BaseMeteoActivity implements OnMapReadyCallback, View.OnClickListener, FailureCallback, SuccessCallback {

	public static final int defaultValue = 0;
	public GoogleMap googleMap;
	public TouchableMapFragment mapFragment;

	/**
	 * getDouble returns 0.0 for a missing key, and onMapReady treats the pair 0.0, 0.0 as no
	 * position, so only a pair with at least one nonzero value moves the camera.
	 */
	public double semaphoreLatitude, semaphoreLongitude;

	public LatLng selectedLatLng;

	public boolean initialized = false;

	public CreateSpotResult createdSpot;

	public TextView closeTipView;
	public EditText longitudeField;
	public EditText latitudeField;

	public final CoordinateInputWatcher coordinateWatcher = new CoordinateInputWatcher(this, 2);
	/**
	 * Set to true by updateCoordinateFields before and between its two setText calls; nothing in
	 * this class sets it back to false.
	 */
	public boolean coordinatesEdited;

	public CreateSpotFragment entriesFragment;

	/**
	 * The next toolbar action is ignored while this is null; in this class it is set only from the
	 * semaphore extras in onMapReady.
	 */
	public LatLng spotLatLng;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_create_spot_map);

		if (getIntent() != null && getIntent().getExtras() != null) {
			semaphoreLatitude = getIntent().getExtras().getDouble("semaphore_latitude");
			semaphoreLongitude = getIntent().getExtras().getDouble("semaphore_longitude");
		}

		setupToolbar(this.getString(R.string.create_spot_title));
		this.setToolbarMenu(R.menu.menu_create_spot_map_tablet);

		// Obtain the SupportMapFragment and get notified when the map is ready to be used.
		mapFragment = ((TouchableMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));

		// If the layout has no map fragment, onMapReady never runs and googleMap stays null.
		if(mapFragment != null) {
			mapFragment.getMapAsync(this);
		}

		longitudeField = findViewById(R.id.longitude_textview);
		latitudeField = findViewById(R.id.latitude_textview);

		// update hint for each coordinate type
		switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
			// Ordinal 14 gets the DMS example hint, 15 the DDM one and 16 the DD one; any other
			// ordinal leaves the layout's hints unchanged.
			case 14:
				latitudeField.setHint(getString(R.string.coordinates_dms_example));
				longitudeField.setHint(getString(R.string.coordinates_dms_example));
				break;
			case 15:
				latitudeField.setHint(getString(R.string.coordinates_ddm_example));
				longitudeField.setHint(getString(R.string.coordinates_ddm_example));
				break;
			case 16:
				latitudeField.setHint(getString(R.string.coordinates_dd_example));
				longitudeField.setHint(getString(R.string.coordinates_dd_example));
				break;
		}

		closeTipView = (TextView) this.findViewById(R.id.close_tip_textview);
		closeTipView.setOnClickListener(this);

		longitudeField.addTextChangedListener(coordinateWatcher);
		latitudeField.addTextChangedListener(coordinateWatcher);

		// Only set here on first creation, so after recreation the field stays null until onResume
		// finds the restored fragment or builds one.
		if (savedInstanceState == null) {
			entriesFragment = new CreateSpotFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.container_create_spot_entries, entriesFragment, null);
			fragmentTransaction.commit();
		}
		// The dialog is created once here and reused: onToolbarMenuItemClick shows it and each
		// callback dismisses it.
		setLoadingDialog(ProgressDialogFragment.newInstance(getString(R.string.bulletin_loading)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// After recreation the restored fragment is looked up by its container id; if none exists,
		// a new one replaces whatever is there, so entriesFragment is non-null once onResume
		// returns.
		if (entriesFragment == null) {
			entriesFragment = (CreateSpotFragment) getSupportFragmentManager().findFragmentById(R.id.container_create_spot_entries);
		}
		if (entriesFragment == null) {
			entriesFragment = new CreateSpotFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.container_create_spot_entries, entriesFragment, null);
			fragmentTransaction.commit();
		}
	}

	@Override
	public final void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		// Without fine or coarse permission only camera moves are listened to; the semaphore
		// move below still runs.
		if ((androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				&& (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
			// No location permission: only listen to camera moves.
			googleMap.setOnCameraChangeListener(new SpotMapCameraListener(this, 0));
		} else {
			// Move to user position
			googleMap.setMyLocationEnabled(true);
			// The my-location layer stays enabled but its built-in button is hidden, and
			// SpotMyLocationListener receives position changes.
			googleMap.getUiSettings().setMyLocationButtonEnabled(false);
			googleMap.setOnMyLocationChangeListener(new SpotMyLocationListener(this));
			com.eldetra.component.map.data.network.model.parameters.LatLng userPosition = LocaleUtilsKt.getCurrentCountry().getCoordinates();
			// Centers on the current country at zoom 5.
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userPosition.getLatitude(), userPosition.getLongitude()), 5.0f));

			MapStateListener mapStateListener = new MapStateListener(this, googleMap, mapFragment, this, 2);
			googleMap.setOnCameraChangeListener(new SpotMapCameraListener(this, 1));
		}

		if(semaphoreLatitude != 0.0 || semaphoreLongitude != 0.0) {
			//put camera on semaphore position
			spotLatLng = new LatLng(semaphoreLatitude, semaphoreLongitude);
			moveCameraToSpot();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK is forwarded: the returned intent is passed on to
		// this activity's caller and the activity closes, while any other result is ignored.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public final void onEmptyResult() {
		getLoadingDialog().dismiss();
		showErrorSnackbar(getString(R.string.error_data_load));
	}

	@Override
	public final void onSuccess(Object response) {
		createdSpot = (CreateSpotResult) response;
		String spotId = String.valueOf(createdSpot.getId());
		String entityId = String.valueOf(createdSpot.getEntityType().getId());
		viewModel.addFavorite(com.bumptech.glide.c_2.E(createdSpot));
		getLoadingDialog().dismiss();

		// getCallingActivity is null when no caller is waiting for a result, so the home activity
		// is started in a fresh task with the new spot in its extras; otherwise the spot goes back
		// through setResult.
		if (this.getCallingActivity() == null) {
			Intent intent = new Intent(this, HomeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("create_spot_result", createdSpot);
			intent.putExtras(bundle);
			// NEW_TASK with CLEAR_TASK removes every activity in the current task, so back from
			// the home screen does not return to this form.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelable("create_spot_result", createdSpot);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public final void onError(VolleyError error) {
		getLoadingDialog().dismiss();
		// Network, no-connection and timeout errors show the no-connection message, and every
		// other VolleyError shows the generic load error.
		if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
			showErrorSnackbar(getString(R.string.no_connexion_title));
		} else {
			showErrorSnackbar(getString(R.string.error_data_load));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == closeTipView) {
			findViewById(R.id.tips_card_view).setVisibility(View.GONE);
		}
	}

	/**
	 * Needs googleMap from onMapReady; after an unanimated move it hides the keyboard and clears
	 * focus from both coordinate fields.
	 */
	public final void moveCameraToSpot() {
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(spotLatLng));
		hideKeyboard();
		latitudeField.clearFocus();
		longitudeField.clearFocus();
	}

	/**
	 * Writes the position into both fields in the user's chosen format, longitude first; for an
	 * ordinal other than 14, 15 or 16 only the flag is set and the fields keep their text.
	 */
	public final void updateCoordinateFields(LatLng position) {
		coordinatesEdited = true;
		switch (UnitPreferences.getInstance().getCoordinateFormat().ordinal()) {
			case 14:
				longitudeField.setText(CoordinateUtils.getsINSTANCE().getLngFromDDtoDMS(position.longitude, this));
				coordinatesEdited = true;
				latitudeField.setText(CoordinateUtils.getsINSTANCE().getLatFromDDtoDMS(position.latitude, this));
				break;
			case 15:
				longitudeField.setText(CoordinateUtils.getsINSTANCE().getLngFromDDtoDDM(position.longitude, this));
				coordinatesEdited = true;
				latitudeField.setText(CoordinateUtils.getsINSTANCE().getLatFromDDtoDDM(position.latitude, this));
				break;
			case 16:
				longitudeField.setText(CoordinateUtils.getsINSTANCE().getLng(position.longitude, this));
				coordinatesEdited = true;
				latitudeField.setText(CoordinateUtils.getsINSTANCE().getLat(position.latitude, this));
				break;
		}
	}

	@Override
	public final void onToolbarMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.action_next) {
			// Nothing happens until a point has been chosen, and a form that fails validateForm is
			// only logged; neither case shows the user a message.
			if (spotLatLng != null) {
				if (entriesFragment.validateForm()) {
					String spotName = entriesFragment.nameEditText.getText().toString();
					String spotDescription = entriesFragment.descriptionEditText.getText().toString();
					String communeName = entriesFragment.getLocationName();
					EntityType entityType;
					// Types 1 to 8 map to a named entity type in list order, with the two port rows
					// both HARBOUR; any other value is sent as UNKNOWN.
					switch (entriesFragment.spotTypeAdapter.selectedPosition) {
						case 1:
						case 2:
							entityType = EntityType.HARBOUR;
							break;
						case 3:
							entityType = EntityType.ANCHORAGE;
							break;
						case 4:
							entityType = EntityType.FISHING;
							break;
						case 5:
							entityType = EntityType.BOARDING;
							break;
						case 6:
							entityType = EntityType.DIVING;
							break;
						case 7:
							entityType = EntityType.BEACH;
							break;
						case 8:
							entityType = EntityType.COVE;
							break;
						default:
							entityType = EntityType.UNKNOWN;
							break;
					}
					// Any checked button other than the public one, including no selection (id
					// -1), sends the spot as private.
					boolean isPublic = entriesFragment.visibilityRadioGroup.getCheckedRadioButtonId() == R.id.public_radio_button;

					// Latitude and longitude come from spotLatLng, not from the text fields; the
					// dialog is shown after the request starts.
					DataManager.getInstance().createSpot(isPublic, spotDescription, communeName, spotLatLng.latitude, spotLatLng.longitude, spotName, entityType.getId(), this, this);
					showDialog(getLoadingDialog());
				} else {
					Log.d("CreateSpotMapActivity", "probleme dans les champs...");
				}
			}
		}
	}
}
