/*
 * Shows the video bulletin screen: it places a VideosFragment in the container on a fresh start
 * and titles the toolbar with the video bulletin string.
 */
package com.zenvitix.marine.androidapp.activities;


import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;

import app.ads.VideosFragment;

public class VideosActivity extends BaseMeteoActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Skipped on recreation because the fragment manager restores the fragment already added,
        // which avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fmManager = getSupportFragmentManager();
            FragmentTransaction transition = fmManager.beginTransaction();
            VideosFragment newFragment = new VideosFragment();
            transition.add(R.id.container, newFragment, null);
            transition.commit();
        }
        setupToolbar(getResources().getString(R.string.bulletin_video));
    }
}
