/*
 * Builds HomeFragmentViewModel instances from three repository providers. create wraps the
 * providers, and each get() call asks every provider for an instance and passes them to
 * newInstance, which calls the constructor. Whether repositories are shared between view models
 * therefore depends on how the providers are scoped. newInstance can also be called directly with
 * ready repositories.
 */
package com.zenvitix.marine.androidapp.fragments.home;

import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;
import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public HomeFragmentViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Arguments go in the constructor's order: settings, user, favorites.
    return newInstance(settingsRepositoryProvider.get(), userRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  // Equivalent to the constructor; no instance is cached.
  public static HomeFragmentViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(settingsRepositoryProvider, userRepositoryProvider, favoriteRepositoryProvider);
  }

  public static HomeFragmentViewModel newInstance(SettingsRepository settingsRepository,
      UserRepository userRepository, FavoriteRepository favoriteRepository) {
    return new HomeFragmentViewModel(settingsRepository, userRepository, favoriteRepository);
  }
}
