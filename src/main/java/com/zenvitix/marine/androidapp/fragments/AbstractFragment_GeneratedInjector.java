/*
 * Declares the injection method Hilt uses for AbstractFragment.
 */
package com.zenvitix.marine.androidapp.fragments;

public interface AbstractFragment_GeneratedInjector {
  void injectAbstractFragment(AbstractFragment abstractFragment);
}
