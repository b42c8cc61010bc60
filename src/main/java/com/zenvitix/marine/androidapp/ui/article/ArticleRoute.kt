/*
 * Renders an article page from the view model's article state: a centred progress spinner while
 * loading, the article screen once a result arrives, and nothing for any other state. The
 * expanded-screen flag and the three navigation callbacks are passed straight through to the
 * article screen unchanged.
 */
package com.zenvitix.marine.androidapp.ui.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.eldetra.component.article.ui.article.ArticleScreen
import com.eldetra.component.sections.data.model.section.SectionLocationsContent

@Composable
fun ArticleRoute(
    viewModel: ArticleViewModel,
    isExpandedScreen: Boolean,
    navigateToArticle: (Int) -> Unit,
    navigateToLocation: (SectionLocationsContent) -> Unit,
    navigateUp: () -> Unit,
) {

    // Without an initial value this holds the LiveData's current value, which can be null before
    // anything is posted; null falls into the else branch, so the screen stays blank until the
    // first state.
    val uiState = viewModel.articleState.observeAsState().value
    when (uiState) {
        is ArticleViewModel.ArticleState.Loading -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                CircularProgressIndicator()

            }
        }
        is ArticleViewModel.ArticleState.Result -> {
            // Arguments are passed by position, so their order must match the article screen's
            // parameter order.
            ArticleScreen(
                uiState.article,
                isExpandedScreen,
                navigateToArticle,
                navigateToLocation,
                navigateUp,
            )
        }
        else -> {
            // Nothing to show for other states
        }
    }
}
