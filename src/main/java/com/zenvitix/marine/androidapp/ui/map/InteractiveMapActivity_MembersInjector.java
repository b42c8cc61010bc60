/*
 * Fills the appDataStore field of an InteractiveMapActivity from a Provider that is held for the
 * injector's whole lifetime.
 */
package com.zenvitix.marine.androidapp.ui.map;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveMapActivity_MembersInjector implements MembersInjector<InteractiveMapActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public InteractiveMapActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<InteractiveMapActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new InteractiveMapActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(InteractiveMapActivity instance) {
    // Calls get on the provider for each activity injected, so whether a store is shared depends
    // on how the provider is bound.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * Writes the field directly, so InteractiveMapActivity must expose appDataStore to this package.
   */
  public static void injectAppDataStore(InteractiveMapActivity instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
