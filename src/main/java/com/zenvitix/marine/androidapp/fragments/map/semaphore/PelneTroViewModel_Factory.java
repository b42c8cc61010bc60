/*
 * Builds PelneTroViewModel instances for Dagger: create() wraps a MapRepository provider, and each
 * get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.zenvitix.marine.androidapp.fragments.map.semaphore;

import com.zenvitix.marine.androidapp.map.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelneTroViewModel_Factory implements Factory<PelneTroViewModel> {
  private final Provider<MapRepository> repositoryProvider;

  public PelneTroViewModel_Factory(Provider<MapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PelneTroViewModel get() {
    // Because the provider is queried on every call, two get() calls give two separate view
    // models.
    return newInstance(repositoryProvider.get());
  }

  public static PelneTroViewModel_Factory create(Provider<MapRepository> repositoryProvider) {
    return new PelneTroViewModel_Factory(repositoryProvider);
  }

  public static PelneTroViewModel newInstance(MapRepository repository) {
    return new PelneTroViewModel(repository);
  }
}
