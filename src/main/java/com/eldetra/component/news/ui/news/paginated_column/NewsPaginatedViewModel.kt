/*
 * Builds one shared paged news stream in which NewsPagingSource fetches pages through the
 * repository, and every subclass exposes it unchanged.
 */
package com.eldetra.component.news.ui.news.paginated_column

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.eldetra.component.news.data.NewsRepository
import com.eldetra.component.news.data.model.News

import kotlinx.coroutines.flow.Flow

abstract class NewsPaginatedViewModel(pageSize: Int = 10, private val networkRepository: NewsRepository) : ViewModel() {

    /**
     * Because initialLoadSize equals pageSize, the first load fetches one page instead of Paging's
     * default of three; cachedIn keeps loaded pages while viewModelScope lives.
     */
    val news: Flow<PagingData<News>> = Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize), null) {
        NewsPagingSource(networkRepository)
    }.flow.cachedIn(viewModelScope)
}
