/*
 * Supplies UserDataStoreImpl objects to Dagger from a single preferences DataStore provider. The
 * constructor and create only store the provider; get resolves it at call time and hands the store
 * to newInstance, so each call constructs a separate UserDataStoreImpl.
 */
package com.zenvitix.marine.core.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreImpl_Factory implements Factory<UserDataStoreImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UserDataStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataStoreImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static UserDataStoreImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UserDataStoreImpl_Factory(dataStoreProvider);
  }

  public static UserDataStoreImpl newInstance(DataStore<Preferences> dataStore) {
    return new UserDataStoreImpl(dataStore);
  }
}
