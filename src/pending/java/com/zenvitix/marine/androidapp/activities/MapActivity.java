package com.zenvitix.marine.androidapp.activities;

import app.dispatch.HashCombiner;

import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zenvitix.marine.androidapp.R;

import app.ads.MapFragment;

/**
 * Hosts MapFragment in the base container with a toolbar that has no title.
 */
public class MapActivity extends BaseMeteoActivity {
    public MapFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_container);
        // Only on first creation, so recreation does not stack a second fragment into the
        // container.
        if (savedInstanceState == null) {
            fragment = new MapFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            a_2 transaction = HashCombiner.beginTransaction(fragmentManager, fragmentManager);
            transaction.e(R.id.container, fragment, null, 1);
            transaction.d();
        }

        this.setupToolbar(null);
    }
}
