/*
 * Declares the single hook that injects dependencies into a HomeSpotFragment.
 */
package com.zenvitix.marine.androidapp.tablet.home;

public interface HomeSpotFragment_GeneratedInjector  {
  void injectHomeSpotFragment(HomeSpotFragment homeSpotFragment);
}
