/*
 * Renders a pictogram section as its header above a grid of cells, each holding an icon over a
 * short label. A cell with a name draws a bundled drawable resolved through getPictogramIcon. A
 * cell without one loads its url through Coil. Either icon is tinted when the item carries a
 * color. The grid's height is computed up front from the item count, column count, cell height and
 * gap, and passed to the lazy grid.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionPictogram
import com.eldetra.component.sections.data.model.section.SectionPictogramContent
import com.eldetra.component.article.utils.ThemePreviews
import com.eldetra.component.sections.utils.getPictogramIcon

@Composable
fun SectionPictogramItem(
    modifier: Modifier = Modifier,
    content: SectionPictogram,
    isExpandedScreen: Boolean
) {
    // One context serves both the drawable lookup by name and the Coil image request builder
    // below.
    val context = LocalContext.current
    // Expanded screens show twice as many pictograms per row, which also halves the number of rows
    // in the height calculation.
    val columnCount = if (isExpandedScreen) 12 else 6
    val itemHeight = 60.dp
    val divHeight = 5.dp
    // Whole rows come from integer division, and a partial last row adds one more through extra.
    // For example, 7 pictograms in 6 columns give rows = 1 and extra = 1, so gridHeight = 2 × 60 +
    // 1 × 5 = 125dp. An empty list gives a height of 0.
    val rows = content.pictograms.size / columnCount
    val extra = if (content.pictograms.size % columnCount == 0) 0 else 1
    val gridHeight = (rows + extra) * itemHeight + rows * divHeight
    Column(
        modifier = modifier
    ) {
        SectionHeaderItem(content = content.header)
        // The lazy grid gets the precomputed height instead of measuring its content. Horizontal
        // padding does not change that height.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier
                .height(gridHeight)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(divHeight),
            horizontalArrangement = Arrangement.spacedBy(divHeight)
        ) {
            // Each cell is forced to itemHeight so the real row height matches the figure used in
            // gridHeight.
            items(content.pictograms) { item ->
                Column(
                    modifier = Modifier.height(itemHeight),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //Show icone
                    item.name?.let { name ->
                        Image(
                            painter = painterResource(id = getPictogramIcon(context, name)),
                            contentDescription = "",
                            modifier = Modifier.height(30.dp),
                            colorFilter = item.color?.systemColor()?.let { color -> ColorFilter.tint(color) },
                        )
                    } ?: run {
                        // This path is used only when name is null, so url is the icon source. It
                        // gets the same 30dp height and tint as the bundled icon.
                        val imageRequest = ImageRequest.Builder(context)
                            .data(item.url)
                            .build()
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "",
                            modifier = Modifier.height(30.dp),
                            colorFilter = item.color?.systemColor()?.let { color -> ColorFilter.tint(color) },
                        )
                    }
                    // A null text shows as an empty label, so every cell keeps its icon-over-label
                    // layout.
                    Text(
                        text = item.text ?: "",
                        fontSize = 11.5.sp,
                        lineHeight = 11.5.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2
                    )
                }
            }
        }
    }
}

@ThemePreviews
@Composable
private fun SectionPictogramItemPreview() {
    MaterialTheme {
        SectionPictogramItem(
            modifier = Modifier,
            content = object : SectionPictogram {
                override val header = SectionHeaderContent(title = "Text principal", color = SectionColorContent("#0E399E", null))
                // Each pair supplies a name and a label. Because name is set, the bundled-icon
                // path is taken and url is never loaded.
                override val pictograms = listOf("pays" to "Pays", "ville" to "Ville").map { (n, t) ->
                    object : SectionPictogramContent {
                        override val color = SectionColorContent("#0E399E", null)
                        override val name = n
                        override val text = t
                        override val url = ""
                    }
                }
            },
            isExpandedScreen = false
        )
    }
}
