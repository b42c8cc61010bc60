package com.zenvitix.marine.androidapp.ui.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder of the Hilt modules for {@link FavoriteViewModel}.
 */
public final class FavoriteViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private FavoriteViewModel_HiltModules() {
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
      // Must equal the @StringKey on binds exactly: set entry and map key are matched by this
      // text, so renaming the class needs both changed.
      return "com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel";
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
    @StringKey("com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }
}
