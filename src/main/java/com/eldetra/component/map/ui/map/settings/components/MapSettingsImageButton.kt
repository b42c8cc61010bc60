/*
 * Draws a 35dp square tappable tile with 3dp rounded corners, filled with the theme's container
 * background, and centres a 20dp drawable image inside it.
 */
package com.eldetra.component.map.ui.map.settings.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.eldetra.component.map.ui.theme.InteractiveMapTheme

@Composable
internal fun MapSettingsImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    onClick: () -> Unit,
) {
    // The same shape is used for both the background and the clip, so the painted fill and the
    // click ripple share the rounded corners.
    val shape = RoundedCornerShape(3.dp)

    Box(
        modifier = modifier
            .size(35.dp)
            .background(InteractiveMapTheme.colorScheme.containerBackground, shape)
            .clip(shape)
            .clickable(onClick = onClick),
    ) {
        // A 20dp image in the 35dp box leaves a 7.5dp margin on each side, since (35 - 20) / 2 =
        // 7.5.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
        )
    }
}
