/*
 * Registers SpotMapViewModel with Hilt. BindsModule adds it to a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.zenvitix.marine.androidapp.activities.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpotMapViewModel_HiltModules {
   private SpotMapViewModel_HiltModules() {
   }

   @dagger.Module
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @StringKey("com.zenvitix.marine.androidapp.activities.map.SpotMapViewModel")
      public abstract ViewModel binds(SpotMapViewModel vm);
   }

   @dagger.Module
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoSet
      public static String provide() {
         // Must stay identical to the @StringKey on binds so that both modules name the same view
         // model.
         return "com.zenvitix.marine.androidapp.activities.map.SpotMapViewModel";
      }
   }
}
