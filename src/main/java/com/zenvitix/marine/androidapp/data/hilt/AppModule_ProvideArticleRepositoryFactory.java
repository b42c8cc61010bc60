/*
 * Supplies an ArticleRepository by taking an McmApi from the injected provider and passing it to
 * AppModule.INSTANCE.provideArticleRepository. The factory stores only the provider, so each get
 * call fetches the api again and runs the module method again.
 */
package com.zenvitix.marine.androidapp.data.hilt;

import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository;
import com.zenvitix.marine.data.network.McmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final Provider<McmApi> apiProvider;

  public AppModule_ProvideArticleRepositoryFactory(Provider<McmApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ArticleRepository get() {
    return provideArticleRepository(apiProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so no McmApi is fetched until get runs.
   */
  public static AppModule_ProvideArticleRepositoryFactory create(Provider<McmApi> apiProvider) {
    return new AppModule_ProvideArticleRepositoryFactory(apiProvider);
  }

  public static ArticleRepository provideArticleRepository(McmApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideArticleRepository(api));
  }
}
