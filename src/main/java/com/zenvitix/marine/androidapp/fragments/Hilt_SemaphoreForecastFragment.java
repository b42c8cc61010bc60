package com.zenvitix.marine.androidapp.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of SemaphoreForecastFragment: the fragment component (set up by Hilt_AbstractFragment) injects
 * SemaphoreForecastFragment through its generated injector on attach.
 */
public abstract class Hilt_SemaphoreForecastFragment extends AbstractFragment {
  private boolean injected = false;

  Hilt_SemaphoreForecastFragment() {
    super();
  }

  Hilt_SemaphoreForecastFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SemaphoreForecastFragment_GeneratedInjector) this.generatedComponent()).injectSemaphoreForecastFragment(UnsafeCasts.<SemaphoreForecastFragment>unsafeCast(this));
    }
  }
}
