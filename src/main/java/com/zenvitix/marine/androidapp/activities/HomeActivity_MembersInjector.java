/*
 * Dagger members injector for HomeActivity: create() wraps a Provider of AppDataStore, and
 * injectMembers() asks that provider for a value and stores it in the activity's appDataStore
 * field through the static injectAppDataStore helper.
 */
package com.zenvitix.marine.androidapp.activities;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public HomeActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<AppDataStore> appDataStoreProvider) {
    return new HomeActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is asked again on each injectMembers call, so whether instances are shared
    // depends on the provider.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * Static so it can set the field directly without building an injector.
   */
  public static void injectAppDataStore(HomeActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
