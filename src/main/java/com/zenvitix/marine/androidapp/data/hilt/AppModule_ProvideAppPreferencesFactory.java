/*
 * Dagger factory for AppPreferences. It has no dependencies, so create() always returns one shared
 * factory object. Each get() still calls AppModule.INSTANCE.provideAppPreferences and rejects a
 * null result.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.androidapp.application.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  @Override
  public AppPreferences get() {
    return provideAppPreferences();
  }

  public static AppModule_ProvideAppPreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPreferences provideAppPreferences() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPreferences());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppPreferencesFactory INSTANCE = new AppModule_ProvideAppPreferencesFactory();
  }
}
