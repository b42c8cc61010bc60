package com.zenvitix.marine.androidapp.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder of the Hilt modules for {@link InteractiveMapViewModel}.
 */
public final class InteractiveMapViewModel_HiltModules {
  /**
   * Never instantiated; only groups the two modules.
   */
  private InteractiveMapViewModel_HiltModules() {
  }

  /**
   * Contributes the ViewModel's class name to the set of ViewModel keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds character for character; a mismatch leaves key set and
      // map entry naming different classes.
      return "com.zenvitix.marine.androidapp.ui.map.InteractiveMapViewModel";
    }
  }

  /**
   * Binds the ViewModel into the ViewModel map under its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.map.InteractiveMapViewModel")
    public abstract ViewModel binds(InteractiveMapViewModel vm);
  }
}
