package com.zenvitix.marine.androidapp.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of CreateSpotFragment: the fragment component (set up by Hilt_AbstractFragment) injects
 * CreateSpotFragment through its generated injector on attach.
 */
public abstract class Hilt_CreateSpotFragment extends AbstractFragment {
  private boolean injected = false;

  Hilt_CreateSpotFragment() {
    super();
  }

  Hilt_CreateSpotFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateSpotFragment_GeneratedInjector) this.generatedComponent()).injectCreateSpotFragment(UnsafeCasts.<CreateSpotFragment>unsafeCast(this));
    }
  }
}
