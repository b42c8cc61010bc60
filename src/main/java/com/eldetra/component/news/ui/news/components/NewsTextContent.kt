/*
 * Shows a news item's title and its formatted last-update date, stacked top-left in a column that
 * fills the available width. NewsSmallItem uses it as the text block beside the picture.
 */
package com.eldetra.component.news.ui.news.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.utils.format

@Composable
fun NewsTextContent(
    modifier: Modifier = Modifier,
    news: News
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is capped at two 18sp lines and ellipsized, so it is at most 36sp tall.
        Text(
            text = news.title,
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = MaterialTheme.colorScheme.primary
        )
        // At default font scale this is about 36 + 5 + 16 = 57dp of text, which fits inside the
        // 75dp compact row of NewsSmallItem.
        Spacer(modifier = Modifier.height(5.dp))
        // The date stays on one line; lastUpdate is turned into text by the format extension using
        // the given day-month-year pattern.
        Text(
            text = news.lastUpdate.format(
                pattern = "dd MMMM yyyy"
            ),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
