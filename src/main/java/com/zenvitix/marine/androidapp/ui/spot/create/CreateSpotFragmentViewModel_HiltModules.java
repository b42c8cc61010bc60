/*
 * Registers CreateSpotFragmentViewModel with Dagger in two modules. KeyModule adds the fully
 * qualified class name to a string set, and BindsModule binds the view model into a ViewModel map
 * under that identical string, so a name taken from the set retrieves this entry from the map.
 */
package com.zenvitix.marine.androidapp.ui.spot.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateSpotFragmentViewModel_HiltModules {
  private CreateSpotFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.spot.create.CreateSpotFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.spot.create.CreateSpotFragmentViewModel")
    public abstract ViewModel binds(CreateSpotFragmentViewModel vm);
  }
}
