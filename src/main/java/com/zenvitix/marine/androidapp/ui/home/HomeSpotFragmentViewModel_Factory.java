/*
 * Supplies HomeSpotFragmentViewModel instances to Dagger. The factory holds one SettingsRepository
 * provider, and each get() resolves it and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.zenvitix.marine.androidapp.ui.home;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link HomeSpotFragmentViewModel}.
 */
public final class HomeSpotFragmentViewModel_Factory implements Factory<HomeSpotFragmentViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HomeSpotFragmentViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HomeSpotFragmentViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static HomeSpotFragmentViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HomeSpotFragmentViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a SettingsRepository can build the view model without a
   * factory or provider. get() also goes through here, so both paths construct it the same way.
   */
  public static HomeSpotFragmentViewModel newInstance(SettingsRepository settingsRepository) {
    return new HomeSpotFragmentViewModel(settingsRepository);
  }
}
