package com.zenvitix.marine.androidapp.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder of the Hilt modules for {@link HomeSpotFragmentViewModel}.
 */
public final class HomeSpotFragmentViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the modules.
   */
  private HomeSpotFragmentViewModel_HiltModules() {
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
      // Must stay identical to the @StringKey on binds; set entry and map key match by this exact
      // text, so a class rename needs both updated.
      return "com.zenvitix.marine.androidapp.ui.home.HomeSpotFragmentViewModel";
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
    @StringKey("com.zenvitix.marine.androidapp.ui.home.HomeSpotFragmentViewModel")
    public abstract ViewModel binds(HomeSpotFragmentViewModel vm);
  }
}
