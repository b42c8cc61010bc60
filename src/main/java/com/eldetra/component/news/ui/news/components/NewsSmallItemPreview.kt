/*
 * Shows NewsSmallItem in a design preview with a background and the expanded layout. It uses an
 * inline News set to SMALL picture mode with no coordinates.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import java.util.Date

@Preview(showBackground = true)
@Composable
private fun NewsSmallItemPreview() {
    NewsSmallItem(
        isExpandedScreen = true,
        news = object : News {
            override val id = 1
            override val pictureUrl = ""
            // Date() reads the current time, so the displayed date varies between preview renders.
            override val lastUpdate = Date()
            override val title = "EditorialArticleTitle"
            override val summary = ""
            override val pictureMode = PictureMode.SMALL
            override val lat: Double? = null
            override val lon: Double? = null
        }
    )
}
