/*
 * Shows the view model's paged news as a vertical list by collecting its flow into lazy paging
 * items. Reading those items by index lets the pager fetch more pages as the user scrolls.
 * Spinners appear above the rows during a refresh and below them during an append. Caller-supplied
 * ad content is placed before rows at chosen indexes.
 */
package com.eldetra.component.news.ui.news.paginated_column

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.eldetra.component.news.ui.news.components.NewsItem

@Composable
fun NewsPagingColumn(
  modifier: Modifier = Modifier,
  isExpandedScreen: Boolean,
  viewModel: NewsPaginatedViewModel,
  onArticleClicked: (Int) -> Unit,
  adIndexes: Array<Int> = emptyArray(),
  adContent: @Composable (Int) -> Unit = {},
) {
  // Each newsItems[index] read below tells the pager which position is visible, so scrolling near
  // the end starts an append load.
  val newsItems = viewModel.news.collectAsLazyPagingItems()

  LazyColumn(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Show loading indicator at top of screen when first fetching results
    if (newsItems.loadState.refresh is LoadState.Loading) item { CircularProgressIndicator(modifier = Modifier.padding(10.dp)) }
    // news rows
    items(newsItems.itemCount) { index ->
      newsItems[index]
        ?.let { news ->
          if (adIndexes.contains(index)) {
            // The ad goes above the article at the same index; for example, adIndexes of [3] puts
            // it before the fourth article. While that row is still null, the ad is not shown
            // either.
            adContent(index)
            Divider()
          }
          NewsItem(
            modifier = Modifier
              .clickable { onArticleClicked(news.id) }
              .padding(horizontal = 20.dp, vertical = 10.dp),
            news = news,
            isExpandedScreen = isExpandedScreen
          )
          // Every article is followed by its own divider, so the last loaded row has one too.
          Divider()
        }
    }

    // Show loading indicator at bottom of screen when fetching more results
    if (newsItems.loadState.append is LoadState.Loading) item { CircularProgressIndicator(modifier = Modifier.padding(10.dp)) }
  }
}
