/*
 * Loads a page of editorial news by turning a page number and size into an inclusive article range
 * string, requesting that range, and mapping the returned articles into News items. An
 * unsuccessful response or a missing article list yields an empty list.
 */
package com.zenvitix.marine.androidapp.data.repositories.news

import com.zenvitix.marine.androidapp.data.network.mappers.toNews
import com.zenvitix.marine.data.network.McmApi
import com.eldetra.component.news.data.NewsRepository
import com.eldetra.component.news.data.model.News
import javax.inject.Inject

class NewsRepositoryImpl @Inject constructor(
    private val api: McmApi
) : NewsRepository {

    override suspend fun getNews(page: Int, pageSize: Int): List<News> {

        var result = ""

        // Pages count from zero here: page 2 with pageSize 10 gives first 20 and last 29, so the
        // query is "20-29".
        val first = page * pageSize
        val last = first + (pageSize - 1)

        // Range of articles requested, as "first-last"
        val query: String = first.toString() + "-" + last.toString()

        val response = api.getEditorialArticlesList(query)
        val body = response.body()

        // result is set only when the article list is present, so the non-null assertions below
        // run only after this check has passed.
        if (response.isSuccessful && body?.content?.articles != null) {
            result = query
        }

        return if(result.isEmpty()){
            listOf()
        } else {
            body!!.content.articles!!.toNews()
        }
    }
}
