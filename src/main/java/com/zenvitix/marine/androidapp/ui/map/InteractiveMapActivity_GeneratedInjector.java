/*
 * Declares the one method through which Dagger injects an InteractiveMapActivity.
 */
package com.zenvitix.marine.androidapp.ui.map;

public interface InteractiveMapActivity_GeneratedInjector {
  void injectInteractiveMapActivity(InteractiveMapActivity interactiveMapActivity);
}
