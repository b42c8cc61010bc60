/*
 * Creates HomeActivityViewModel instances from a SettingsRepository provider. create() only wraps
 * the provider, and get() resolves it on each call before passing it to newInstance.
 */
package com.zenvitix.marine.androidapp.ui.home;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link HomeActivityViewModel}.
 */
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HomeActivityViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // The repository is fetched only when get() runs, so building the factory does not resolve it.
    // Each call constructs a separate view model.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static HomeActivityViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HomeActivityViewModel_Factory(settingsRepositoryProvider);
  }

  public static HomeActivityViewModel newInstance(SettingsRepository settingsRepository) {
    return new HomeActivityViewModel(settingsRepository);
  }
}
