package com.zenvitix.marine.androidapp.fragments.map.semaphore;

import com.zenvitix.marine.androidapp.fragments.AbstractFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of PelneTroFragment: the fragment component (set up by Hilt_AbstractFragment) injects
 * PelneTroFragment through its generated injector on attach.
 */
public abstract class Hilt_PelneTroFragment extends AbstractFragment {
  private boolean injected = false;

  Hilt_PelneTroFragment() {
    super();
  }

  Hilt_PelneTroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PelneTroFragment_GeneratedInjector) this.generatedComponent()).injectPelneTroFragment(UnsafeCasts.<PelneTroFragment>unsafeCast(this));
    }
  }
}
