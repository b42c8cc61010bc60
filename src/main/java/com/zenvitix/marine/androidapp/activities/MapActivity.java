/*
 * Hosts a MapFragment in the base container, with setupToolbar given null as its title.
 */
package com.zenvitix.marine.androidapp.activities;


import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;

import app.ads.MapFragment;

public class MapActivity extends BaseMeteoActivity {
    public MapFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_container);
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores it and the field stays null.
        if (savedInstanceState == null) {
            fragment = new MapFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment, null);
            transaction.commit();
        }

        this.setupToolbar(null);
    }
}
