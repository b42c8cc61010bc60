/*
 * Renders a user's favorites as vertical lists of HomeFavoriteItem rows separated by dividers,
 * each row passing its favorite to onFavoriteClicked. One list shows every favorite. The other
 * shows the first collapsedItems rows until an arrow image flips a remembered expanded flag. Both
 * build the location label from the current Android context.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.color_surface
import com.zenvitix.marine.androidapp.utils.getLocalisationLabel
import com.zenvitix.marine.data.database.models.Favorite
import kotlin.math.max
import kotlin.math.min

@Composable
fun HomeFavoritesColumn(
    modifier: Modifier = Modifier,
    favorites: List<Favorite>,
    onFavoriteClicked: (Favorite) -> Unit = {},
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        favorites.forEachIndexed { index, favorite ->
            HomeFavoriteItem(
                modifier = Modifier.clickable { onFavoriteClicked(favorite) },
                label = favorite.name,
                type = favorite.type,
                locationLabel = favorite.getLocalisationLabel(context)
            )
            // Dividers go only between rows, so n favorites get n-1 dividers.
            if (index < favorites.size - 1) {
                HorizontalDivider()
            }
        }
    }
}

@Composable
fun HomeFavoritesExpandableColumn(
    modifier: Modifier = Modifier,
    favorites: List<Favorite>,
    collapsedItems: Int = 3, // Number of rows displayed while collapsed
    onFavoriteClicked: (Favorite) -> Unit = {},
) {
    // An empty list emits nothing, which also keeps the loop range below from running 0..-1.
    if (favorites.isNotEmpty()) {
        val context = LocalContext.current
        // remember keeps this flag across recompositions. It resets to collapsed if the composable
        // leaves the tree.
        var isExpanded by remember { mutableStateOf(false) }

        // This is the last shown index, inclusive. With collapsedItems 3, five favorites give
        // min(2, 4) = 2, showing rows 0..2. Two favorites give min(2, 1) = 1, showing both. A
        // collapsedItems of 0 or less still shows row 0 because of max.
        val displayedItemIndex = if (isExpanded) {
            favorites.size - 1
        } else {
            // Ensure we never show less than 0 favorites
            // and never show more than the size of the list
            max(0, min(collapsedItems - 1, favorites.size - 1))
        }

        // animateContentSize animates the height change when toggling adds or removes rows.
        Column(
            modifier = modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (i in 0..displayedItemIndex) {
                val favorite = favorites[i]
                HomeFavoriteItem(
                    modifier = Modifier.clickable { onFavoriteClicked(favorite) },
                    label = favorite.name,
                    type = favorite.type,
                    locationLabel = favorite.getLocalisationLabel(
                        context
                    )
                )
                // This compares against the last shown row, not the last favorite, so a collapsed
                // list ends without a trailing divider.
                if (i < displayedItemIndex) {
                    HorizontalDivider()
                }
            }

            // The toggle appears only when some favorites are hidden while collapsed. Clicking it
            // recomputes displayedItemIndex and swaps the arrow icon.
            if (favorites.size > collapsedItems) {
                Image(
                    painter = painterResource(
                        id = (
                        if (isExpanded) {
                            R.drawable.ic_arrow_up
                        } else {
                            R.drawable.ic_arrow_down
                        }
                        )
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp)
                        .clickable { isExpanded = !isExpanded },
                    colorFilter = ColorFilter.tint(color_surface)
                )
            }
        }
    }
}
