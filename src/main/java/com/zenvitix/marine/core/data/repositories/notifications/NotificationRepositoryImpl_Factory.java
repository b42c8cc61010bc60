/*
 * Produces NotificationRepositoryImpl from a single McmApi provider: get resolves the provider on
 * every call and passes the API to newInstance, which constructs a new repository each time.
 */
package com.zenvitix.marine.core.data.repositories.notifications;

import com.zenvitix.marine.core.data.network.McmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<McmApi> apiProvider;

  public NotificationRepositoryImpl_Factory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(Provider<McmApi> apiProvider) {
    return new NotificationRepositoryImpl_Factory(apiProvider);
  }

  public static NotificationRepositoryImpl newInstance(McmApi api) {
    return new NotificationRepositoryImpl(api);
  }
}
