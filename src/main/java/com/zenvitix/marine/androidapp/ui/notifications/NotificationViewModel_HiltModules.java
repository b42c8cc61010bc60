/*
 * Registers NotificationViewModel with Dagger in two halves. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule puts the view model into a map of ViewModel
 * under that same string. Because the two strings are identical, a name taken from the set works
 * as a key into the map.
 */
package com.zenvitix.marine.androidapp.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since the outer class only groups the two
   * modules.
   */
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.notifications.NotificationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.notifications.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }
}
