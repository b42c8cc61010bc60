/*
 * Contract for loading a single editorial article by its id.
 */
package com.zenvitix.marine.androidapp.data.repositories.articles

import com.eldetra.component.article.data.model.article.Article

interface ArticleRepository {
    suspend fun getEditorialArticles(articleId: Int): Article?
}
