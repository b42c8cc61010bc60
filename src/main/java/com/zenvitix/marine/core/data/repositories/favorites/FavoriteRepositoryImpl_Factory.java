/*
 * Assembles FavoriteRepositoryImpl from three dependencies: a FavoriteDAO, an McmApi and a
 * UserDataStore. The constructor and create store one provider for each dependency. get resolves
 * all three at call time and passes them to newInstance, which calls the repository constructor
 * directly, so each get builds a new repository.
 */
package com.zenvitix.marine.core.data.repositories.favorites;

import com.zenvitix.marine.core.data.database.dao.FavoriteDAO;
import com.zenvitix.marine.core.data.datastore.UserDataStore;
import com.zenvitix.marine.core.data.network.McmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private final Provider<FavoriteDAO> daoProvider;

  private final Provider<McmApi> apiProvider;

  private final Provider<UserDataStore> datastoreProvider;

  public FavoriteRepositoryImpl_Factory(Provider<FavoriteDAO> daoProvider,
      Provider<McmApi> apiProvider, Provider<UserDataStore> datastoreProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    // Providers are resolved left to right (DAO, API, then user datastore), matching the parameter
    // order of newInstance, and none of the resolved values is cached between calls.
    return newInstance(daoProvider.get(), apiProvider.get(), datastoreProvider.get());
  }

  public static FavoriteRepositoryImpl_Factory create(Provider<FavoriteDAO> daoProvider,
      Provider<McmApi> apiProvider, Provider<UserDataStore> datastoreProvider) {
    return new FavoriteRepositoryImpl_Factory(daoProvider, apiProvider, datastoreProvider);
  }

  public static FavoriteRepositoryImpl newInstance(FavoriteDAO dao, McmApi api,
      UserDataStore datastore) {
    return new FavoriteRepositoryImpl(dao, api, datastore);
  }
}
