/*
 * Supplies a MapClientRepository built by AppModule.INSTANCE.provideMapClientRepository from the
 * Application. The factory only holds the Application provider. Each get call resolves that
 * provider and calls the module method again, so whether callers share one client depends on what
 * the module returns.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.eldetra.component.map.data.network.MapClientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMapClientRepositoryFactory implements Factory<MapClientRepository> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMapClientRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MapClientRepository get() {
    return provideMapClientRepository(applicationProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get runs.
   */
  public static AppModule_ProvideMapClientRepositoryFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideMapClientRepositoryFactory(applicationProvider);
  }

  public static MapClientRepository provideMapClientRepository(Application application) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMapClientRepository(application));
  }
}
