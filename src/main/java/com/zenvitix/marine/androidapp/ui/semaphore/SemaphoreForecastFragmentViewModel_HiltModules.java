/*
 * Registers SemaphoreForecastFragmentViewModel with Dagger. KeyModule puts its fully qualified
 * class name into a set of strings, and BindsModule places the view model in a map of ViewModel
 * under the same string, so the name found in the set doubles as the lookup key in the map.
 */
package com.zenvitix.marine.androidapp.ui.semaphore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SemaphoreForecastFragmentViewModel_HiltModules {
  private SemaphoreForecastFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.semaphore.SemaphoreForecastFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.semaphore.SemaphoreForecastFragmentViewModel")
    public abstract ViewModel binds(SemaphoreForecastFragmentViewModel vm);
  }
}
