/*
 * Renders a news card with a full-width image above the text. The column reads its own width after
 * layout and keeps it as dp state, and the image height is derived from that width. So the image
 * appears only once the first layout pass has stored a width and caused a recomposition. The
 * preview shows it with sample data in the non-expanded layout.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.ui.components.NewsAsyncImage
import com.eldetra.component.news.utils.DevicesPreviews
import com.eldetra.component.news.utils.ThemePreviews

@Composable
fun NewsLargeItem(modifier: Modifier = Modifier, news: News, isExpandedScreen: Boolean) {
    val density = LocalDensity.current
    // Starts at zero, so no image is drawn until the column has been measured.
    var width by remember { mutableStateOf(0.dp) }
    // Image height derives from the measured width, flatter on expanded screens
    val imageHeight by remember(width) { mutableStateOf(width / if (isExpandedScreen) 3.5f else 2.1f) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Layout reports the width in pixels, and the current density turns it into dp.
                // For example, 1080 px at density 3 becomes 360.dp, and 360 / 2.1 gives about
                // 171.4.dp of image height.
                width = with(density) { it.size.width.toDp() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Skips the image while the width is still zero, so it is never composed with a zero width
        // or height.
        if (width > 0.dp) {
            NewsAsyncImage(
                modifier = Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
                url = news.pictureUrl,
                contentDescription = "",
                width = width,
                height = imageHeight,
                isExpandedScreen = isExpandedScreen
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        NewsTextContent(news = news)
    }
}

@DevicesPreviews
@ThemePreviews
@Composable
private fun SearchLargeItemPreview() {
    MaterialTheme {
        NewsLargeItem(news = Factory.news(), isExpandedScreen = false)
    }
}
