/*
 * Dagger members injector that assigns SplashScreenActivity.cmpManagerRepository from a provider.
 * injectMembers asks the provider for a value on each call and hands it to the static helper,
 * which writes the field directly.
 */
package com.zenvitix.marine.androidapp.activities;

import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<CmpManagerRepository> cmpManagerRepositoryProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    this.cmpManagerRepositoryProvider = cmpManagerRepositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    return new SplashScreenActivity_MembersInjector(cmpManagerRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectCmpManagerRepository(instance, cmpManagerRepositoryProvider.get());
  }

  public static void injectCmpManagerRepository(SplashScreenActivity instance,
      CmpManagerRepository cmpManagerRepository) {
    // This works because the field has package visibility and this class shares its package.
    instance.cmpManagerRepository = cmpManagerRepository;
  }
}
