/*
 * Shows NewsLargeItem in a 1024 by 1024 dp design preview with the expanded layout. It uses an
 * inline News set to LARGE picture mode with no coordinates.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import java.util.Date

@Preview(widthDp = 1024, heightDp = 1024)
@Composable
private fun NewsLargeItemPreview() {
    NewsLargeItem(
        isExpandedScreen = true,
        news = object : News {
            override val id = 1
            override val pictureUrl = ""
            // Date() reads the current time, so the shown date differs on each preview render.
            override val lastUpdate = Date()
            override val title = "EditorialArticleTitle"
            override val summary = ""
            override val pictureMode = PictureMode.LARGE
            override val lat: Double? = null
            override val lon: Double? = null
        }
    )
}
