/*
 * Creates a SettingsRepository from the Application and the McmApi, leaving construction to
 * AppModule.INSTANCE.provideSettingsRepository. get resolves both stored providers on each call
 * and passes the values in the same order as the constructor takes the providers.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<McmApi> apiProvider;

  public AppModule_ProvideSettingsRepositoryFactory(Provider<Application> applicationProvider,
      Provider<McmApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRepository get() {
    // Arguments are evaluated left to right, so the Application is resolved before the McmApi; if
    // the Application provider throws, the api is never requested.
    return provideSettingsRepository(applicationProvider.get(), apiProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      Provider<Application> applicationProvider, Provider<McmApi> apiProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(applicationProvider, apiProvider);
  }

  public static SettingsRepository provideSettingsRepository(Application application,
      McmApi api) {
    // A null from the module method makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsRepository(application, api));
  }
}
