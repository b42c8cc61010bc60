/*
 * Builds PurchaseViewModel instances for Dagger. The factory keeps a provider of UserRepository,
 * and each get pulls a repository from it and passes it to the constructor through newInstance.
 * The static create only wraps a provider and builds nothing until get is called.
 */
package com.zenvitix.marine.androidapp.ui.purchase;

import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PurchaseViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // A fresh view model is built on every call, and whether the repository is shared depends on
    // how the supplied provider behaves.
    return newInstance(userRepositoryProvider.get());
  }

  public static PurchaseViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new PurchaseViewModel_Factory(userRepositoryProvider);
  }

  public static PurchaseViewModel newInstance(UserRepository userRepository) {
    return new PurchaseViewModel(userRepository);
  }
}
