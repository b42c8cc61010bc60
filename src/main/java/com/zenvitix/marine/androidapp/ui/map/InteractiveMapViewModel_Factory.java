/*
 * Produces InteractiveMapViewModel instances for Dagger from a map client repository provider and
 * a settings repository provider. The constructor and create() only store the two providers. get()
 * resolves both and passes them to newInstance, which calls the view model constructor with the
 * map client first and settings second.
 */
package com.zenvitix.marine.androidapp.ui.map;

import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository;
import com.eldetra.component.map.data.network.MapClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link InteractiveMapViewModel}.
 */
public final class InteractiveMapViewModel_Factory implements Factory<InteractiveMapViewModel> {
  private final Provider<MapClientRepository> mapClientRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public InteractiveMapViewModel_Factory(
      Provider<MapClientRepository> mapClientRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.mapClientRepositoryProvider = mapClientRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InteractiveMapViewModel get() {
    // Both providers are resolved in argument order on every call, so each get() constructs a
    // separate view model.
    return newInstance(mapClientRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static InteractiveMapViewModel_Factory create(
      Provider<MapClientRepository> mapClientRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new InteractiveMapViewModel_Factory(mapClientRepositoryProvider, settingsRepositoryProvider);
  }

  public static InteractiveMapViewModel newInstance(MapClientRepository mapClientRepository,
      SettingsRepository settingsRepository) {
    return new InteractiveMapViewModel(mapClientRepository, settingsRepository);
  }
}
