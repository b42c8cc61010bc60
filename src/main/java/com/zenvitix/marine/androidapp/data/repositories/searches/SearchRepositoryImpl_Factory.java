/*
 * Produces SearchRepositoryImpl objects backed by a SearchDAO taken from the stored provider.
 * get() resolves the dao on each call and hands it to newInstance(), which callers can also use
 * directly when they already hold a dao.
 */
package com.zenvitix.marine.androidapp.data.repositories.searches;

import com.zenvitix.marine.data.database.dao.SearchDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchDAO> daoProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchDAO> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<SearchDAO> daoProvider) {
    return new SearchRepositoryImpl_Factory(daoProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchDAO dao) {
    return new SearchRepositoryImpl(dao);
  }
}
