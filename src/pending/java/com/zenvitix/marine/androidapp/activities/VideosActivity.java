package com.zenvitix.marine.androidapp.activities;

import app.dispatch.HashCombiner;

import app.ui.BaseMeteoActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zenvitix.marine.androidapp.R;

import app.ads.VideosFragment;

public class VideosActivity extends BaseMeteoActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Only on first creation; after recreation the FragmentManager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            FragmentManager fmManager = getSupportFragmentManager();
            a_2 transition = HashCombiner.beginTransaction(fmManager, fmManager);
            VideosFragment newFragment = new VideosFragment();
            transition.e(R.id.container, newFragment, null, 1);
            transition.d();
        }
        setupToolbar(getResources().getString(R.string.bulletin_video));
    }
}
