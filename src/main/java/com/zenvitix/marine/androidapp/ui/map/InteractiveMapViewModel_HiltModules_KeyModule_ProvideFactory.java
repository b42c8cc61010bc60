/*
 * Wraps InteractiveMapViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * get() and the static provide() return the same checked class name.
 */
package com.zenvitix.marine.androidapp.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractiveMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InteractiveMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InteractiveMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared factory until create() first touches it. The
   * factory has no state, so one instance serves all callers.
   */
  private static final class InstanceHolder {
    private static final InteractiveMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InteractiveMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
