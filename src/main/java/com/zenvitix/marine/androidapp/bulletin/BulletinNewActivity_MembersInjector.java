/*
 * Dagger members injector that fills BulletinNewActivity's appDataStore field. Each injectMembers
 * call takes a value from the provider and assigns it through the static injectAppDataStore, which
 * can also be called directly with an existing AppDataStore. The field is assigned directly, so it
 * cannot be private.
 */
package com.zenvitix.marine.androidapp.bulletin;

import com.zenvitix.marine.core.data.datastore.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinNewActivity_MembersInjector implements MembersInjector<BulletinNewActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public BulletinNewActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<BulletinNewActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new BulletinNewActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(BulletinNewActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(BulletinNewActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
