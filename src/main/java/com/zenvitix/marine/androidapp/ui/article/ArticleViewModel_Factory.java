/*
 * Builds ArticleViewModel instances from an article id and an ArticleRepository. get() asks both
 * providers each time and passes their values to newInstance, which calls the view model's
 * constructor.
 */
package com.zenvitix.marine.androidapp.ui.article;

import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  /**
   * The id comes through a Provider of the boxed Integer, so it may be null. newInstance passes it
   * on without checking it.
   */
  private final Provider<Integer> articleIdProvider;

  private final Provider<ArticleRepository> repositoryProvider;

  public ArticleViewModel_Factory(Provider<Integer> articleIdProvider,
      Provider<ArticleRepository> repositoryProvider) {
    this.articleIdProvider = articleIdProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleViewModel get() {
    return newInstance(articleIdProvider.get(), repositoryProvider.get());
  }

  public static ArticleViewModel_Factory create(Provider<Integer> articleIdProvider,
      Provider<ArticleRepository> repositoryProvider) {
    return new ArticleViewModel_Factory(articleIdProvider, repositoryProvider);
  }

  /**
   * Static so callers holding the values can build the view model without a factory.
   */
  public static ArticleViewModel newInstance(Integer articleId, ArticleRepository repository) {
    return new ArticleViewModel(articleId, repository);
  }
}
