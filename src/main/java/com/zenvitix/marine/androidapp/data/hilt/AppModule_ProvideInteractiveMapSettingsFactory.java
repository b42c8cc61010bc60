/*
 * Hands out a DataStore of InteractiveMapSettings from
 * AppModule.INSTANCE.provideInteractiveMapSettings, using the Application supplied by the injected
 * provider. No reference is kept between calls. Whether get returns the same DataStore every time
 * therefore depends only on what the module method returns for the given Application.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.InteractiveMapSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInteractiveMapSettingsFactory implements Factory<DataStore<InteractiveMapSettings>> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideInteractiveMapSettingsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStore<InteractiveMapSettings> get() {
    return provideInteractiveMapSettings(applicationProvider.get());
  }

  /**
   * Creates a factory around the provider without resolving the Application yet.
   */
  public static AppModule_ProvideInteractiveMapSettingsFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideInteractiveMapSettingsFactory(applicationProvider);
  }

  public static DataStore<InteractiveMapSettings> provideInteractiveMapSettings(
      Application application) {
    // A NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInteractiveMapSettings(application));
  }
}
