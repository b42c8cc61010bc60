/*
 * Declares the one method through which Dagger injects a NewsActivity.
 */
package com.zenvitix.marine.androidapp.ui.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
