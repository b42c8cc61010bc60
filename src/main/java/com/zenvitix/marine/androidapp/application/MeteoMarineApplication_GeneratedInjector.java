/*
 * Interface with one method that injects a MeteoMarineApplication; SingletonC implements it.
 */
package com.zenvitix.marine.androidapp.application;

public interface MeteoMarineApplication_GeneratedInjector {
  void injectMeteoMarineApplication(MeteoMarineApplication meteoMarineApplication);
}
