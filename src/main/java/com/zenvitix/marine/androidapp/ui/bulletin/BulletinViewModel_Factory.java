/*
 * Builds BulletinViewModel instances from a NewsRepositoryImpl. get() asks the provider each time,
 * so each call builds a new view model.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import com.zenvitix.marine.androidapp.data.repositories.news.NewsRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinViewModel_Factory implements Factory<BulletinViewModel> {
  /**
   * Typed to the implementation class, not an interface, so it can only hold a NewsRepositoryImpl.
   */
  private final Provider<NewsRepositoryImpl> repositoryProvider;

  public BulletinViewModel_Factory(Provider<NewsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BulletinViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BulletinViewModel_Factory create(Provider<NewsRepositoryImpl> repositoryProvider) {
    return new BulletinViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call, usable without a provider.
   */
  public static BulletinViewModel newInstance(NewsRepositoryImpl repository) {
    return new BulletinViewModel(repository);
  }
}
