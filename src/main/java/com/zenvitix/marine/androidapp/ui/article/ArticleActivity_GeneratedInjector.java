/*
 * Declares the call a component uses to fill an ArticleActivity's injected field.
 */
package com.zenvitix.marine.androidapp.ui.article;

public interface ArticleActivity_GeneratedInjector {
  void injectArticleActivity(ArticleActivity articleActivity);
}
