/*
 * Builds BulletinNewActivityViewModel instances from a SettingsRepository. get() asks the provider
 * for a repository each time and passes it to newInstance. create only wraps the constructor.
 */
package com.zenvitix.marine.androidapp.ui.bulletin;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinNewActivityViewModel_Factory implements Factory<BulletinNewActivityViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public BulletinNewActivityViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public BulletinNewActivityViewModel get() {
    // A new view model is built on every call; nothing here caches it.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static BulletinNewActivityViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new BulletinNewActivityViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Direct constructor call, usable without a provider.
   */
  public static BulletinNewActivityViewModel newInstance(SettingsRepository settingsRepository) {
    return new BulletinNewActivityViewModel(settingsRepository);
  }
}
