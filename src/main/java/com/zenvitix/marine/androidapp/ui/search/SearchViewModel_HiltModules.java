/*
 * Registers SearchViewModel with Dagger. KeyModule adds the class's fully qualified name to a
 * string set, and BindsModule binds the view model into a ViewModel map keyed by that same string.
 * Changing one string without the other would leave the set entry without a matching map key.
 */
package com.zenvitix.marine.androidapp.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.search.SearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
