/*
 * Provides a NewsRepository by resolving an McmApi from the stored provider and passing it to
 * AppModule.INSTANCE.provideNewsRepository. get repeats both steps on each call without keeping a
 * result.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.data.network.McmApi;
import com.eldetra.component.news.data.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<McmApi> apiProvider;

  public AppModule_ProvideNewsRepositoryFactory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(apiProvider.get());
  }

  public static AppModule_ProvideNewsRepositoryFactory create(Provider<McmApi> apiProvider) {
    return new AppModule_ProvideNewsRepositoryFactory(apiProvider);
  }

  public static NewsRepository provideNewsRepository(McmApi api) {
    // A NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewsRepository(api));
  }
}
