/*
 * Supplies the key string from BulletinNewActivityViewModel_HiltModules.KeyModule as a Factory.
 * create returns one shared instance.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinNewActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BulletinNewActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null.
    return Preconditions.checkNotNullFromProvides(BulletinNewActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built once, on first use of create, by class initialization.
   */
  private static final class InstanceHolder {
    private static final BulletinNewActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulletinNewActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
