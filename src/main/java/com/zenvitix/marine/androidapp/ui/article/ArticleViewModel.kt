/*
 * Exposes one article's load state as LiveData, starting at Loading. The constructor starts the
 * single fetch in viewModelScope, and no other path sets the state.
 */
package com.zenvitix.marine.androidapp.ui.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldetra.component.article.data.model.article.Article
import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Loads one editorial article for ArticleRoute: Loading until the repository answers, then Result,
 * or Error when the article cannot be loaded.
 */
class ArticleViewModel @Inject constructor(
    private val articleId: Int,
    private val repository: ArticleRepository
) : ViewModel() {

    private val _articleState = MutableLiveData<ArticleState>(ArticleState.Loading)
    val articleState: LiveData<ArticleState> = _articleState

    init {
        viewModelScope.launch {
            // runCatching turns any thrown exception into null, so a failed call and a null
            // article both end in Error.
            val article = runCatching { repository.getEditorialArticles(articleId) }.getOrNull()
            // postValue hands the update to the main thread asynchronously.
            _articleState.postValue(if (article != null) ArticleState.Result(article) else ArticleState.Error)
        }
    }

    sealed class ArticleState {
        data object Loading : ArticleState()
        class Result(val article: Article) : ArticleState()
        data object Error : ArticleState()
    }
}
