/*
 * Builds CreateSpotFragmentViewModel objects for Dagger from a UserRepository provider. Every get
 * call fetches a repository from the provider and passes it to the constructor through
 * newInstance. create just wraps the provider in a new factory.
 */
package com.zenvitix.marine.androidapp.ui.spot.create;

import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSpotFragmentViewModel_Factory implements Factory<CreateSpotFragmentViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CreateSpotFragmentViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateSpotFragmentViewModel get() {
    // No caching here, so each call yields a new view model and whether the repository is shared
    // depends on the provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static CreateSpotFragmentViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateSpotFragmentViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a UserRepository.
   */
  public static CreateSpotFragmentViewModel newInstance(UserRepository userRepository) {
    return new CreateSpotFragmentViewModel(userRepository);
  }
}
