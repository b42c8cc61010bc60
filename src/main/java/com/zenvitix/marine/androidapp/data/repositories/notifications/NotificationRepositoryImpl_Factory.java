/*
 * Supplies NotificationRepositoryImpl instances from an McmApi provider. create() wraps the
 * provider, and get() resolves it and passes the api to newInstance(), so every get() returns a
 * new repository rather than a cached one.
 */
package com.zenvitix.marine.androidapp.data.repositories.notifications;

import com.zenvitix.marine.data.network.McmApi;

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
