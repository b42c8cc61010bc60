/*
 * Supplies a NotificationRepository by passing the McmApi from the injected provider to
 * AppModule.INSTANCE.provideNotificationRepository. The provider is resolved inside get rather
 * than in the constructor, so the api is not fetched until a repository is actually requested.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<McmApi> apiProvider;

  public AppModule_ProvideNotificationRepositoryFactory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(apiProvider.get());
  }

  public static AppModule_ProvideNotificationRepositoryFactory create(Provider<McmApi> apiProvider) {
    return new AppModule_ProvideNotificationRepositoryFactory(apiProvider);
  }

  public static NotificationRepository provideNotificationRepository(McmApi api) {
    // A null result from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationRepository(api));
  }
}
