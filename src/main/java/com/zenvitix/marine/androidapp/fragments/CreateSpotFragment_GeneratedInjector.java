/*
 * Hilt entry point for the fragment component. Through it, dependencies are injected into
 * CreateSpotFragment, whose Hilt_CreateSpotFragment base class is generated by Hilt.
 */
package com.zenvitix.marine.androidapp.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSpotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateSpotFragment_GeneratedInjector {
  void injectCreateSpotFragment(CreateSpotFragment createSpotFragment);
}
