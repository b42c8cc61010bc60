/*
 * Exposes the class-name string from the HomeSpotFragmentViewModel key module as a Dagger factory,
 * with one shared stateless instance held in a nested holder class.
 */
package com.zenvitix.marine.androidapp.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(HomeSpotFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
