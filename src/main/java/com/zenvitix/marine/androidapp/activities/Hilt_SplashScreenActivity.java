/*
 * Injects SplashScreenActivity's fields, such as cmpManagerRepository, through Hilt. Each
 * constructor registers a context-available listener that calls inject, so the fields are set by
 * the time the subclass's super.onCreate returns.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SplashScreenActivity extends AbstractActivity {
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
    _initHiltInternal();
  }

  Hilt_SplashScreenActivity(int contentLayoutId) {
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
  protected void inject() {
    // The flag turns later calls into no-ops, so the repository is assigned at most once per
    // activity instance, even if the listener fires again.
    if (!injected) {
      injected = true;
      SplashScreenActivity_GeneratedInjector injector = ((SplashScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
      SplashScreenActivity splashScreenActivity = UnsafeCasts.unsafeCast(this);
      injector.injectSplashScreenActivity(splashScreenActivity);
    }
  }
}
