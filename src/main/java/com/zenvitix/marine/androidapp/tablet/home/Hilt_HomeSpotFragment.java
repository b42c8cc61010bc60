package com.zenvitix.marine.androidapp.tablet.home;

import com.zenvitix.marine.androidapp.fragments.AbstractFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of HomeSpotFragment: the fragment component (set up by Hilt_AbstractFragment) injects
 * HomeSpotFragment through its generated injector on attach.
 */
public abstract class Hilt_HomeSpotFragment extends AbstractFragment {
  private boolean injected = false;

  Hilt_HomeSpotFragment() {
    super();
  }

  Hilt_HomeSpotFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeSpotFragment_GeneratedInjector) this.generatedComponent()).injectHomeSpotFragment(UnsafeCasts.<HomeSpotFragment>unsafeCast(this));
    }
  }
}
