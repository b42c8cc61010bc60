/*
 * Shows a titled home section holding a two-column grid of small items, and passes the tapped
 * entry back to the caller as its own type T. The grid gets a fixed height worked out from the
 * entry count rather than measured. A preview renders it with two spot entries.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.home.HomeItem
import com.zenvitix.marine.androidapp.data.model.home.HomeSpotItem
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

import kotlin.math.ceil

/**
 * Column count used both for the row-count calculation and for GridCells.Fixed, so changing it
 * keeps the two in step.
 */
private const val column_number = 2
/**
 * Gap shared by the height formula and both spacedBy arrangements; they must match or the computed
 * height is wrong.
 */
private val arrangement_size = 10.dp

@Composable
fun <T: HomeItem> HomeVerticalGrid(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int? = null,
    @StringRes titleId: Int,
    entries: List<T>,
    onEntryClicked: (T) -> Unit) {
    // compute the number of rows, rounded upwards
    val rowNumber = remember(entries) { ceil(entries.size.toFloat() / column_number.toFloat()) }
    // compute grid height
    val height = (home_small_item_height + arrangement_size) * rowNumber - arrangement_size
        HomeSection(modifier, titleId, iconId) {
            // Height example: 5 entries give ceil(2.5) = 3 rows, so height = 3 × (item + 10dp) −
            // 10dp, which is three item heights plus two gaps.
            LazyVerticalGrid(columns = GridCells.Fixed(column_number),
                modifier = Modifier.height(height),
                verticalArrangement = Arrangement.spacedBy(arrangement_size),
                horizontalArrangement = Arrangement.spacedBy(arrangement_size)) {
                // Items are built by index, and every cell gets the same null content type.
                items(entries.size, contentType = { null }) { index ->
                    val entry = entries[index]
                    // The click lambda captures this cell's entry, so the callback receives the
                    // tapped T.
                    HomeSmallItem(modifier = Modifier.clickable { onEntryClicked(entry) }, labelId = entry.titleId, drawableId = entry.drawableId, isPremium = entry.isPremium)
                }
            }
        }

}

@Preview
@Composable
fun HomeVerticalGridPreview() {
    MeteoMarineTheme {
        // Two entries fill exactly one row.
        HomeVerticalGrid(
            titleId = R.string.home_menu_4_title,
            entries = listOf(
                HomeSpotItem.SPOT_PORT,
                HomeSpotItem.SPOT_BEACH),
            onEntryClicked = {})
    }
}
