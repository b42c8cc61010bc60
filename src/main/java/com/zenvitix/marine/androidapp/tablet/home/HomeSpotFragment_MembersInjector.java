/*
 * Fills the appDataStore field of a HomeSpotFragment from a Provider, which it keeps for its whole
 * lifetime.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSpotFragment_MembersInjector implements MembersInjector<HomeSpotFragment> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public HomeSpotFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<HomeSpotFragment> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new HomeSpotFragment_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(HomeSpotFragment instance) {
    // Calls get on the provider for every injected instance, so whether instances share one store
    // depends on how the provider is bound.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * Writes the field directly, which works because HomeSpotFragment declares it package-private in
   * this same package.
   */
  public static void injectAppDataStore(HomeSpotFragment instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
