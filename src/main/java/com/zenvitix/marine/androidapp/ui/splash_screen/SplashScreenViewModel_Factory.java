/*
 * Supplies SplashScreenViewModel instances to Dagger. The factory keeps a Provider of
 * UserRepository, and each get() asks that provider for a repository and hands it to newInstance,
 * which calls the constructor. create wraps a provider, and newInstance builds a view model
 * directly from an already resolved repository.
 */
package com.zenvitix.marine.androidapp.ui.splash_screen;

import com.zenvitix.marine.androidapp.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SplashScreenViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashScreenViewModel_Factory(userRepositoryProvider);
  }

  public static SplashScreenViewModel newInstance(UserRepository userRepository) {
    return new SplashScreenViewModel(userRepository);
  }
}
