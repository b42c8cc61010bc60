/*
 * Displays the fragment_map layout and nothing else. onCreateView inflates it without attaching it
 * to the container, and newInstance stores no arguments, so the empty constructor is enough to
 * recreate it.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.R;

public class MapFragment extends AbstractFragment{

    private static final String TAG = "MapFragment";

    public MapFragment() {
        // Required empty public constructor
    }

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

}
