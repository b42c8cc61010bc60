/*
 * Supplies the DataStore of UserData, a type that the favorite and user repository factories also
 * take as input. It is obtained from AppModule.INSTANCE.provideUserDataStore with the Application,
 * and get resolves the Application on each call without keeping the store.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import androidx.datastore.core.DataStore;

import com.zenvitix.marine.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDataStoreFactory implements Factory<DataStore<UserData>> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideUserDataStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStore<UserData> get() {
    return provideUserDataStore(applicationProvider.get());
  }

  /**
   * Stores the Application provider only; it is not resolved until get runs.
   */
  public static AppModule_ProvideUserDataStoreFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideUserDataStoreFactory(applicationProvider);
  }

  public static DataStore<UserData> provideUserDataStore(Application application) {
    // A null DataStore from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDataStore(application));
  }
}
