/*
 * Lists countries for the coastal zone search. onCreate attaches or recovers a
 * CountryListFragment, whose arguments carry the countries list. It then fetches the countries
 * from DataManager and asks for the last location. DataManager answers through onSuccess,
 * onEmptyResult or onError, which fill the list and refresh the fragment, or hide its loading
 * indicator and show an error.
 */
package com.zenvitix.marine.androidapp.activities;


import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.managers.DataManager;
import com.zenvitix.marine.androidapp.managers.FailureCallback;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

import app.ads.CountryListFragment;
import app.ads.FragmentUpdateTask;

import analytics.ScreenEvent;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends BaseMeteoActivity implements FailureCallback, SuccessCallback {

    /**
     * After recreation it is whatever CountryListFragment the container holds, or null when the
     * container is empty; the callbacks skip fragment work while it is null.
     */
    public CountryListFragment fragment;
    public ArrayList countries;

    @Override
    public final void onSuccess(Object result) {
        List data = (List) result;
        // Appending rather than replacing keeps the list object that was stored in the fragment
        // arguments.
        countries.addAll(data);
        // fragment is null only when no list fragment is present, so only the list is updated then.
        if (fragment != null) {
            runOnUiThread(new FragmentUpdateTask(fragment, 0));
            fragment.hideLoadingIndicator(this);
        }
    }

    @Override
    public final void onEmptyResult() {
        // An empty answer shows the load-error snackbar first and then hides the loading
        // indicator.
        showErrorSnackbar(getString(R.string.error_data_load));
        if (this.fragment != null) {
            this.fragment.hideLoadingIndicator(this);
        }
    }

    @Override
    public final void onError(VolleyError error) {
        if (this.fragment != null) {
            this.fragment.hideLoadingIndicator(this);
        }
        // Connection, no-connection and timeout failures show the no-connection view and return
        // before the snackbar.
        if ((error instanceof NetworkError) || (error instanceof NoConnectionError) || (error instanceof TimeoutError)) {
            showViewOnUiThread(findViewById(R.id.no_connexion_view));
            return;
        }
        showErrorSnackbar(getString(R.string.error_data_load));
    }

    @Override
    public final void onBackPressed() {
        // finish closes the screen without calling super.onBackPressed.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coastal_zones_states);
        this.countries = new ArrayList();
        // Only the first creation adds a fragment; after recreation the fragment manager has put
        // the old one back.
        if (savedInstanceState == null) {
            CountryListFragment listFragment = new CountryListFragment();
            Bundle arguments = new Bundle();
            // The key "coutry_lists" must match the one read back in the recreation branch below.
            arguments.putSerializable("coutry_lists", this.countries);
            listFragment.setArguments(arguments);
            this.fragment = listFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, this.fragment, null);
            transaction.commit();
        } else {
            this.fragment = (CountryListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (this.fragment != null && this.fragment.getArguments() != null) {
                ArrayList restored = (ArrayList) this.fragment.getArguments().getSerializable("coutry_lists");
                if (restored != null) {
                    // Emptied before reuse because fetchCountries below loads every country again
                    // and onSuccess appends; without clear, entries would be doubled.
                    restored.clear();
                    this.countries = restored;
                }
            }
        }
        // Runs on every creation, with this activity as both callbacks.
        DataManager.getInstance().fetchCountries(this, this);
        setupToolbar(getString(R.string.title_activity_coastal_zones));
        // No location permission check is made here before requestLastLocation.
        requestLastLocation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.analyticsTracker.trackScreen(new ScreenEvent("Recherche (liste)", "recherche", "liste_cotiere", null, null, null, null, "classique", java.util.Collections.emptyMap()), this.getBaseContext());
    }
}
