package com.zenvitix.marine.androidapp.fragments.map.semaphore;

/**
 * Injects dependencies into a PelneTroFragment that has already been constructed.
 */
public interface PelneTroFragment_GeneratedInjector {
  void injectPelneTroFragment(PelneTroFragment pelneTroFragment);
}
