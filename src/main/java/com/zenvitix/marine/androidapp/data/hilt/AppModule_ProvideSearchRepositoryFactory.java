/*
 * Builds a SearchRepository from the DatabaseRepository alone; unlike the favorite and user
 * factories, it takes no McmApi. get fetches the database from its provider and hands it to
 * AppModule.INSTANCE.provideSearchRepository on every call.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.androidapp.data.repositories.searches.SearchRepository;
import com.zenvitix.marine.data.database.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<DatabaseRepository> databaseProvider;

  public AppModule_ProvideSearchRepositoryFactory(Provider<DatabaseRepository> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(databaseProvider.get());
  }

  /**
   * Wraps the database provider without resolving it, so building this factory does not yet create
   * or fetch a database.
   */
  public static AppModule_ProvideSearchRepositoryFactory create(
      Provider<DatabaseRepository> databaseProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(databaseProvider);
  }

  public static SearchRepository provideSearchRepository(DatabaseRepository database) {
    // A null repository from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchRepository(database));
  }
}
