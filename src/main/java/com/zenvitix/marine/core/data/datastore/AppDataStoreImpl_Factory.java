/*
 * Supplies AppDataStoreImpl objects to Dagger, holding only a provider of the preferences
 * DataStore. Each get call asks that provider for a store and passes it to newInstance, which
 * calls the constructor, so every call yields a new AppDataStoreImpl even when the provider
 * returns a shared store.
 */
package com.zenvitix.marine.core.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataStoreImpl_Factory implements Factory<AppDataStoreImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppDataStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppDataStoreImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AppDataStoreImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppDataStoreImpl_Factory(dataStoreProvider);
  }

  public static AppDataStoreImpl newInstance(DataStore<Preferences> dataStore) {
    return new AppDataStoreImpl(dataStore);
  }
}
