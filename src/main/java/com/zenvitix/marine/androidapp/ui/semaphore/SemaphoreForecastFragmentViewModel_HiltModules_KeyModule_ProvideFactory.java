/*
 * Exposes the SemaphoreForecastFragmentViewModel key string as a Dagger Factory. get delegates to
 * the static provide, which calls KeyModule.provide and fails if it returns null via
 * checkNotNullFromProvides. create always returns the single instance built lazily in
 * InstanceHolder.
 */
package com.zenvitix.marine.androidapp.ui.semaphore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SemaphoreForecastFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SemaphoreForecastFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SemaphoreForecastFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created the first time create touches this class, once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final SemaphoreForecastFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SemaphoreForecastFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
