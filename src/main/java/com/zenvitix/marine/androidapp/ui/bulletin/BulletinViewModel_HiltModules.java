/*
 * Registers BulletinViewModel with Hilt's view model lookup. BindsModule maps the class-name
 * string to the view model, and KeyModule adds the same string to the key set.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BulletinViewModel_HiltModules {
  private BulletinViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.bulletin.BulletinViewModel")
    public abstract ViewModel binds(BulletinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the view model key set.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.bulletin.BulletinViewModel";
    }
  }
}
