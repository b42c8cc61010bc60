/*
 * Hosts the fragment that shows the semaphore map, passing it the bulletin location and coastal
 * flag read from the launching intent. On creation it either asks for fine and coarse location
 * permission or, when at least one is already held, calls requestLastLocation. The fragment is
 * added only on a fresh start, since after recreation the fragment manager restores the earlier
 * one along with its arguments. The toolbar is set up last, with the semaphores title.
 */
package com.zenvitix.marine.androidapp.activities;


import androidx.core.content.ContextCompat;

import app.ui.ViewClickListener;
import app.ui.BaseMeteoActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

import pelnetro.PelneTroFragment;

public class PelneTroActivity extends BaseMeteoActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semaphore_map);

        // The location is null if the intent has no such extra, and the coastal flag defaults to
        // false; both are forwarded to the fragment unchanged.
        Location location = getIntent().getParcelableExtra("bulletin_location");
        boolean isBulletinCostal = getIntent().getBooleanExtra("bulletin_costal", false);

        // Both checks must fail for the request to be sent, so holding coarse permission alone is
        // enough to go straight to requestLastLocation.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            requestLastLocation();
        }

        if (savedInstanceState == null) {
            PelneTroFragment newFragment = new PelneTroFragment();
            Bundle args = new Bundle();
            args.putParcelable("bulletin_location", location);
            args.putBoolean("bulletin_costal", isBulletinCostal);
            newFragment.setArguments(args);
            FragmentManager fmManager = getSupportFragmentManager();
            FragmentTransaction transition = fmManager.beginTransaction();
            transition.add(R.id.container, newFragment, null);
            transition.commit();
        }

        setupToolbar(getString(R.string.navigation_semaphores));
    }

    @Override
    public final void setupToolbar(String title) {
        this.setToolbar((CenterTitleToolbar) findViewById(R.id.toolbar));
        if (title != null) {
            this.getToolbar().setTitle(title);
        }
        this.getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.getToolbar().setNavigationOnClickListener(new ViewClickListener(this, 1));
    }
}
