/*
 * Declares the single method that injects a SemaphoreForecastFragment instance.
 */
package com.zenvitix.marine.androidapp.fragments;

public interface SemaphoreForecastFragment_GeneratedInjector {
  void injectSemaphoreForecastFragment(SemaphoreForecastFragment semaphoreForecastFragment);
}
