/*
 * Fills four repository fields of an AccountContentActivity from Dagger providers. The
 * constructor, or create, keeps one provider per repository. injectMembers then asks each provider
 * for a value and passes it to the matching static setter, which writes straight into the
 * activity's field. The setters can also be called alone to set a single field. Because they
 * assign the fields directly, those fields cannot be private.
 */
package com.zenvitix.marine.androidapp.ui.account;

import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository;
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository;
import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are held and asked again on every injectMembers call, so each injection gets
 * whatever the provider hands out at that moment.
 */
public final class AccountContentActivity_MembersInjector implements MembersInjector<AccountContentActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CmpManagerRepository> cmpManagerRepositoryProvider;

  public AccountContentActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.cmpManagerRepositoryProvider = cmpManagerRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor; it keeps no state of its own.
   */
  public static MembersInjector<AccountContentActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    return new AccountContentActivity_MembersInjector(userRepositoryProvider, favoriteRepositoryProvider, notificationRepositoryProvider, cmpManagerRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountContentActivity instance) {
    // Fields are filled in this order: user, favorites, notifications, then CmpManagerRepository.
    // If a get() throws, the fields set before it keep their new values and the ones after it are
    // left as they were.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectCmpManagerRepository(instance, cmpManagerRepositoryProvider.get());
  }

  /**
   * Assigns without a null check, so a null from the provider leaves the field null.
   */
  public static void injectUserRepository(AccountContentActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFavoriteRepository(AccountContentActivity instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectNotificationRepository(AccountContentActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectCmpManagerRepository(AccountContentActivity instance,
      CmpManagerRepository cmpManagerRepository) {
    instance.cmpManagerRepository = cmpManagerRepository;
  }
}
