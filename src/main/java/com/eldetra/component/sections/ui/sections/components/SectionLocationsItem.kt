/*
 * Shows a list of locations as a fixed-height, two-column grid of rounded, colored chips, one per
 * location. The grid's height is computed up front from the number of locations. Tapping a chip
 * hands that location to the caller's callback.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.sections.data.model.section.SectionLocations
import com.eldetra.component.sections.data.model.section.SectionLocationsContent
import com.eldetra.component.article.utils.ThemePreviews

@ThemePreviews
@Composable
private fun SectionLinkItemPreview() {
    MaterialTheme {

    }
}

@Composable
internal fun SectionLocationsItem(
    modifier: Modifier = Modifier,
    content: SectionLocations,
    onLocationClicked: (SectionLocationsContent) -> Unit,
) {
    // Used both for each chip's height and for the grid-height arithmetic below, so the two stay
    // in step only while both read this value.
    val itemHeight = 30.dp
    // Fixed grid height: one row per pair of locations plus the spacing between them
    val height = content.locations.size.let {
        // The row count is a rounded-up half: with 5 locations, 5 % 2 + 5 / 2 = 3 rows, which is
        // 90dp. The spacing term adds 5dp * 2 = 10dp, for 100dp in total. With no locations, both
        // terms are 0dp.
        itemHeight * (it % 2 + (it / 2))
    } + (5.dp * (content.locations.size / 2))
    LazyVerticalGrid(
        modifier = modifier
            .height(height)
            .padding(horizontal = 15.dp),
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // Items are laid out left to right, two per row, in list order.
        items(content.locations) { location ->
            Box(modifier = Modifier
                .height(itemHeight)
                .clip(RoundedCornerShape(10.dp))
                .background(color = location.type.color)
                .clickable {
                    // Passes the tapped location itself, not an index, so the caller receives the
                    // full content object.
                    onLocationClicked(location)
                }
                .padding(horizontal = 5.dp)) {
                // The name is kept to one centered, non-wrapping line and ends in an ellipsis when
                // it is too wide for half the grid.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = location.name,
                    color = MaterialTheme.colorScheme.background,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
