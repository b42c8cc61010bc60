/*
 * Picks the card layout for one news entry from its picture mode. Large and small pictures get
 * image layouts that also take the expanded-screen flag, and no picture gets text only.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode

@Composable
fun NewsItem(modifier: Modifier = Modifier, news: News, isExpandedScreen: Boolean) {
    when(news.pictureMode) {
        PictureMode.LARGE -> NewsLargeItem(modifier, news, isExpandedScreen)
        PictureMode.SMALL -> NewsSmallItem(modifier, news, isExpandedScreen)
        PictureMode.NONE -> NewsNoneItem(modifier, news)
    }
}
