/*
 * Serves the class name from the NewsViewModelImpl key module as a Dagger String factory, with
 * create() always returning one shared instance.
 */
package com.zenvitix.marine.androidapp.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method yields null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(NewsViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
