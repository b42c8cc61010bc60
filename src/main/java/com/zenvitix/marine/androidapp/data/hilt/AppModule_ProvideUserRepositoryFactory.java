/*
 * Produces a UserRepository from the McmApi, the UserData DataStore and the DatabaseRepository.
 * The three providers are set once in the constructor, and get resolves all three before
 * forwarding them to AppModule.INSTANCE.provideUserRepository. The order here is api, store,
 * database, while the favorite factory uses database, api, store, so the argument order must be
 * checked when editing either factory.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.UserData;
import com.zenvitix.marine.androidapp.data.user.UserRepository;
import com.zenvitix.marine.data.database.DatabaseRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<McmApi> apiProvider;

  private final Provider<DataStore<UserData>> userDataStoreProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public AppModule_ProvideUserRepositoryFactory(Provider<McmApi> apiProvider,
      Provider<DataStore<UserData>> userDataStoreProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are queried left to right: api, then DataStore, then database; if one throws, the
    // ones after it are not consulted.
    return provideUserRepository(apiProvider.get(), userDataStoreProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them; nothing is fetched until get is
   * called.
   */
  public static AppModule_ProvideUserRepositoryFactory create(Provider<McmApi> apiProvider,
      Provider<DataStore<UserData>> userDataStoreProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new AppModule_ProvideUserRepositoryFactory(apiProvider, userDataStoreProvider, databaseRepositoryProvider);
  }

  public static UserRepository provideUserRepository(McmApi api, DataStore<UserData> userDataStore,
      DatabaseRepository databaseRepository) {
    // A null from the module method causes a NullPointerException, so get never returns a null
    // UserRepository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(api, userDataStore, databaseRepository));
  }
}
