/*
 * Dagger factory that builds an AppDataStore by passing the Application from its provider to
 * AppModule.INSTANCE.provideAppDataStore. Each get() call asks the provider again and calls the
 * module method again. checkNotNullFromProvides throws if the module returns null.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDataStoreFactory implements Factory<AppDataStore> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDataStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDataStore get() {
    return provideAppDataStore(applicationProvider.get());
  }

  public static AppModule_ProvideAppDataStoreFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDataStoreFactory(applicationProvider);
  }

  /**
   * Static entry point, so generated code can build the value without creating a factory instance.
   */
  public static AppDataStore provideAppDataStore(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDataStore(application));
  }
}
