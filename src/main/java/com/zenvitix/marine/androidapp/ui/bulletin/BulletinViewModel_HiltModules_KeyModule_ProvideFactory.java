/*
 * Wraps KeyModule.provide() as a Factory of the BulletinViewModel key string. create hands out one
 * shared instance.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BulletinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null.
    return Preconditions.checkNotNullFromProvides(BulletinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first use of create, by class initialization.
     */
    private static final BulletinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulletinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
