/*
 * Injects HomeActivity's members through Hilt once the activity has a context. Both constructors
 * register a context-available listener that calls inject. The component is taken from this
 * activity viewed as a GeneratedComponentManagerHolder and used as the HomeActivity injector.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivity extends AbstractActivity {
  private boolean injected = false;

  Hilt_HomeActivity() {
    _initHiltInternal();
  }

  Hilt_HomeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns repeated calls into no-ops, so injection runs at most once per activity
    // instance.
    if (!injected) {
      injected = true;
      HomeActivity_GeneratedInjector injector = ((HomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
      HomeActivity homeActivity = UnsafeCasts.unsafeCast(this);
      injector.injectHomeActivity(homeActivity);
    }
  }
}
