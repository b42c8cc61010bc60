package com.zenvitix.marine.androidapp.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder of the Hilt modules for {@link HomeActivityViewModel}.
 */
public final class HomeActivityViewModel_HiltModules {
  private HomeActivityViewModel_HiltModules() {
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
      return "com.zenvitix.marine.androidapp.ui.home.HomeActivityViewModel";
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
    @StringKey("com.zenvitix.marine.androidapp.ui.home.HomeActivityViewModel")
    public abstract ViewModel binds(HomeActivityViewModel vm);
  }
}
