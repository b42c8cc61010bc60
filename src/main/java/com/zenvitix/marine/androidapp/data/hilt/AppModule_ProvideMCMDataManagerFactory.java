/*
 * Dagger factory for the DataManager. It has no dependencies, so create() hands out one shared
 * factory object. Each get() calls AppModule.INSTANCE.provideMCMDataManager and throws if the
 * result is null.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.solsafen.bkdroid.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMCMDataManagerFactory implements Factory<DataManager> {
  @Override
  public DataManager get() {
    return provideMCMDataManager();
  }

  public static AppModule_ProvideMCMDataManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataManager provideMCMDataManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCMDataManager());
  }

  /**
   * Loaded only on first use, so the factory object is created lazily and once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideMCMDataManagerFactory INSTANCE = new AppModule_ProvideMCMDataManagerFactory();
  }
}
