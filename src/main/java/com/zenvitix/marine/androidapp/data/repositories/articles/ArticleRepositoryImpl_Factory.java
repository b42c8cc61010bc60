/*
 * Builds ArticleRepositoryImpl objects for dependency injection from a stored McmApi provider.
 * Each get() call asks the provider for an api and constructs a fresh repository, because this
 * class holds no instance of its own.
 */
package com.zenvitix.marine.androidapp.data.repositories.articles;

import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleRepositoryImpl_Factory implements Factory<ArticleRepositoryImpl> {
  private final Provider<McmApi> apiProvider;

  public ArticleRepositoryImpl_Factory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(Provider<McmApi> apiProvider) {
    return new ArticleRepositoryImpl_Factory(apiProvider);
  }

  public static ArticleRepositoryImpl newInstance(McmApi api) {
    return new ArticleRepositoryImpl(api);
  }
}
