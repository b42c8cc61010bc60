/*
 * Draws a home-screen tile: a fixed-height cropped image with a coloured label strip along its
 * bottom edge and a chevron sticker over the bottom-right corner. isPremium picks between the
 * premium and regular theme colour pairs for the strip and its text. Children of the outer Box
 * stack in declaration order, so the strip draws over the image and the sticker draws over both.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.color_on_surface
import com.zenvitix.marine.androidapp.ui.theme.color_premium_on_surface
import com.zenvitix.marine.androidapp.ui.theme.color_premium_surface
import com.zenvitix.marine.androidapp.ui.theme.color_surface

/**
 * The outer Box wraps its content, so this image height sets the tile's height, and the 30dp strip
 * and sticker are placed inside these 120dp.
 */
val home_small_item_height = 120.dp

/**
 * The theme wraps an empty Box, so this preview renders no tile.
 */
@Preview
internal @Composable
fun HomeSmallItemPreview() {
    MeteoMarineTheme {
        Box {
        }
    }
}

@Composable
internal fun HomeSmallItem(
    modifier: Modifier = Modifier,
    @StringRes labelId: Int,
    @DrawableRes drawableId: Int,
    isPremium: Boolean
) {
    // Keyed on isPremium, so the colour is chosen again only when the flag changes, not on every
    // recomposition.
    val textColor = remember(isPremium) {
        if (isPremium) color_premium_on_surface else color_on_surface
    }
    val backgroundColor = remember(isPremium) {
        if (isPremium) color_premium_surface else color_surface
    }
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Only the height is fixed; ContentScale.Crop scales the drawable to cover its bounds and
        // clips the overflow rather than letterboxing it.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = "",
            modifier = Modifier
                .height(home_small_item_height),
            contentScale = ContentScale.Crop
        )

        // Label bar pinned to the bottom of the image
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .height(30.dp)
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            // The 35dp end padding keeps room for the 25dp sticker plus its 5dp end inset (30dp),
            // so an ellipsized label stops before the sticker.
            Text(
                text = stringResource(labelId),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 5.dp, end = 35.dp),
                color = textColor,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis
            )
        }

        // With a 15dp bottom inset and 25dp height, the sticker spans 15dp to 40dp above the
        // bottom, straddling the top edge of the 30dp strip.
        HomeSticker(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 5.dp, bottom = 15.dp)
        )
    }
}
