/*
 * Stacks every news entry vertically in a full-width column. Each entry is drawn as a clickable,
 * padded NewsItem followed by a divider, and a click reports that entry's id to the caller.
 */
package com.eldetra.component.news.ui.news.column

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.ui.news.components.NewsItem

@Composable
fun <T : News> NewsColumn(
    modifier: Modifier = Modifier,
    isExpandedScreen: Boolean,
    newsItems: List<T>,
    onArticleClicked: (Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A click passes only post.id, so the caller must look the entry up again by id. An empty
        // list draws an empty column.
        newsItems.forEach { post ->
            NewsItem(
                modifier = Modifier
                    .clickable { onArticleClicked(post.id) }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                news = post,
                isExpandedScreen = isExpandedScreen
            )
            // A divider follows each item, including the last one.
            Divider()
        }
    }
}
