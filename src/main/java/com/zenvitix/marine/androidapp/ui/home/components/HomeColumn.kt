/*
 * Draws a titled home section that shows one large clickable item per entry, built from each
 * entry's title, drawable and premium flag. A click reports the entry back with its own type T.
 * The preview renders the section with two map entries inside the app theme.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.home.HomeItem
import com.zenvitix.marine.androidapp.data.model.home.HomeMapItem
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * Design-time preview only; its click handler does nothing.
 */
@Preview
@Composable
fun HomeColumnPreview() {
    MeteoMarineTheme {
        HomeColumn(
            titleId = R.string.gfs_0p50_reportage,
            iconId = R.drawable.ic_map_aspect_4_3,
            entries = listOf(
                HomeMapItem.WIND,
                HomeMapItem.SPOT,
            ),
            onEntryClicked = { /* nothing */ }
        )
    }
}

/**
 * Generic over HomeItem so the caller's handler gets back the concrete item type it passed in. An
 * empty list gives a section with its header and no items.
 */
@Composable
fun <T : HomeItem> HomeColumn(
    modifier: Modifier = Modifier,
    iconId: Int? = null,
    titleId: Int,
    entries: List<T>,
    onEntryClicked: (T) -> Unit,
) {
    HomeSection(
        modifier = modifier,
        titleId = titleId,
        iconId = iconId
    ) {
        // Items keep the list order, and each item's click handler captures its own entry.
        entries.forEach { entry ->
            HomeLargeItem(
                labelId = entry.titleId,
                drawableId = entry.drawableId,
                isPremium = entry.isPremium,
                modifier = Modifier
                    .clickable { onEntryClicked(entry) }

            )
        }
    }
}
