/*
 * Draws one news entry as a row with a rounded picture on the left and its text beside it. The
 * isExpandedScreen flag picks between a compact layout (75dp tall, 100dp-wide picture) and an
 * expanded one (165dp tall, 220dp-wide picture that also shows the summary). The title and date
 * come from NewsTextContent, and the summary is added below them only in the expanded layout. The
 * preview draws both layouts with the same sample item so they can be compared.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.ui.components.NewsAsyncImage
import com.eldetra.component.news.utils.DevicesPreviews
import com.eldetra.component.news.utils.ThemePreviews

/**
 * Stacks the compact and the expanded variant of the first sample item inside one MaterialTheme.
 */
@DevicesPreviews
@ThemePreviews
@Composable
private fun NewsSmallItemPreview() {
    MaterialTheme {
        NewsSmallItem(
            modifier = Modifier.padding(20.dp),
            news = PreviewParameterData.newsList[0],
            isExpandedScreen = false
        )
        NewsSmallItem(
            modifier = Modifier.padding(20.dp),
            news = PreviewParameterData.newsList[0],
            isExpandedScreen = true
        )
    }
}

/**
 * The Row height is fixed to the same value as the picture height, so the picture fills the row
 * vertically and any text taller than that has no room to grow.
 */
@Composable
fun NewsSmallItem(
    modifier: Modifier = Modifier,
    news: News,
    isExpandedScreen: Boolean,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .height(
            if (isExpandedScreen) 165.dp
            else 75.dp
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    // Picture sizes must stay equal to the Row heights above; both variants keep a 4:3 shape
    // (100x75 and 220x165).
    NewsAsyncImage(
        modifier = Modifier.clip(RoundedCornerShape(10.dp)),
        url = news.pictureUrl,
        contentDescription = "",
        width = if(isExpandedScreen) 220.dp else 100.dp,
        height = if(isExpandedScreen) 165.dp else 75.dp,
        isExpandedScreen = isExpandedScreen,
    )
    // After the 100dp or 220dp picture and this 10dp gap, the text column gets the rest of the
    // row's width.
    Spacer(modifier = Modifier.width(10.dp))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NewsTextContent(news = news)
        // The summary shows only when the screen is expanded and summary is non-null; it has no
        // maxLines, so how much of it fits depends on the space left in the 165dp row.
        if(isExpandedScreen) {
            news.summary?.let { summary ->
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = summary,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
