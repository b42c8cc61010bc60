/*
 * Supplies the PelneTroViewModel key string to Dagger through one shared factory. create() returns
 * the InstanceHolder singleton, which the JVM builds on first access. get() and provide() both
 * forward to KeyModule.provide(), and checkNotNullFromProvides throws if that returns null.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelneTroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PelneTroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PelneTroViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PelneTroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PelneTroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
