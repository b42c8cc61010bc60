/*
 * Feeds news to the Paging library using zero-based integer page keys one apart. Each page is
 * fetched from the repository with the requested load size, and any failure becomes an error
 * result.
 */
package com.eldetra.component.news.ui.news.paginated_column

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.eldetra.component.news.data.NewsRepository
import com.eldetra.component.news.data.model.News

class NewsPagingSource(
    private val repository: NewsRepository
) : PagingSource<Int, News>() {

    override fun getRefreshKey(state: PagingState<Int, News>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour. For example, prevKey 2 gives 3,
            // or nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, News> {
        return try {
            // A first load with no key starts at page 0, which also gets no prevKey below.
            val nextPage = params.key ?: 0
            val articles = repository.getNews(nextPage, params.loadSize)

            LoadResult.Page(
                data = articles,
                prevKey = if (nextPage > 0) nextPage - 1 else null,
                nextKey = if (articles.isNotEmpty()) nextPage + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
