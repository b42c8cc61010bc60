/*
 * Registers PelneTroViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PelneTroViewModel_HiltModules {
  private PelneTroViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroViewModel")
    public abstract ViewModel binds(PelneTroViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal matches the @StringKey on binds, so a rename or move of the class needs both
      // strings changed together.
      return "com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroViewModel";
    }
  }
}
