/*
 * Draws a home-screen tile: a cropped image banner with a full-width label strip over its bottom
 * edge and a sticker pinned to the bottom-right corner. The premium flag picks one of two color
 * pairs, used for the strip's background and the label text. A preview renders the non-premium
 * variant inside the app theme.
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.color_on_surface
import com.zenvitix.marine.androidapp.ui.theme.color_premium_on_surface
import com.zenvitix.marine.androidapp.ui.theme.color_premium_surface
import com.zenvitix.marine.androidapp.ui.theme.color_surface

@Preview
@Composable
fun HomeLargeItemPreview() {
    MeteoMarineTheme {
        Surface {
            HomeLargeItem(
                labelId = R.string.condition_tab_title1,
                drawableId = R.drawable.conditions2,
                isPremium = false,
            )
        }
    }
}

@Composable
fun HomeLargeItem(
    modifier: Modifier = Modifier,
    @StringRes labelId: Int,
    @DrawableRes drawableId: Int,
    isPremium: Boolean,
) {
    // Both colors are remembered per isPremium value, so they are picked again only when the flag
    // changes.
    val textColor =
        remember(isPremium) { if (isPremium) color_premium_on_surface else color_on_surface }

    val backgroundColor =
        remember(isPremium) { if (isPremium) color_premium_surface else color_surface }

    // The outer box wraps its children, so while the 95 dp image is the tallest child, the
    // bottom-aligned strip and sticker sit on the image's lower edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(drawableId),
            modifier = Modifier.height(95.dp),
            contentScale = ContentScale.Crop,
            contentDescription = ""
        )
        // The 24 dp strip overlaps the image rather than following it, covering the bottom 24 of
        // its 95 dp.
        Box(modifier = Modifier
            .background(backgroundColor)
            .height(24.dp)
            .fillMaxWidth()
            .align(Alignment.BottomStart),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 35 dp end padding leaves room on the right, where the sticker is drawn over the
            // strip.
            Text(
                text = stringResource(id = labelId),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 5.dp, end = 35.dp),
                fontSize = 14.sp,
                color = textColor,
            )
        }

        // Declared last, the sticker draws above both the image and the strip. Its 12 dp bottom
        // padding puts its lower edge halfway up the 24 dp strip.
        HomeSticker(Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 5.dp, bottom = 12.dp)
        )
    }
}
