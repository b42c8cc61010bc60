/*
 * Lets the news screen obtain the paginated news view model by injection, passing the injected
 * NewsRepository as its network repository.
 */
package com.zenvitix.marine.androidapp.ui.news

import com.eldetra.component.news.data.NewsRepository
import com.eldetra.component.news.ui.news.paginated_column.NewsPaginatedViewModel
import javax.inject.Inject

class NewsViewModelImpl @Inject constructor(networkRepository: NewsRepository) :
    NewsPaginatedViewModel(networkRepository = networkRepository)
