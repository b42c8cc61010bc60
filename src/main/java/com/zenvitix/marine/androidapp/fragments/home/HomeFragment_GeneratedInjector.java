/*
 * Declares how a component injects dependencies into an existing HomeFragment.
 */
package com.zenvitix.marine.androidapp.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
