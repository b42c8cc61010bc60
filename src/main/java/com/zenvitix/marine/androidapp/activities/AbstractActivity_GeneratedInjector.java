/*
 * Declares one method through which the dependency-injection component supplies an
 * AbstractActivity with its dependencies.
 */
package com.zenvitix.marine.androidapp.activities;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface AbstractActivity_GeneratedInjector {
  void injectAbstractActivity(AbstractActivity abstractActivity);
}
