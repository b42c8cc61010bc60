/*
 * Produces the DatabaseRepository type that the favorite, search and user repository factories in
 * this package take as input, by handing the Application to AppModule.INSTANCE.provideMCMDatabase.
 * Each get call asks the provider and the module anew.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.zenvitix.marine.data.database.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMCMDatabaseFactory implements Factory<DatabaseRepository> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMCMDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseRepository get() {
    return provideMCMDatabase(applicationProvider.get());
  }

  public static AppModule_ProvideMCMDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideMCMDatabaseFactory(applicationProvider);
  }

  public static DatabaseRepository provideMCMDatabase(Application application) {
    // A null database from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCMDatabase(application));
  }
}
