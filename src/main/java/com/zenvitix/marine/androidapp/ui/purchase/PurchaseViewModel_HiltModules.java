/*
 * Registers PurchaseViewModel with Dagger under its fully qualified class name. KeyModule
 * contributes that name to a string set, and BindsModule maps the same string to the view model as
 * a ViewModel, so one name serves as the set member and the map key.
 */
package com.zenvitix.marine.androidapp.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvitix.marine.androidapp.ui.purchase.PurchaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvitix.marine.androidapp.ui.purchase.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }
}
