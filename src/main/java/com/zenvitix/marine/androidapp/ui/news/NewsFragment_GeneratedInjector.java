/*
 * Declares the one method through which Dagger injects a NewsFragment.
 */
package com.zenvitix.marine.androidapp.ui.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
