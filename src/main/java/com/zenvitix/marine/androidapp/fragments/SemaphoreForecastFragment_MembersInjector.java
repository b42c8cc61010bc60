/*
 * Dagger members injector that fills SemaphoreForecastFragment's appDataStore field. create wraps
 * a provider, and injectMembers takes a value from it on each call and passes it to the static
 * injectAppDataStore.
 */
package com.zenvitix.marine.androidapp.fragments;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SemaphoreForecastFragment_MembersInjector implements MembersInjector<SemaphoreForecastFragment> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public SemaphoreForecastFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<SemaphoreForecastFragment> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new SemaphoreForecastFragment_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(SemaphoreForecastFragment instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(SemaphoreForecastFragment instance,
      AppDataStore appDataStore) {
    // Writes the field directly, so it must be reachable from this package.
    instance.appDataStore = appDataStore;
  }
}
