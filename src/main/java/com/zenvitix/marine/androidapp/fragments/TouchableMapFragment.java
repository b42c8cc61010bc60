/*
 * Places the SupportMapFragment's map view inside a TouchableWrapper and gives the wrapper to the
 * framework as the fragment's root view; both public fields stay null until onCreateView has run.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import com.zenvitix.marine.androidapp.views.TouchableWrapper;

public class TouchableMapFragment extends SupportMapFragment
{
	public View supportView;
	public TouchableWrapper container;

	// Returns the raw map view, not the wrapping layout.
	@Override
	final public View getView() { return supportView; }

	@Override
	final public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		supportView = super.onCreateView(inflater, parent, savedInstanceState);
		// The wrapper is built on the host activity, to which the fragment is attached by the time
		// onCreateView runs.
		container = new TouchableWrapper(getActivity());
		container.addView(supportView);
		return container;
	}
}
