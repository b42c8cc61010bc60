/*
 * Shows an AboutFragment in the base container under the navigation info title and logs a screen
 * view on every resume.
 */
package com.zenvitix.marine.androidapp.activities;


import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;

import app.ads.AboutFragment;

import analytics.ScreenEvent;

public class EditorActivity extends BaseMeteoActivity {

    public AboutFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_container);
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores it and this field stays null.
        if (savedInstanceState == null) {
            this.fragment = new AboutFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, this.fragment, null);
            transaction.commit();
        }
        setupToolbar(getString(R.string.navigation_info));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged in onResume, so each return to the screen counts as a new view.
        this.analyticsTracker.trackScreen(new ScreenEvent("Services (infos)", "autres_pages", "Infos_editeur", null, null, null, null, "classique", java.util.Collections.emptyMap()), this.getBaseContext());
    }
}
