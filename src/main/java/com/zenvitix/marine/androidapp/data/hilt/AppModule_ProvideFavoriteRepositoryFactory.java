/*
 * Produces a FavoriteRepository from three inputs: the DatabaseRepository, the McmApi and the
 * UserData DataStore. get pulls one value from each stored provider and passes them in that order
 * to AppModule.INSTANCE.provideFavoriteRepository. The static method can also be called directly
 * when a caller already holds all three values, which skips the providers.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.UserData;
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;
import com.zenvitix.marine.data.database.DatabaseRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  private final Provider<DatabaseRepository> databaseProvider;

  private final Provider<McmApi> apiProvider;

  private final Provider<DataStore<UserData>> dataStoreProvider;

  public AppModule_ProvideFavoriteRepositoryFactory(Provider<DatabaseRepository> databaseProvider,
      Provider<McmApi> apiProvider, Provider<DataStore<UserData>> dataStoreProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Java evaluates arguments left to right, so the database provider is asked first, then the
    // api, then the DataStore; if an earlier provider throws, the later ones are never consulted.
    return provideFavoriteRepository(databaseProvider.get(), apiProvider.get(), dataStoreProvider.get());
  }

  public static AppModule_ProvideFavoriteRepositoryFactory create(
      Provider<DatabaseRepository> databaseProvider, Provider<McmApi> apiProvider,
      Provider<DataStore<UserData>> dataStoreProvider) {
    return new AppModule_ProvideFavoriteRepositoryFactory(databaseProvider, apiProvider, dataStoreProvider);
  }

  public static FavoriteRepository provideFavoriteRepository(DatabaseRepository database,
      McmApi api, DataStore<UserData> dataStore) {
    // A null from the module method becomes a NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFavoriteRepository(database, api, dataStore));
  }
}
