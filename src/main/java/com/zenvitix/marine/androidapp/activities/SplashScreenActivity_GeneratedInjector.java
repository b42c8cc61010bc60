package com.zenvitix.marine.androidapp.activities;

/**
 * Hilt_SplashScreenActivity.inject() casts the generated component to this type.
 */
public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
