/*
 * Lists the coastal zones of one country. onCreate reads the Country from the intent extras and
 * attaches or recovers a CoastalZoneStatesFragment, whose arguments carry the zones list. It then
 * asks DataManager for the zones and deals with location permission. DataManager answers through
 * one of the three callbacks. These either append the zones and refresh the fragment on the UI
 * thread, or hide the fragment's loading indicator and report an error.
 */
package com.zenvitix.marine.androidapp.activities;


import app.ui.BaseMeteoActivity;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Country;
import com.zenvitix.marine.androidapp.managers.DataManager;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

import app.ads.CoastalZoneStatesFragment;
import app.ads.FragmentUpdateTask;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;

/**
 * Shows the coastal zones of one country passed in the launching intent, and receives the results
 * of fetchBrineVo through the success and failure callbacks.
 */
public class CoastalZoneListActivity extends BaseMeteoActivity implements FailureCallback, SuccessCallback {

    /**
     * Created in onCreate before it is put into the fragment arguments, or taken from the restored
     * fragment's arguments after recreation; onSuccess only appends to it and never replaces it.
     */
    public ArrayList zones;
    /**
     * Read from the "country" extra in onCreate and stays null if the intent has no extras; it is
     * passed as is to fetchBrineVo and read for the toolbar title in onResume.
     */
    public Country country;
    /**
     * The list fragment in R.id.container; after recreation it stays null if the container holds
     * something other than a CoastalZoneStatesFragment, and each callback then skips the fragment
     * work.
     */
    public CoastalZoneStatesFragment fragment;

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to a List unchecked; its items are appended so that the list object
        // stored in the fragment arguments is the one that grows.
        List data = (List) result;
        zones.addAll(data);
        // fragment is set in onCreate, to the restored fragment after recreation.
        if (this.fragment != null) {
            // runOnUiThread runs the update at once when already on the UI thread and posts it
            // otherwise; the 0 goes through to FragmentUpdateTask as is.
            runOnUiThread(new FragmentUpdateTask(this.fragment, 0));
            this.fragment.hideLoadingIndicator(this);
        }
    }

    @Override
    public final void onEmptyResult() {
        if (this.fragment != null) {
            this.fragment.hideLoadingIndicator(this);
        }
        // An empty answer gets the same load-error snackbar text as a non-network failure in
        // onError.
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    @Override
    public final void onError(VolleyError error) {
        if (this.fragment != null) {
            this.fragment.hideLoadingIndicator(this);
        }
        // Network, no-connection and timeout failures show the no-connection view instead; the
        // return keeps the snackbar below from also appearing.
        if ((error instanceof NetworkError) || (error instanceof NoConnectionError) || (error instanceof TimeoutError)) {
            showViewOnUiThread(findViewById(R.id.no_connexion_view));
            return;
        }
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coastal_zones);
        // A fresh list is made on every creation; after recreation it is swapped below for the
        // list found in the restored fragment's arguments, if that is an ArrayList.
        this.zones = new ArrayList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.country = (Country) extras.getParcelable("country");
        }
        // A null bundle marks the first creation; after recreation the fragment manager has
        // already put the old fragment back, so adding here would stack a second one in
        // R.id.container.
        if (savedInstanceState == null) {
            CoastalZoneStatesFragment statesFragment = new CoastalZoneStatesFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("coastal_zones", this.zones);
            statesFragment.setArguments(arguments);
            this.fragment = statesFragment;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, this.fragment, null);
            transaction.commit();
        } else {
            androidx.fragment.app.Fragment restoredFragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
            if (restoredFragment instanceof CoastalZoneStatesFragment) {
                this.fragment = (CoastalZoneStatesFragment) restoredFragment;
                Bundle restoredArguments = restoredFragment.getArguments();
                Object restoredZones = restoredArguments != null ? restoredArguments.getSerializable("coastal_zones") : null;
                if (restoredZones instanceof ArrayList) {
                    this.zones = (ArrayList) restoredZones;
                    // The restored list is emptied because fetchBrineVo below loads every zone
                    // again and onSuccess appends; without clear, each zone would appear twice.
                    this.zones.clear();
                }
            }
        }
        // Runs on each creation, recreation included; this activity receives the answer as both
        // success and failure callback.
        DataManager.getInstance().fetchBrineVo(this.country, this, this);
        setupToolbar(null);
        // Permission is asked only when neither fine nor coarse location is granted; with either
        // one granted, requestLastLocation runs at once.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1001);
        } else {
            requestLastLocation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CenterTitleToolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            // The title is set on each resume, from the country read in onCreate.
            toolbar.setTitle(this.country.getName());
        }
    }
}
