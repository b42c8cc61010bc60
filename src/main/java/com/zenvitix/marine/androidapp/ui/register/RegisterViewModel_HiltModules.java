/*
 * Registers RegisterViewModel with Dagger through a pair of modules. KeyModule adds its fully
 * qualified class name to a set of strings, and BindsModule files the view model in a ViewModel
 * map under that identical string, so the set entry and map key always line up.
 */
package com.zenvitix.marine.androidapp.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.register.RegisterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry aliases RegisterViewModel's existing binding rather than creating a new one.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }
}
