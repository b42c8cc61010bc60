/*
 * Declares a suspending, paged source of news entries for callers.
 */
package com.eldetra.component.news.data

import com.eldetra.component.news.data.model.News

interface NewsRepository {

    suspend fun getNews(page: Int, pageSize: Int): List<News>
}
