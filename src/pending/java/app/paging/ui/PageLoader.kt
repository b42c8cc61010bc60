/*
 * Loads one page from the repository and wraps it as a PageResult with neighbouring page keys, or
 * as a PageFailure when any Exception is thrown. A missing page key starts at 0. For example, page
 * 0 gets no previous key and next key 1, and an empty fetch gets no next key.
 */
package app.paging.ui

import cache.PageCache
import paging.PageFailure
import paging.PageRequest
import paging.PageResult
import repository.PageRepository

class PageLoader(
    val repository: PageRepository,
) {
    val pageCache = PageCache(5)

    suspend fun loadPageSafely(request: PageRequest): Any =
        try {
            val page = (request.page() as Int?) ?: 0
            val pageSize = request.pageSize

            val items = repository.fetch(page, pageSize)

            PageResult(
                items,
                if (page > 0) (page - 1) else null,
                if (items.isNotEmpty()) (page + 1) else null,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            PageFailure(e)
        }
}
