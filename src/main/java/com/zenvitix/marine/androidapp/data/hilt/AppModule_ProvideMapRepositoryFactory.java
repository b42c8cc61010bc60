/*
 * Provides a MapRepository by taking an McmApi from the injected provider and passing it to
 * AppModule.INSTANCE.provideMapRepository. This happens on every get call, and this class keeps no
 * repository between calls.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.androidapp.map.MapRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final Provider<McmApi> apiProvider;

  public AppModule_ProvideMapRepositoryFactory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MapRepository get() {
    return provideMapRepository(apiProvider.get());
  }

  public static AppModule_ProvideMapRepositoryFactory create(Provider<McmApi> apiProvider) {
    return new AppModule_ProvideMapRepositoryFactory(apiProvider);
  }

  public static MapRepository provideMapRepository(McmApi api) {
    // A null from provideMapRepository is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMapRepository(api));
  }
}
