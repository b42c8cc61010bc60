/*
 * Builds FavoriteViewModel instances for Dagger from two providers, one for UserRepository and one
 * for FavoriteRepository. get() resolves both and hands them to newInstance, which calls the
 * constructor with the user repository first.
 */
package com.zenvitix.marine.androidapp.ui.favorites;

import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;
import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link FavoriteViewModel}.
 */
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public FavoriteViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Providers are resolved here and not in the constructor, so building the factory resolves
    // nothing. Each get() call builds a new view model from whatever the providers return at that
    // moment.
    return newInstance(userRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new FavoriteViewModel_Factory(userRepositoryProvider, favoriteRepositoryProvider);
  }

  public static FavoriteViewModel newInstance(UserRepository userRepository,
      FavoriteRepository favoriteRepository) {
    return new FavoriteViewModel(userRepository, favoriteRepository);
  }
}
