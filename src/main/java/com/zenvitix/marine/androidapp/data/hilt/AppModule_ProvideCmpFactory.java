/*
 * Builds a CmpManagerRepository by passing the Application to AppModule.INSTANCE.provideCmp. The
 * Application is resolved from its provider on every get call, and this class stores no instance,
 * so repeated calls reach the module method each time.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import android.app.Application;

import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCmpFactory implements Factory<CmpManagerRepository> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCmpFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CmpManagerRepository get() {
    return provideCmp(applicationProvider.get());
  }

  public static AppModule_ProvideCmpFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideCmpFactory(applicationProvider);
  }

  public static CmpManagerRepository provideCmp(Application application) {
    // A null result from provideCmp is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCmp(application));
  }
}
