/*
 * Creates the McmApi type that several other factories in this package take as a dependency, by
 * passing the Application to AppModule.INSTANCE.provideMCMApi. get resolves the Application at
 * call time and keeps no api instance of its own.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMCMApiFactory implements Factory<McmApi> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMCMApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public McmApi get() {
    return provideMCMApi(applicationProvider.get());
  }

  public static AppModule_ProvideMCMApiFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideMCMApiFactory(applicationProvider);
  }

  public static McmApi provideMCMApi(Application application) {
    // A null return from provideMCMApi makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCMApi(application));
  }
}
