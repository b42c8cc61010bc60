/*
 * Creates NewsViewModelImpl instances for Dagger from a NewsRepository provider held in
 * networkRepositoryProvider. get() resolves it on each call and passes it to newInstance.
 */
package com.zenvitix.marine.androidapp.ui.news;

import com.eldetra.component.news.data.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link NewsViewModelImpl}.
 */
public final class NewsViewModelImpl_Factory implements Factory<NewsViewModelImpl> {
  private final Provider<NewsRepository> networkRepositoryProvider;

  public NewsViewModelImpl_Factory(Provider<NewsRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public NewsViewModelImpl get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static NewsViewModelImpl_Factory create(
      Provider<NewsRepository> networkRepositoryProvider) {
    return new NewsViewModelImpl_Factory(networkRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository that is already resolved, without going
   * through any provider. get() routes through here too.
   */
  public static NewsViewModelImpl newInstance(NewsRepository networkRepository) {
    return new NewsViewModelImpl(networkRepository);
  }
}
