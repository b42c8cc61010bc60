/*
 * Fetches one page of news from the repository and exposes its progress as observable state: each
 * getNews call launches a coroutine that posts Loading, then Result with the items or Error with
 * the failure.
 */
package com.zenvitix.marine.androidapp.ui.bulletin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvitix.marine.androidapp.data.repositories.news.NewsRepositoryImpl
import com.eldetra.component.news.data.model.News

import javax.inject.Inject

import kotlinx.coroutines.launch

class BulletinViewModel @Inject constructor(private val repository: NewsRepositoryImpl) :
    ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before any getNews call.
     */
    private val _newsState =
        MutableLiveData<NewsState>(NewsState.Loading)
    val newsState: LiveData<NewsState> = _newsState

    fun getNews(page: Int, pageSize: Int) {

        viewModelScope.launch {
            _newsState.postValue(NewsState.Loading)
            // postValue keeps only the latest pending value, so a quick result can replace Loading
            // before observers see it.
            kotlin.runCatching { _newsState.postValue(NewsState.Result(repository.getNews(page, pageSize))) }
                .onFailure { _newsState.postValue(NewsState.Error(it)) }
        }

    }

    sealed class NewsState {
        class Result(val newsItems: List<News>) : NewsState()
        data object Loading : NewsState()
        class Error(val t: Throwable) : NewsState()
    }

}
