/*
 * Hosts a Compose view that shows a news bulletin: a title, then a spinner while loading, a column
 * of news items once loaded, and nothing on error. The composable asks its view model for news
 * once when it enters composition and reports article clicks through a callback. The fragment
 * turns that callback into starting the article activity for the clicked id.
 */
package com.zenvitix.marine.androidapp.ui.bulletin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.bulletin.components.BulletinTitle
import com.eldetra.component.news.ui.news.column.NewsColumn

@AndroidEntryPoint
class BulletinNewsFragment : Hilt_BulletinNewsFragment() {


    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be created.
         */
        fun newInstance() = BulletinNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle owner, so it is disposed when the
            // fragment's view is destroyed rather than when the fragment itself is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MeteoMarineTheme {
                    // Each click starts the article activity with the clicked id, using the
                    // compose view's own context.
                    NewsBulletin(

                        navigateToArticle = { articleId ->
                            context.startActivity(ArticleActivity.getIntent(this.context, articleId))
                        }
                    )
                }
            }
        }


    }



}

@Composable
fun NewsBulletin(
    model: BulletinViewModel = hiltViewModel(),
    navigateToArticle: (articleId: Int) -> Unit
) {

    // Starting from Loading means the spinner shows before the LiveData first emits, instead of an
    // empty slot.
    val newsState = model.newsState.observeAsState(BulletinViewModel.NewsState.Loading)

    // Keyed on Unit, so the request runs once each time this composable enters composition and is
    // not repeated on recomposition.
    LaunchedEffect(Unit) {
        model.getNews(0, 4)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BulletinTitle(
            title = stringResource(id = R.string.news_nautisme)
        )

        // Reading the state into a local lets the Result branch use its news items through a smart
        // cast; an Error leaves only the title on screen.
        when (val state = newsState.value) {
            BulletinViewModel.NewsState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp)
                    )
                }
            }

            is BulletinViewModel.NewsState.Error -> {}
            is BulletinViewModel.NewsState.Result -> {

                // The column is always laid out in its compact form here, whatever the device
                // width.
                NewsColumn(
                    isExpandedScreen = false,
                    newsItems = state.newsItems,
                    onArticleClicked = navigateToArticle
                    )

            }
            else -> {}
        }
    }
}
