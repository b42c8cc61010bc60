/*
 * Assembles SettingsRepositoryImpl from four providers: two strings, a DataStore of
 * InteractiveMapSettings and an McmApi. create() stores the providers. Each get() resolves all
 * four and forwards them to newInstance(), so every call yields a new repository and nothing is
 * cached here.
 */
package com.zenvitix.marine.androidapp.data.repositories.settings;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.InteractiveMapSettings;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  /**
   * Both version providers have the type Provider<String>, so only parameter position tells them
   * apart, and swapping them in a call still compiles.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<String> osVersionProvider;

  private final Provider<DataStore<InteractiveMapSettings>> mapConfigurationDataStoreProvider;

  private final Provider<McmApi> apiProvider;

  public SettingsRepositoryImpl_Factory(Provider<String> appVersionProvider,
      Provider<String> osVersionProvider,
      Provider<DataStore<InteractiveMapSettings>> mapConfigurationDataStoreProvider,
      Provider<McmApi> apiProvider) {
    this.appVersionProvider = appVersionProvider;
    this.osVersionProvider = osVersionProvider;
    this.mapConfigurationDataStoreProvider = mapConfigurationDataStoreProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Providers are resolved left to right in the constructor's order: app version, OS version,
    // data store, then api.
    return newInstance(appVersionProvider.get(), osVersionProvider.get(), mapConfigurationDataStoreProvider.get(), apiProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<String> appVersionProvider,
      Provider<String> osVersionProvider,
      Provider<DataStore<InteractiveMapSettings>> mapConfigurationDataStoreProvider,
      Provider<McmApi> apiProvider) {
    return new SettingsRepositoryImpl_Factory(appVersionProvider, osVersionProvider, mapConfigurationDataStoreProvider, apiProvider);
  }

  public static SettingsRepositoryImpl newInstance(String appVersion, String osVersion,
      DataStore<InteractiveMapSettings> mapConfigurationDataStore, McmApi api) {
    return new SettingsRepositoryImpl(appVersion, osVersion, mapConfigurationDataStore, api);
  }
}
