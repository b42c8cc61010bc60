/*
 * Supplies the CreateSpotFragmentViewModel key string as a Dagger Factory. Both get and the static
 * provide route through KeyModule.provide, and checkNotNullFromProvides turns a null return into a
 * failure. create hands out one shared instance from InstanceHolder.
 */
package com.zenvitix.marine.androidapp.ui.spot.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateSpotFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until the first create call, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CreateSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSpotFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
