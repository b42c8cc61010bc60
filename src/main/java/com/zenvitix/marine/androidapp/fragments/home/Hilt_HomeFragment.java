package com.zenvitix.marine.androidapp.fragments.home;

import com.zenvitix.marine.androidapp.fragments.AbstractFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base of HomeFragment: the fragment component (set up by Hilt_AbstractFragment) injects
 * HomeFragment through its generated injector on attach.
 */
public abstract class Hilt_HomeFragment extends AbstractFragment {
  private boolean injected = false;

  Hilt_HomeFragment() {
    super();
  }

  Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }
}
