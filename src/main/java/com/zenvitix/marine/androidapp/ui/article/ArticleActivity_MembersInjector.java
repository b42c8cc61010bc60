/*
 * Fills the ArticleRepository field of an ArticleActivity. The provider is kept from construction,
 * and each injectMembers call asks it for a repository and assigns it directly.
 */
package com.zenvitix.marine.androidapp.ui.article;

import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  private final Provider<ArticleRepository> repositoryProvider;

  public ArticleActivity_MembersInjector(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ArticleActivity> create(
      Provider<ArticleRepository> repositoryProvider) {
    return new ArticleActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    // The provider is asked on every call, not once at construction.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ArticleActivity instance, ArticleRepository repository) {
    instance.repository = repository;
  }
}
