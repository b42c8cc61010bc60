/*
 * Renders a news entry with no picture by handing the modifier straight to the shared text
 * content. The preview shows it with sample data.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.utils.DevicesPreviews
import com.eldetra.component.news.utils.ThemePreviews

@Composable
fun NewsNoneItem(modifier: Modifier = Modifier, news: News) {
    NewsTextContent(modifier = modifier, news = news)
}

@DevicesPreviews
@ThemePreviews
@Composable
private fun SearchNoneItemPreview() {
    MaterialTheme {
        NewsNoneItem(news = Factory.news())
    }
}
