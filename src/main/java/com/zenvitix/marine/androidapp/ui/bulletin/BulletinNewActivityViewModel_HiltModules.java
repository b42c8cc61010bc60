/*
 * Registers BulletinNewActivityViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a map keyed by its full class name, and KeyModule adds the same name to a string set.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BulletinNewActivityViewModel_HiltModules {
  private BulletinNewActivityViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string in KeyModule. Renaming or moving the class means
     * changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.bulletin.BulletinNewActivityViewModel")
    public abstract ViewModel binds(BulletinNewActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the set of view model keys; it must equal the map key above.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.bulletin.BulletinNewActivityViewModel";
    }
  }
}
