/*
 * Produces SemaphoreForecastFragmentViewModel instances from a SettingsRepository provider. get
 * asks the provider for a repository on every call and passes it to newInstance, which invokes the
 * constructor. The static create only stores the provider, so no repository is requested until the
 * first get.
 */
package com.zenvitix.marine.androidapp.ui.semaphore;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SemaphoreForecastFragmentViewModel_Factory implements Factory<SemaphoreForecastFragmentViewModel> {
  /**
   * Kept as a provider rather than a repository so that the lookup happens per get call, not when
   * the factory is built.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SemaphoreForecastFragmentViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SemaphoreForecastFragmentViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static SemaphoreForecastFragmentViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SemaphoreForecastFragmentViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Exposed statically so callers with a repository already in hand can skip the provider path.
   */
  public static SemaphoreForecastFragmentViewModel newInstance(
      SettingsRepository settingsRepository) {
    return new SemaphoreForecastFragmentViewModel(settingsRepository);
  }
}
