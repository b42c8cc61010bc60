/*
 * Builds McmApiFactory objects from a base URL string and a cache directory, each taken from its
 * own provider when get runs. The constructor and create only keep the two providers, and
 * newInstance lets a caller that already holds both values build one directly.
 */
package com.zenvitix.marine.core.data.network;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class McmApiFactory_Factory implements Factory<McmApiFactory> {
  private final Provider<String> baseUrlProvider;

  private final Provider<File> cacheDirectoryProvider;

  public McmApiFactory_Factory(Provider<String> baseUrlProvider,
      Provider<File> cacheDirectoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public McmApiFactory get() {
    // The base URL provider is queried before the cache directory provider, and both are queried
    // again on every call, so a provider that returns new values gives each McmApiFactory
    // different inputs.
    return newInstance(baseUrlProvider.get(), cacheDirectoryProvider.get());
  }

  public static McmApiFactory_Factory create(Provider<String> baseUrlProvider,
      Provider<File> cacheDirectoryProvider) {
    return new McmApiFactory_Factory(baseUrlProvider, cacheDirectoryProvider);
  }

  public static McmApiFactory newInstance(String baseUrl, File cacheDirectory) {
    return new McmApiFactory(baseUrl, cacheDirectory);
  }
}
