/*
 * Fills four repository fields of an AccountFragment from Dagger providers. The constructor, or
 * create, keeps one provider per repository. injectMembers asks each provider for a value and
 * passes it to a static setter that assigns the fragment's field directly, so those fields cannot
 * be private. The same setters can be called on their own to set one field.
 */
package com.zenvitix.marine.androidapp.ui.account;

import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository;
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository;
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository;
import com.zenvitix.marine.androidapp.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the providers again, so a repeated injection may see different
 * instances if the providers hand out new ones.
 */
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CmpManagerRepository> cmpManagerRepositoryProvider;

  public AccountFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.cmpManagerRepositoryProvider = cmpManagerRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CmpManagerRepository> cmpManagerRepositoryProvider) {
    return new AccountFragment_MembersInjector(userRepositoryProvider, favoriteRepositoryProvider, notificationRepositoryProvider, cmpManagerRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Order is user, favorites, notifications, then CmpManagerRepository. A failing get() leaves
    // the earlier fields set and the later ones unchanged.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectCmpManagerRepository(instance, cmpManagerRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; a null value is stored as is.
   */
  public static void injectUserRepository(AccountFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFavoriteRepository(AccountFragment instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectNotificationRepository(AccountFragment instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectCmpManagerRepository(AccountFragment instance,
      CmpManagerRepository cmpManagerRepository) {
    instance.cmpManagerRepository = cmpManagerRepository;
  }
}
