/*
 * Creates RegisterViewModel objects from two providers, one for FavoriteRepository and one for a
 * DataStore of UserData. get resolves both providers on every call and hands the values to
 * newInstance, which calls the constructor in the same argument order. create pairs the two
 * providers into a factory without resolving either one.
 */
package com.zenvitix.marine.androidapp.ui.register;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.UserData;
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The DataStore type argument ties this provider to UserData, so only a store of that type can
   * be passed in.
   */
  private final Provider<DataStore<UserData>> userDataStoreProvider;

  public RegisterViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<DataStore<UserData>> userDataStoreProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Both providers are read on each call, favorites repository first and then the data store, so
    // each view model gets whatever those providers return at that moment.
    return newInstance(favoriteRepositoryProvider.get(), userDataStoreProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<DataStore<UserData>> userDataStoreProvider) {
    return new RegisterViewModel_Factory(favoriteRepositoryProvider, userDataStoreProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without wrapping
   * them in providers.
   */
  public static RegisterViewModel newInstance(FavoriteRepository favoriteRepository,
      DataStore<UserData> userDataStore) {
    return new RegisterViewModel(favoriteRepository, userDataStore);
  }
}
