/*
 * Lays out a home-screen section as a column with a HomeTitle row on top, then the caller's
 * content, with 10 dp between children and start alignment.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

@Composable
fun HomeSection(
    modifier: Modifier = Modifier,
    titleId: Int,
    iconId: Int?,
    action: @Composable (() -> Unit)? = {},
    content: @Composable (ColumnScope.() -> Unit)
) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start) {

        // A null action becomes an empty lambda, so HomeTitle always gets a non-null action, just
        // as it does when the action is omitted.
        HomeTitle(iconId = iconId, labelId = titleId, action = action ?: {})
        content()
    }
}

@Composable
@Preview(showBackground = true)
fun HomeSectionPreview() {
    MeteoMarineTheme {
        // The content lambda is empty, so the preview renders only the title row.
        HomeSection(titleId = R.string.title_pop_briefing,
            iconId = R.drawable.ic_notification_important_24) {

        }
    }
}
